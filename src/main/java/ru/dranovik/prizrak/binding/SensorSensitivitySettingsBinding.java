/*
 * Declares the views of the sensor sensitivity settings screen, a save button, three guidelines,
 * two side-by-side layouts, a progress dialog and a title. It also declares two variables, a
 * SensorSensitivityState and its fragment. Subclasses implement both setters and decide how each
 * is bound.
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

import ru.dranovik.prizrak.screens.settings.settings.guard.sensitivity.model.SensorSensitivityState;
import ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment.SensorSensitivitySettingsFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class SensorSensitivitySettingsBinding extends ViewDataBinding {
    // variables
    @Nullable

    protected SensorSensitivityState viewModel;
    /**
     * Separate from the state variable; the fragment is the second variable a subclass can route
     * view events to.
     */
    @Nullable

    protected SensorSensitivitySettingsFragment fragment;
    // views
    @NonNull
    public final Button saveButton;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineCenter;
    @NonNull
    public final Guideline guidelineEnd;
    /**
     * leftLayout and rightLayout are two distinct LinearLayout references, kept in the order the
     * constructor receives them.
     */
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final CommandProgressDialog progressDialog;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout progressContainer;

    /**
     * Forwards localFieldCount to ViewDataBinding and assigns each view to the field of the same
     * position. Swapping the two LinearLayout or three Guideline arguments would compile but bind
     * the wrong views.
     */
    protected SensorSensitivitySettingsBinding(Object bindingComponent, android.view.View root, int localFieldCount, Button saveButton, Guideline guidelineStart, Guideline guidelineCenter, Guideline guidelineEnd, LinearLayout leftLayout, LinearLayout rightLayout, CommandProgressDialog progressDialog, TextView titleText, FrameLayout progressContainer) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.guidelineStart = guidelineStart;
        this.guidelineCenter = guidelineCenter;
        this.guidelineEnd = guidelineEnd;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.progressDialog = progressDialog;
        this.titleText = titleText;
        this.progressContainer = progressContainer;
    }

    /**
     * null is accepted and detaches the fragment.
     */
    public abstract void setFragment(@Nullable SensorSensitivitySettingsFragment Fragment);

    /**
     * null is accepted, leaving the subclass no state to bind.
     */
    public abstract void setViewModel(@Nullable SensorSensitivityState ViewModel);

}
