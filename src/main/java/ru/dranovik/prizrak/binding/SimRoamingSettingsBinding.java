/*
 * Connects a SIM roaming settings layout to a SimSettingsViewModel and the
 * SimRoamingSettingsFragment that shows it. The layout is made of a RecyclerView, a roaming text,
 * a content frame and a CommandProgressDialog. The constructor fixes the four view references. The
 * view model and fragment are nullable and are supplied afterwards through the abstract setters,
 * which a concrete subclass implements.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimRoamingSettingsFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class SimRoamingSettingsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CommandProgressDialog progressDialog;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView roamingText;
    @NonNull
    public final FrameLayout contentLayout;
    // variables
    @Nullable
    protected SimSettingsViewModel mViewModel;
    @Nullable
    protected SimRoamingSettingsFragment mFragment;
    protected SimRoamingSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommandProgressDialog progressDialog
        , RecyclerView recyclerView
        , TextView roamingText
        , FrameLayout contentLayout
        ) {
        // The superclass call comes first and takes the root and the observed field count; the
        // views are stored after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressDialog = progressDialog;
        this.recyclerView = recyclerView;
        this.roamingText = roamingText;
        this.contentLayout = contentLayout;
    }

    /**
     * Both setters accept null, so code that reads mViewModel or mFragment must handle their
     * absence.
     */
    public abstract void setViewModel(@Nullable SimSettingsViewModel ViewModel);

    public abstract void setFragment(@Nullable SimRoamingSettingsFragment Fragment);
}
