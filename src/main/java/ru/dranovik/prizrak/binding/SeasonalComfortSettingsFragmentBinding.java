/*
 * Abstract binding for the seasonal comfort settings screen, holding a SeasonComfortModeViewModel
 * and a SeasonalComfortSettingsFragment set through abstract setters. It also keeps ten view
 * references, among them an action button, an enabled CheckBox, title and description texts, three
 * Guidelines and a CommandProgressDialog, all passed in by position and fixed once set.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.SeasonComfortModeViewModel;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment.SeasonalComfortSettingsFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class SeasonalComfortSettingsFragmentBinding extends ViewDataBinding {

    /**
     * Both variables start null and are assigned only through the setters a subclass implements.
     */
    protected SeasonComfortModeViewModel mViewModel;
    protected SeasonalComfortSettingsFragment mFragment;
    public final Button actionButton;
    public final FrameLayout buttonContainer;
    public final Guideline startGuide;
    public final Guideline centerGuide;
    public final Guideline endGuide;
    public final CommandProgressDialog progressDialog;
    public final CheckBox enabledCheckBox;
    public final TextView titleText;
    public final TextView descriptionText;
    public final FrameLayout footer;

    /**
     * Views arrive by position; buttonContainer and footer are both FrameLayouts and the three
     * Guidelines share a type, so swapped arguments compile and bind the wrong views.
     */
    protected SeasonalComfortSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     Button actionButton, FrameLayout buttonContainer, Guideline startGuide,
                                                     Guideline centerGuide, Guideline endGuide,
                                                     CommandProgressDialog progressDialog, CheckBox enabledCheckBox,
                                                     TextView titleText, TextView descriptionText, FrameLayout footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.buttonContainer = buttonContainer;
        this.startGuide = startGuide;
        this.centerGuide = centerGuide;
        this.endGuide = endGuide;
        this.progressDialog = progressDialog;
        this.enabledCheckBox = enabledCheckBox;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.footer = footer;
    }

    public abstract void setViewModel(SeasonComfortModeViewModel viewModel);

    public abstract void setFragment(SeasonalComfortSettingsFragment fragment);

}
