/*
 * Abstract data-binding base for a password settings screen. It exposes the layout's guidelines,
 * texts, two check boxes and content frame as final public fields. It also declares setters for a
 * fragment and a SecurityToggles view model, which a concrete subclass must implement. The
 * protected constructor passes the root view and the count of observed fields to ViewDataBinding,
 * then stores each given view once.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings_app.settings_app.security.items.SecurityToggles;
import ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment.AppPasswordSettingsFragment;

public abstract class AppPasswordSettingsBinding extends ViewDataBinding {

    /**
     * Each view argument is assigned to its matching final field. Java requires all nine to be set
     * here, so a subclass must resolve every view before calling this constructor; a null argument
     * is not rejected.
     */
    protected AppPasswordSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline leftGuideline
        , androidx.constraintlayout.widget.Guideline centerGuideline
        , androidx.constraintlayout.widget.Guideline rightGuideline
        , android.widget.TextView title
        , android.widget.TextView description
        , android.widget.CheckBox checkBoxEnabled
        , android.widget.CheckBox checkBoxConfirm
        , android.widget.TextView hint
        , android.widget.FrameLayout contentFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftGuideline = leftGuideline;
        this.centerGuideline = centerGuideline;
        this.rightGuideline = rightGuideline;
        this.title = title;
        this.description = description;
        this.checkBoxEnabled = checkBoxEnabled;
        this.checkBoxConfirm = checkBoxConfirm;
        this.hint = hint;
        this.contentFrame = contentFrame;
    }

    /**
     * These hold the values last passed to setFragment and setViewModel. They are protected so the
     * implementing subclass can store and read them.
     */
    protected AppPasswordSettingsFragment mFragment;
    protected SecurityToggles mViewModel;

    public abstract void setFragment(AppPasswordSettingsFragment Fragment);

    public abstract void setViewModel(SecurityToggles ViewModel);

    public final androidx.constraintlayout.widget.Guideline leftGuideline;
    public final androidx.constraintlayout.widget.Guideline centerGuideline;
    public final androidx.constraintlayout.widget.Guideline rightGuideline;
    public final android.widget.TextView title;
    public final android.widget.TextView description;
    public final android.widget.CheckBox checkBoxEnabled;
    public final android.widget.CheckBox checkBoxConfirm;
    public final android.widget.TextView hint;
    public final android.widget.FrameLayout contentFrame;
}
