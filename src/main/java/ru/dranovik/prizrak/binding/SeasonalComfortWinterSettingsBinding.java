/*
 * Declares the views of a winter comfort settings screen: a save button, three ConstraintLayout
 * guidelines, a content layout, a CommandProgressDialog, a ScrollView, a title and a container. It
 * also holds the SeasonalComfortWinterSettingsFragment and the ClimateSettingsViewModel that a
 * subclass binds through the two abstract setters. No binding logic lives here; the class only
 * keeps the views and variables for the subclass.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment.SeasonalComfortWinterSettingsFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class SeasonalComfortWinterSettingsBinding extends ViewDataBinding {
    protected SeasonalComfortWinterSettingsFragment fragment;
    protected ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.ClimateSettingsViewModel viewModel;
    public final android.widget.Button saveButton;
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    public final androidx.constraintlayout.widget.Guideline middleGuideline;
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;
    public final android.widget.LinearLayout contentLayout;
    public final ru.dranovik.prizrak.views.progress.CommandProgressDialog progressDialog;
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView titleText;
    public final android.widget.FrameLayout container;
    /**
     * The arguments follow the field order, with scrollView between the progress dialog and the
     * title. bindingComponent, root and the count of observable fields the subclass registers go
     * to ViewDataBinding unchanged. The fields are final, so the views are fixed once the binding
     * is built.
     */
    protected SeasonalComfortWinterSettingsBinding(Object bindingComponent, View root, int localFieldCount, Button saveButton,
        Guideline topGuideline, Guideline middleGuideline, Guideline bottomGuideline, LinearLayout contentLayout, CommandProgressDialog progressDialog, ScrollView scrollView,
        TextView titleText, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.topGuideline = topGuideline;
        this.middleGuideline = middleGuideline;
        this.bottomGuideline = bottomGuideline;
        this.contentLayout = contentLayout;
        this.progressDialog = progressDialog;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.container = container;

    }
    public abstract void setFragment(SeasonalComfortWinterSettingsFragment Fragment);
    public abstract void setViewModel(ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.ClimateSettingsViewModel ViewModel);
}
