/*
 * Holds the views of the individual notification settings screen, mapped from its layout, as
 * public final fields. These cover a save button, two frames, three guidelines, an on/off radio
 * pair, a checkbox and a title. A concrete subclass maps the views and passes them into the
 * constructor. It also implements setFragment and setViewModel, which fill the protected fragment
 * and viewModel fields that its bindings read.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel.AlertSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.IndividualNotificationSettingsFragment;

public abstract class IndividualNotificationSettingsBinding extends ViewDataBinding {


    public final Button saveButton;


    public final FrameLayout containerFrame;


    public final Guideline guidelineStart;


    public final Guideline guidelineCenter;


    public final Guideline guidelineEnd;


    public final RadioButton radioOn;


    public final RadioButton radioOff;


    public final CheckBox enabledCheckBox;


    public final TextView titleText;


    public final FrameLayout overlayFrame;

    /**
     * Set only through the subclass's setFragment; nothing in this class reads it.
     */
    protected IndividualNotificationSettingsFragment fragment;

    protected AlertSettingsViewModel viewModel;

    protected IndividualNotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                    Button saveButton, FrameLayout containerFrame, Guideline guidelineStart,
                                                    Guideline guidelineCenter, Guideline guidelineEnd, RadioButton radioOn,
                                                    RadioButton radioOff, CheckBox enabledCheckBox, TextView titleText,
                                                    FrameLayout overlayFrame) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument goes to the field of the same name; radioOn and radioOff share a type, so
        // swapping them compiles silently.
        this.saveButton = saveButton;
        this.containerFrame = containerFrame;
        this.guidelineStart = guidelineStart;
        this.guidelineCenter = guidelineCenter;
        this.guidelineEnd = guidelineEnd;
        this.radioOn = radioOn;
        this.radioOff = radioOff;
        this.enabledCheckBox = enabledCheckBox;
        this.titleText = titleText;
        this.overlayFrame = overlayFrame;
    }

    /**
     * The implementation decides which dirty bit this marks and whether a rebind follows.
     */
    public abstract void setFragment(
            
             IndividualNotificationSettingsFragment fragment);

    public abstract void setViewModel(
            
             AlertSettingsViewModel viewModel);

}
