/*
 * Holds the views of the access code change screen: a save button, three linear layouts, three
 * guidelines, a command progress dialog, a title and a frame container. It also holds slots for an
 * AccessCodeForm view model and the owning fragment. A concrete subclass supplies the views in
 * constructor order and implements the two setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.settings.common.change_access_code.model.AccessCodeForm;
import ru.dranovik.prizrak.screens.settings.settings.common.change_access_code.fragment.ChangeAccessCodeFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class ChangeAccessCodeFragmentBinding extends ViewDataBinding {
    public final Button saveButton;
    public final LinearLayout layout1;
    public final LinearLayout layout2;
    public final LinearLayout layout3;
    public final Guideline guideline1;
    public final Guideline guideline2;
    public final Guideline guideline3;
    public final CommandProgressDialog progressDialog;
    public final TextView titleText;
    public final FrameLayout container;
    /**
     * Protected and unassigned in this class, so both stay null until a subclass setter or
     * same-package code sets them.
     */
    protected AccessCodeForm viewModel;
    protected ChangeAccessCodeFragment fragment;

    /**
     * Each argument is copied into the final field of the same name, so a subclass must pass views
     * in exactly this order. _localFieldCount goes straight to ViewDataBinding.
     */
    protected ChangeAccessCodeFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button saveButton, LinearLayout layout1, LinearLayout layout2,
        LinearLayout layout3, Guideline guideline1, Guideline guideline2, Guideline guideline3,
        CommandProgressDialog progressDialog, TextView titleText, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.progressDialog = progressDialog;
        this.titleText = titleText;
        this.container = container;
    }

    /**
     * Abstract, so the effect of setting the fragment and the view model is left to the subclass.
     */
    public abstract void setFragment(ChangeAccessCodeFragment fragment);

    public abstract void setViewModel(AccessCodeForm viewModel);
}
