/*
 * Exposes the views of the screen that sets the supply voltage for automatic start. These are a
 * save button, content and footer frames, three guidelines, a progress layout with its progress
 * view, and a title. It also holds the settings model and the fragment the views are bound to.
 * Subclasses implement setViewModel and setFragment to fill mViewModel and mFragment. This class
 * only keeps the view references handed to its constructor.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchOnByVoltageSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchStartVoltageSettings;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class AutolaunchOnByVoltageSettingsFragmentBinding extends ViewDataBinding {

    public final Button saveButton;
    public final FrameLayout contentLayout;
    public final Guideline topGuideline;
    public final Guideline middleGuideline;
    public final Guideline bottomGuideline;
    public final LinearLayout progressLayout;
    /**
     * The progress view has its own public field next to progressLayout, so callers can reach both
     * directly. Nothing in this class changes their visibility.
     */
    public final CommandProgressDialog progressDialog;
    public final TextView titleText;
    public final FrameLayout footerLayout;
    protected AutolaunchStartVoltageSettings mViewModel;
    protected AutolaunchOnByVoltageSettingsFragment mFragment;

    /**
     * Arguments are copied one-to-one into the final fields. The three Guidelines and two
     * FrameLayouts share types, so passing them in the wrong order still compiles but wires up the
     * wrong views.
     */
    protected AutolaunchOnByVoltageSettingsFragmentBinding(Object bindingComponent, View root, int localFieldCount, Button saveButton, FrameLayout contentLayout, Guideline topGuideline, Guideline middleGuideline, Guideline bottomGuideline, LinearLayout progressLayout, CommandProgressDialog progressDialog, TextView titleText, FrameLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.contentLayout = contentLayout;
        this.topGuideline = topGuideline;
        this.middleGuideline = middleGuideline;
        this.bottomGuideline = bottomGuideline;
        this.progressLayout = progressLayout;
        this.progressDialog = progressDialog;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
    }

    public abstract void setViewModel(AutolaunchStartVoltageSettings viewModel);

    public abstract void setFragment(AutolaunchOnByVoltageSettingsFragment fragment);
}
