/*
 * Binds the SIM roaming settings layout to a SimSettingsViewModel and a
 * SimRoamingSettingsFragment, using bits in mDirtyFlags to batch view updates. Setters and
 * observable callbacks only set bits and request a rebind. executeBindings later snapshots and
 * clears the bits, then touches only the views whose bits are set. The view model's dataEnabled
 * flag drives one layout's visibility, and the back button forwards clicks to the fragment's
 * popBack.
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
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimRoamingSettingsFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public class ScreenSettingsSimRoamingBinding extends SimRoamingSettingsBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their slots in the array filled by
     * mapBindings; slots 0 to 2 hold the views this class updates itself.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.settings, 5);
        sViewsWithIds.put(R.id.progressDialog, 6);
    }

    private final FrameLayout rootLayout;
    private final ImageView backButton;
    private final FrameLayout dataEnabledLayout;
    private final android.view.View.OnClickListener mBackClickListener;
    /**
     * Bit 1 marks a dataEnabled change, bit 2 a replaced or wholly changed view model, bit 4 a new
     * fragment and bit 8 a full refresh. Starting at -1 marks everything pending until
     * invalidateAll narrows it to 8.
     */
    private long mDirtyFlags = -1;

    public ScreenSettingsSimRoamingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ScreenSettingsSimRoamingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (CommandProgressDialog) bindings[6]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[4]
                , (FrameLayout) bindings[3]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.dataEnabledLayout = (FrameLayout) bindings[2];
        this.dataEnabledLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.mBackClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8 is covered by both masks in executeBindings
            // and so alone redraws everything.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 127 selects the fragment and 241 the view model; any other id is reported as
        // unhandled by returning false.
        if (127 == variableId) {
            setFragment((SimRoamingSettingsFragment) variable);
        } else if (241 == variableId) {
            setViewModel((SimSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(SimRoamingSettingsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // No mask in executeBindings tests bit 4, since the fragment is read only when a click
            // arrives.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SimSettingsViewModel viewModel) {
        // Observes the new view model under local field 1, so its changes return through
        // onFieldChange.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the dataEnabled flag registered in executeBindings and 1 is the view
        // model; returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeModelField((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModel((SimSettingsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelField(ObservableBoolean Field, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the bit; other ids return false and cause
        // no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(SimSettingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClicked(int _internalCallbackNum, View v) {
        // localize variables for thread safety
        // fragment
        BaseFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.popBack();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving while views update set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.dataEnabled
        ObservableBoolean viewModelDataEnabled = null;
        // viewModel
        SimSettingsViewModel viewModel = mViewModel;
        // viewModel.dataEnabled.get()
        boolean viewModelDataEnabledGet = false;

        // Mask 11 covers bits 1, 2 and 8. Toggling dataEnabled sets only bit 1, so visibility is
        // recomputed while the click listener is left alone.
        if ((dirtyFlags & 11) != 0) {
            if (viewModel != null) {
                // read viewModel.dataEnabled
                viewModelDataEnabled = viewModel.dataEnabled;
            }
            // Re-registers every pass so observation follows the current view model's flag; with
            // no view model this passes null and visibility is computed from false.
            updateRegistration(0, viewModelDataEnabled);

            if (viewModelDataEnabled != null) {
                // read viewModel.dataEnabled.get()
                viewModelDataEnabledGet = viewModelDataEnabled.get();
            }
        }
        if ((dirtyFlags & 8) != 0) {
            this.backButton.setOnClickListener(mBackClickListener);
        }
        if ((dirtyFlags & 11) != 0) {
            this.dataEnabledLayout.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(viewModelDataEnabledGet));
        }
    }
}
