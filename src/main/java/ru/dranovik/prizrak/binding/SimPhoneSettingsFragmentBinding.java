/*
 * Holds the views of the SIM phone settings screen: one button, a linear layout, a frame layout,
 * three guidelines, a title and a container. It also holds slots for a SettingOptionViewModel and
 * the owning fragment. A concrete subclass supplies the views and implements both setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimPhoneSettingsFragment;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SettingOptionViewModel;

public abstract class SimPhoneSettingsFragmentBinding extends ViewDataBinding {
    public final Button button;
    public final LinearLayout layout1;
    /**
     * layout2 is a FrameLayout, unlike layout1, which is a LinearLayout.
     */
    public final FrameLayout layout2;
    public final Guideline guideline1;
    public final Guideline guideline2;
    public final Guideline guideline3;
    public final TextView titleText;
    public final FrameLayout container;
    /**
     * Protected and unassigned in this class, so both stay null until a subclass or same-package
     * code sets them.
     */
    protected SettingOptionViewModel viewModel;
    protected SimPhoneSettingsFragment fragment;

    /**
     * Each argument is stored in the final field of the same name, so a caller must keep this
     * order. layout2 and container are both FrameLayouts and would swap silently if misordered.
     */
    protected SimPhoneSettingsFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button button, LinearLayout layout1, FrameLayout layout2,
        Guideline guideline1, Guideline guideline2, Guideline guideline3, TextView titleText,
        FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.titleText = titleText;
        this.container = container;
    }

    /**
     * Abstract, so the effect of setting the fragment and the view model is left to the subclass.
     */
    public abstract void setFragment(SimPhoneSettingsFragment fragment);

    public abstract void setViewModel(SettingOptionViewModel viewModel);
}
