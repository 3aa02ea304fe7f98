/*
 * Holds final references to a settings layout's save button, checkbox, summary text, two
 * FrameLayout sections and three ConstraintLayout guidelines. It declares a
 * PrivacySettingsFragment and a PrivacySettingsViewModel that a subclass assigns through its two
 * setters. The view references never change after construction.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.settings.common.privacy.fragment.PrivacySettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.common.privacy.model.PrivacySettingsViewModel;

public abstract class PrivacySettingsBinding extends ViewDataBinding {

    public final Button saveButton;

    public final FrameLayout section1;

    /**
     * Guideline fields give code access to the layout anchors, for example to move them with
     * setGuidelinePercent at run time.
     */
    public final Guideline guideline1;

    public final Guideline guideline2;

    public final Guideline guideline3;

    public final CheckBox checkBox;

    public final TextView summary;

    public final FrameLayout section2;

    protected PrivacySettingsFragment fragment;

    protected PrivacySettingsViewModel viewModel;

    /**
     * Three Guideline and two FrameLayout arguments share types, so their positions here decide
     * which view each field gets; a swapped caller still compiles.
     */
    protected PrivacySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     Button saveButton,
                                     FrameLayout section1,
                                     Guideline guideline1,
                                     Guideline guideline2,
                                     Guideline guideline3,
                                     CheckBox checkBox,
                                     TextView summary,
                                     FrameLayout section2
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.saveButton = saveButton;
        this.section1 = section1;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.checkBox = checkBox;
        this.summary = summary;
        this.section2 = section2;
    }

    /**
     * Abstract; the subclass stores the fragment in the protected field and decides what it binds.
     */
    public abstract void setFragment(PrivacySettingsFragment fragment);

    public abstract void setViewModel(PrivacySettingsViewModel viewModel);

}
