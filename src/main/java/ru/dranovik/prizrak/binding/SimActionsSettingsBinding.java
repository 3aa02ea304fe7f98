/*
 * Holds the views of the SIM actions settings screen, a command progress dialog, a list, a title
 * and a frame, as public final fields. A subclass passes them in and implements the fragment and
 * view-model setters that fill the protected fields.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimActionsSettingsFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class SimActionsSettingsBinding extends ViewDataBinding {


    public final CommandProgressDialog progressDialog;


    public final RecyclerView recyclerView;


    public final TextView titleText;


    public final FrameLayout containerFrame;

    protected SimActionsSettingsFragment fragment;

    protected SimSettingsViewModel viewModel;

    /**
     * Each argument is stored in the field of the same name; the order must match what the
     * subclass passes.
     */
    protected SimActionsSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        CommandProgressDialog progressDialog, RecyclerView recyclerView, TextView titleText,
                                        FrameLayout containerFrame) {
        // _localFieldCount sets how many observables the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressDialog = progressDialog;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.containerFrame = containerFrame;
    }

    /**
     * The implementation decides which dirty bit this marks.
     */
    public abstract void setFragment(
            
             SimActionsSettingsFragment fragment);

    public abstract void setViewModel(
            
             SimSettingsViewModel viewModel);

}
