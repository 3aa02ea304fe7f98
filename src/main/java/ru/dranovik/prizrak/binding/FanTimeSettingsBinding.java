/*
 * Declares the views of a fan timer settings screen: a save button, three ConstraintLayout
 * guidelines, a content layout, a CommandProgressDialog, a title and a container. It also holds
 * the FanTimeSettingsFragment and the FanTimerSettings that a subclass binds through the two
 * abstract setters. The constructor only stores the views; all binding logic lives in the
 * subclass.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.settings.comfort.fan.fragment.FanTimeSettingsFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class FanTimeSettingsBinding extends ViewDataBinding {
    protected FanTimeSettingsFragment fragment;
    protected ru.dranovik.prizrak.screens.settings.settings.comfort.fan.model.FanTimerSettings viewModel;
    public final android.widget.Button saveButton;
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    public final androidx.constraintlayout.widget.Guideline middleGuideline;
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;
    public final android.widget.LinearLayout contentLayout;
    public final ru.dranovik.prizrak.views.progress.CommandProgressDialog progressDialog;
    public final android.widget.TextView titleText;
    public final android.widget.FrameLayout container;
    /**
     * The arguments follow the field order, with container last, and each view is stored in its
     * field by name. bindingComponent, root and the count of observable fields the subclass
     * registers go to ViewDataBinding unchanged. The fields are final, so the views are fixed once
     * the binding is built.
     */
    protected FanTimeSettingsBinding(Object bindingComponent, View root, int localFieldCount, Button saveButton,
        Guideline topGuideline, Guideline middleGuideline, Guideline bottomGuideline, LinearLayout contentLayout, CommandProgressDialog progressDialog, TextView titleText,
        FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.topGuideline = topGuideline;
        this.middleGuideline = middleGuideline;
        this.bottomGuideline = bottomGuideline;
        this.contentLayout = contentLayout;
        this.progressDialog = progressDialog;
        this.titleText = titleText;
        this.container = container;

    }
    public abstract void setFragment(FanTimeSettingsFragment Fragment);
    public abstract void setViewModel(ru.dranovik.prizrak.screens.settings.settings.comfort.fan.model.FanTimerSettings ViewModel);
}
