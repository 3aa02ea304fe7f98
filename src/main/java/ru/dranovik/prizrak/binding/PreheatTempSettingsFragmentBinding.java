/*
 * Holds the views of the preheat temperature settings screen: a save button, three guidelines, a
 * linear layout, a progress dialog, a title and a frame container. It also holds slots for a
 * PreHeaterDelaySecond view model and the owning fragment. A concrete subclass supplies the views
 * through the protected constructor and implements the two abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay.PreHeaterDelaySecond;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatTempSettingsFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class PreheatTempSettingsFragmentBinding extends ViewDataBinding {
    public final Button saveButton;
    public final Guideline guideline1;
    public final Guideline guideline2;
    public final Guideline guideline3;
    public final LinearLayout layout;
    public final CommandProgressDialog progressDialog;
    public final TextView titleText;
    public final FrameLayout container;
    /**
     * Protected and unassigned in this class, so both stay null until a subclass or same-package
     * code sets them.
     */
    protected PreHeaterDelaySecond viewModel;
    protected PreheatTempSettingsFragment fragment;

    /**
     * Each view argument is stored in the final field of the same name, so a subclass must keep
     * this order. The three Guideline parameters share a type and would swap silently if
     * misordered.
     */
    protected PreheatTempSettingsFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button saveButton, Guideline guideline1, Guideline guideline2,
        Guideline guideline3, LinearLayout layout, CommandProgressDialog progressDialog,
        TextView titleText, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.layout = layout;
        this.progressDialog = progressDialog;
        this.titleText = titleText;
        this.container = container;
    }

    /**
     * Abstract, so the effect of setting the fragment and the view model is left to the subclass.
     */
    public abstract void setFragment(PreheatTempSettingsFragment fragment);

    public abstract void setViewModel(PreHeaterDelaySecond viewModel);
}
