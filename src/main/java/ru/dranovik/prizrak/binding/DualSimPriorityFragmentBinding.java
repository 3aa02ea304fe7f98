/*
 * Binds the dual-SIM priority settings screen: a back button calls popBack on the bound fragment,
 * and a progress layout's visibility follows the view model's dataEnabled flag. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates just the views whose bits are set. The
 * view model and its dataEnabled field are watched through observable slots 1 and 0.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.DualSimPriotitySettingsFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public class DualSimPriorityFragmentBinding extends ScreenSettingsDualsimPriorityBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 3 to 6 of the bindings array; slots 0 to 2 are found by their
     * binding tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.dranovik.black.R.id.toolbar, 3);
        sViewsWithIds.put(ru.dranovik.black.R.id.title, 4);
        sViewsWithIds.put(ru.dranovik.black.R.id.settings, 5);
        sViewsWithIds.put(ru.dranovik.black.R.id.progressDialog, 6);
    }

    // views
    private final android.widget.FrameLayout rootLayout2;

    /**
     * Created once in the constructor with id 1 and attached to the back button only when bit 0x8
     * is processed.
     */
    private final android.view.View.OnClickListener backClickListener;
    /**
     * Bits: 0x1 dataEnabled changed, 0x2 view model set or notified, 0x4 fragment set, 0x8 full
     * invalidation. The -1 start value is replaced with 0x8 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.ImageView backButton;
    private final android.widget.FrameLayout progressLayout;

    public DualSimPriorityFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the number of view slots, covering the three tagged views and the four id'd ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DualSimPriorityFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching local field ids 0 and 1 handled in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (CommandProgressDialog) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[5], (android.widget.TextView) bindings[4]
                , (android.widget.FrameLayout) bindings[3]);
        this.rootLayout2 = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag mapBindings used to find this view.
        this.rootLayout2.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.progressLayout = (android.widget.FrameLayout) bindings[2];
        this.progressLayout.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 1);
        // Guarantees the first executeBindings attaches the click listener and sets the initial
        // visibility.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x8 alone passes every mask in executeBindings, so
            // other pending bits would add nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true tells the base
        // class a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModel((SimSettingsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the view dirty; other property
        // ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(SimSettingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 127 and 241 are the same ids that setFragment and setViewModel pass to
        // notifyPropertyChanged; any other id leaves the binding untouched and returns false.
        if (127 == variableId) {
            setFragment((DualSimPriotitySettingsFragment) variable);
        }
        else if (241 == variableId) {
            setViewModel((SimSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(DualSimPriotitySettingsFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // Bit 0x4 is not tested in executeBindings, so setting the fragment updates no view;
            // the fragment is read only when the back button is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SimSettingsViewModel ViewModel) {
        // Registers the new model in slot 1 so its notifications reach onChangeViewModel; the
        // previous model's registration in that slot is replaced.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int id, View view) {
        // Reads the field once so the null check and the call see the same fragment; with no
        // fragment set the click does nothing. The click id is not consulted.
        BaseFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.popBack();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock: a change arriving while views are being updated sets
        // its bit again and requests another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelVisible = false;
        androidx.databinding.ObservableBoolean viewModelVisibleGet = null;
        SimSettingsViewModel viewModel = mViewModel;


        // 0xb is 0x1, 0x2 and 0x8 together. For example, after setViewModel only 0x2 is set, 0x2 &
        // 0xb is 0x2, so dataEnabled is re-read and re-registered while the 0x8 listener block is
        // skipped.
        if ((dirtyFlags & 0xbL) != 0) {


                if (viewModel != null) {
                    viewModelVisibleGet = viewModel.dataEnabled;
                }
                // Points slot 0 at the current model's field. With a null model it passes null, so
                // no field is observed and viewModelVisible stays false.
                updateRegistration(0, viewModelVisibleGet);


                if (viewModelVisibleGet != null) {
                    viewModelVisible = viewModelVisibleGet.get();
                }
        }

        if ((dirtyFlags & 0x8L) != 0) {

            // The listener never changes after construction, so it is reattached only on a full
            // invalidation.
            this.backButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.progressLayout.setVisibility(BindingAdapters.visibility(viewModelVisible));
        }
    }
}
