/*
 * Abstract binding for a dual-SIM settings screen holding three Guideline references, a label and
 * a FrameLayout container, plus SimSettingsViewModel and DualSimSettingsFragment variables set
 * through abstract setters. A subclass passes the views in by position and stores the variables.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.DualSimSettingsFragment;

public abstract class DualSimSettingsFragmentBinding extends ViewDataBinding {

    protected SimSettingsViewModel viewModel;
    protected DualSimSettingsFragment fragment;
    public final Guideline startGuide;
    public final Guideline centerGuide;
    public final Guideline endGuide;
    public final TextView label;
    public final FrameLayout container;

    /**
     * The three Guideline parameters share a type, so swapping startGuide, centerGuide and
     * endGuide at a call site still compiles; match them to the layout by position.
     */
    protected DualSimSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             Guideline startGuide, Guideline centerGuide, Guideline endGuide,
                                             TextView label, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startGuide = startGuide;
        this.centerGuide = centerGuide;
        this.endGuide = endGuide;
        this.label = label;
        this.container = container;
    }

    public abstract void setViewModel(SimSettingsViewModel viewModel);

    public abstract void setFragment(DualSimSettingsFragment fragment);

}
