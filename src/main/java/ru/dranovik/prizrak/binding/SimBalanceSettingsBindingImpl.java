/*
 * Binds a settings screen to a SimSettingsViewModel and a fragment: it shows or hides the settings
 * container from the view model's dataEnabled flag, and routes icon clicks back to the fragment.
 * Changes reach the views through a dirty-bit word. Observable callbacks and the setters OR bits
 * into dirtyFlags and request a rebind. executeBindings later takes and clears the bits, then
 * touches only the views whose bits are set. The fragment is only read when the icon is clicked,
 * so replacing it changes no view.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimBalanceSettingsFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public class SimBalanceSettingsBindingImpl extends SimBalanceSettingsBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression: they fill slots 3 to 6 of the array that
     * mapBindings builds, while slots 0 to 2 hold the root, the icon and the settings container.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.settings, 5);
        sViewsWithIds.put(R.id.progressDialog, 6);
    }

    private final FrameLayout settingsContainer;
    private final FrameLayout rootLayout;
    private final View.OnClickListener iconClickListener;
    private final ImageView icon;

    /**
     * Bit 1 is dataEnabled, bit 2 the view model, bit 4 the fragment and bit 8 a full refresh; the
     * constructor's invalidateAll replaces the -1 start value with 8.
     */
    private long dirtyFlags = -1L;
    public SimBalanceSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 7 is the slot count mapBindings fills, covering indices 0 through 6 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SimBalanceSettingsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 2 is the number of local observable ids this binding tracks: 0 for dataEnabled and 1
        // for the view model.
        super(bindingComponent, view, 2,
                (CommandProgressDialog) objects[6],
                (RecyclerView) objects[5],
                (TextView) objects[4],
                (FrameLayout) objects[3]);
        this.rootLayout = (FrameLayout) objects[0];
        this.rootLayout.setTag(null);
        this.icon = (ImageView) objects[1];
        this.icon.setTag(null);
        this.settingsContainer = (FrameLayout) objects[2];
        this.settingsContainer.setTag(null);
        setRootTag(view);

        // Callback id 1 comes back to onItemClicked, which ignores the id because the icon is the
        // only clickable view.
        this.iconClickListener = new ClickListener(this, 1);

        this.invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 rather than OR-ing it drops any pending bits; nothing is lost, because
            // both masks in executeBindings (0xB and 0x8) include bit 8.
            dirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onObservableChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onViewModelChanged((SimSettingsViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(SimSettingsViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }
    private boolean onObservableChanged(ObservableBoolean dataEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int modelFieldId, Object fragment) {
        // ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimBalanceSettingsFragment
        if (127 == modelFieldId) {
            setFragment((SimBalanceSettingsFragment) fragment);
            return true;
        }

        // ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel
        if (241 == modelFieldId) {
            setViewModel((SimSettingsViewModel) fragment);
            return true;
        }

        return false;
    }

    @Override
    public void setFragment(SimBalanceSettingsFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SimSettingsViewModel viewModel) {
        // Registering under local id 1 before storing makes later whole-object changes of the new
        // model arrive in onViewModelChanged, and releases the listener on the previous model.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int id, View view) {
        // A null fragment, as before setFragment runs, turns the click into a no-op.
        BaseFragment baseFragment = this.fragment;
        if (baseFragment != null) {
            baseFragment.popBack();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives mid-pass
            // sets fresh bits and gets its own later pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean visible;
        SimSettingsViewModel viewModel = this.viewModel;

        // 0xB is 8|2|1. Example: setViewModel(null) sets bit 2, so dataEnabled becomes null, its
        // registration is dropped, visible stays false, and the container gets
        // BindingAdapters.visibility(false).
        if ((flags & 0xBL) != 0) {
            ObservableBoolean dataEnabled = viewModel != null ? viewModel.dataEnabled : null;
            // Moves the listener for local id 0 onto the current dataEnabled object, so a flip of
            // that flag sets bit 1 through onObservableChanged.
            updateRegistration(0, dataEnabled);
            visible = dataEnabled != null ? dataEnabled.get() : false;
        } else visible = false;

        // one-time setup after invalidateAll()
        if ((flags & 0x8L) != 0) {
            this.icon.setOnClickListener(iconClickListener);
        }
        if ((flags & 0xBL) != 0) {
            this.settingsContainer.setVisibility(BindingAdapters.visibility(visible));
        }
    }

}
