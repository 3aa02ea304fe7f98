/*
 * Abstract binding for a SIM priority settings screen: a RecyclerView list, a hint text, a
 * CommandProgressDialog and a root FrameLayout. setViewModel and setFragment are left to
 * subclasses to store a SimSettingsViewModel and a DualSimPriotitySettingsFragment.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.DualSimPriotitySettingsFragment;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class ScreenSettingsDualsimPriorityBinding extends ViewDataBinding {
    public final CommandProgressDialog progressDialog;
    public final RecyclerView simList;
    public final TextView hintView;
    public final FrameLayout rootLayout;
    protected SimSettingsViewModel mViewModel;
    protected DualSimPriotitySettingsFragment fragment;
    /**
     * Arguments are stored in the same-named fields; the order here is what a subclass must
     * follow, since the types differ only by position in the layout.
     */
    protected  ScreenSettingsDualsimPriorityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommandProgressDialog progressDialog
        , RecyclerView simList
        , TextView hintView
        , FrameLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.progressDialog = progressDialog;
        this.simList = simList;
        this.hintView = hintView;
        this.rootLayout = rootLayout;
    }
    public abstract void setViewModel(SimSettingsViewModel ViewModel);
    public abstract void setFragment(DualSimPriotitySettingsFragment Fragment);
}
