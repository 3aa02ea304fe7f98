/*
 * Holds the views of an autolaunch-off settings layout as public final references, together with
 * the two variables bound to it: a launch-mode settings model and its fragment. A concrete
 * subclass locates the views, passes them to the constructor in its parameter order and implements
 * both setters. Other code then reaches the apply button, the three guidelines, the options, time
 * and button containers, the progress dialog, the title and the content container directly through
 * these fields.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchOffSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchModeSettings;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class AutolaunchOffSettingsBinding extends ViewDataBinding {
    public final Button applyButton;

    public final Guideline guidelineStart;

    public final Guideline guidelineCenter;

    public final Guideline guidelineEnd;

    public final LinearLayout optionsContainer;

    public final LinearLayout timeContainer;

    public final LinearLayout buttonsContainer;

    public final CommandProgressDialog progressDialog;

    public final TextView titleText;

    public final FrameLayout contentContainer;

    /**
     * Protected so the subclass can store and read it; it is null until set.
     */
    protected AutolaunchModeSettings viewModel;

    protected AutolaunchOffSettingsFragment fragment;

    protected AutolaunchOffSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           Button applyButton, Guideline guidelineStart,
                                           Guideline guidelineCenter, Guideline guidelineEnd,
                                           LinearLayout optionsContainer, LinearLayout timeContainer,
                                           LinearLayout buttonsContainer, CommandProgressDialog progressDialog,
                                           TextView titleText, FrameLayout contentContainer) {
        // The superclass takes the binding component, root and local field count; each view
        // argument is then stored exactly as passed, so a null argument stays null in its field.
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.guidelineStart = guidelineStart;
        this.guidelineCenter = guidelineCenter;
        this.guidelineEnd = guidelineEnd;
        this.optionsContainer = optionsContainer;
        this.timeContainer = timeContainer;
        this.buttonsContainer = buttonsContainer;
        this.progressDialog = progressDialog;
        this.titleText = titleText;
        this.contentContainer = contentContainer;
    }

    /**
     * This is abstract, so the subclass decides how the model reaches the views.
     */
    public abstract void setViewModel(AutolaunchModeSettings viewModel);

    public abstract void setFragment(AutolaunchOffSettingsFragment fragment);
}
