/*
 * Abstract binding for a summer comfort settings screen with four check boxes, one button, a text
 * view, three guidelines, a LinearLayout, a FrameLayout and a CommandProgressDialog. Subclasses
 * implement setFragment and setViewModel to store the SeasonalComfortSummerSettingsFragment and
 * the ComfortSettingsViewModel in the protected fields. Only view references live here; the
 * constructor copies each argument into the same-named final field.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.ComfortSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment.SeasonalComfortSummerSettingsFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class SeasonalComfortSummerBinding extends ViewDataBinding {
    public final Button button;
    protected SeasonalComfortSummerSettingsFragment fragment;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    protected ComfortSettingsViewModel viewModel;
    public final Guideline firstGuideline;
    public final Guideline secondGuideline;
    public final Guideline thirdGuideline;
    public final LinearLayout layout;
    public final CommandProgressDialog progressDialog;
    public final CheckBox thirdCheckBox;
    public final CheckBox fourthCheckBox;
    public final TextView textView;
    public final FrameLayout frameLayout;
    /**
     * Twelve views arrive in a fixed order. Four parameters share the CheckBox type and three
     * share Guideline, and the third and fourth check boxes come after the progress dialog. A
     * subclass that misorders them still compiles but binds the wrong view to each field.
     */
    protected  SeasonalComfortSummerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , CheckBox firstCheckBox
        , CheckBox secondCheckBox
        , Guideline firstGuideline
        , Guideline secondGuideline
        , Guideline thirdGuideline
        , LinearLayout layout
        , CommandProgressDialog progressDialog
        , CheckBox thirdCheckBox
        , CheckBox fourthCheckBox
        , TextView textView
        , FrameLayout frameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.button = button;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.firstGuideline = firstGuideline;
        this.secondGuideline = secondGuideline;
        this.thirdGuideline = thirdGuideline;
        this.layout = layout;
        this.progressDialog = progressDialog;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.textView = textView;
        this.frameLayout = frameLayout;
    }
    public abstract void setFragment(SeasonalComfortSummerSettingsFragment Fragment);
    public abstract void setViewModel(ComfortSettingsViewModel ViewModel);
}
