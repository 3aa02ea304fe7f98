/*
 * Declares the views of the fuel tank size settings screen and two variables, a FuelTankForm and
 * the fragment that owns the screen. Subclasses must implement both setters, so callers can attach
 * the form and the fragment through this type without knowing the concrete class.
 */
package ru.dranovik.prizrak.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.settings.common.fuel_tank.model.FuelTankForm;
import ru.dranovik.prizrak.screens.settings.settings.common.fuel_tank.fragment.FuelTankSizeSettingsFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class FuelTankSizeSettingsBinding extends ViewDataBinding {
    // variables
    @Nullable

    protected FuelTankForm viewModel;
    /**
     * Kept apart from viewModel: the form supplies values to bind, while the fragment is the
     * second variable a subclass can route view events to.
     */
    @Nullable

    protected FuelTankSizeSettingsFragment fragment;
    // views
    @NonNull
    public final Button saveButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FrameLayout fuelContainer;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineCenter;
    @NonNull
    public final Guideline guidelineEnd;
    /**
     * A view in the layout like the others, held as a final reference, so it exists for as long as
     * this binding does.
     */
    @NonNull
    public final CommandProgressDialog progressDialog;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout progressContainer;

    /**
     * localFieldCount is forwarded to ViewDataBinding as the number of observable slots. The nine
     * views are stored in the same order as the parameters, so argument order must match.
     */
    protected FuelTankSizeSettingsBinding(Object bindingComponent, android.view.View root, int localFieldCount, Button saveButton, LinearLayout contentLayout, FrameLayout fuelContainer, Guideline guidelineStart, Guideline guidelineCenter, Guideline guidelineEnd, CommandProgressDialog progressDialog, TextView titleText, FrameLayout progressContainer) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.contentLayout = contentLayout;
        this.fuelContainer = fuelContainer;
        this.guidelineStart = guidelineStart;
        this.guidelineCenter = guidelineCenter;
        this.guidelineEnd = guidelineEnd;
        this.progressDialog = progressDialog;
        this.titleText = titleText;
        this.progressContainer = progressContainer;
    }

    /**
     * Accepts null, which detaches the current fragment.
     */
    public abstract void setFragment(@Nullable FuelTankSizeSettingsFragment Fragment);

    /**
     * Accepts null, which leaves the binding with no form to read from.
     */
    public abstract void setViewModel(@Nullable FuelTankForm ViewModel);

}
