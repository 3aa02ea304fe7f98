/*
 * Exposes the views of the screen for naming a SIM card: a save button, a content column, two
 * footer frames, a title and three guidelines. It also holds the toggle model and the fragment
 * bound to them. Subclasses define setViewModel and setFragment to fill mViewModel and mFragment.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.detail.device.sim.SettingToggleViewModel;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimNameSettingsFragment;

public abstract class SimNameSettingsFragmentBinding extends ViewDataBinding {

    public final Button saveButton;
    public final LinearLayout contentLayout;
    public final FrameLayout footerLayout;
    public final Guideline topGuideline;
    public final Guideline middleGuideline;
    public final Guideline bottomGuideline;
    public final TextView titleText;
    /**
     * This is a second FrameLayout next to footerLayout. The two are told apart only by their
     * position among the constructor arguments.
     */
    public final FrameLayout nameFooterLayout;
    protected SettingToggleViewModel mViewModel;
    protected SimNameSettingsFragment mFragment;

    /**
     * The constructor stores each argument unchanged. The FrameLayouts and Guidelines share types,
     * so a wrong argument order still compiles but binds the wrong views.
     */
    protected SimNameSettingsFragmentBinding(Object bindingComponent, View root, int localFieldCount, Button saveButton, LinearLayout contentLayout, FrameLayout footerLayout, Guideline topGuideline, Guideline middleGuideline, Guideline bottomGuideline, TextView titleText, FrameLayout nameFooterLayout) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.topGuideline = topGuideline;
        this.middleGuideline = middleGuideline;
        this.bottomGuideline = bottomGuideline;
        this.titleText = titleText;
        this.nameFooterLayout = nameFooterLayout;
    }

    public abstract void setViewModel(SettingToggleViewModel viewModel);

    public abstract void setFragment(SimNameSettingsFragment fragment);
}
