/*
 * Holds the views of a SIM balance settings layout as public final references: a command progress
 * dialog, a RecyclerView of balance entries, a title and a content container. It also holds the
 * view model and fragment bound to the layout. A concrete subclass locates the views, passes them
 * in the constructor's parameter order and implements both setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimBalanceSettingsFragment;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class SimBalanceSettingsBinding extends ViewDataBinding {
    public final CommandProgressDialog progressDialog;

    public final RecyclerView balanceList;

    public final TextView titleText;

    public final FrameLayout contentContainer;

    /**
     * Protected so the subclass can store and read it; it starts null.
     */
    protected SimSettingsViewModel viewModel;

    protected SimBalanceSettingsFragment fragment;

    protected SimBalanceSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        CommandProgressDialog progressDialog, RecyclerView balanceList,
                                        TextView titleText, FrameLayout contentContainer) {
        // Each view is kept exactly as passed, so the order of the arguments decides which field
        // gets which view.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressDialog = progressDialog;
        this.balanceList = balanceList;
        this.titleText = titleText;
        this.contentContainer = contentContainer;
    }

    /**
     * This is abstract, so the subclass decides how the view model reaches the views.
     */
    public abstract void setViewModel(SimSettingsViewModel viewModel);

    public abstract void setFragment(SimBalanceSettingsFragment fragment);
}
