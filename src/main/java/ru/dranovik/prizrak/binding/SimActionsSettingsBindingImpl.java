/*
 * Binds the dual-SIM actions settings screen to a SimSettingsViewModel and a
 * SimActionsSettingsFragment. The view model's dataEnabled ObservableBoolean decides whether
 * overlayFrame is visible, and the back button sends the fragment back through popBack. Two
 * observable slots keep the overlay current: slot 1 watches the view model itself, and slot 0
 * watches whichever dataEnabled object the view model holds at the last binding pass.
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
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimActionsSettingsFragment;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public class SimActionsSettingsBindingImpl extends SimActionsSettingsBinding implements ClickListener.ClickCallback {

    // views with ids
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding expressions, which mapBindings places at indices 3 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.settings, 5);
        sViewsWithIds.put(R.id.progressDialog, 6);
    }

    private final FrameLayout containerFrame;
    private final FrameLayout overlayFrame;
    private final ImageView backButton;
    private final View.OnClickListener backClickListener;

    // dirty flag
    private long dirtyFlags = -1;

    public SimActionsSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SimActionsSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: slot 0 for dataEnabled and slot 1 for the view
        // model.
        super(bindingComponent, root, 2 , (CommandProgressDialog) bindings[6] , (RecyclerView) bindings[5] , (TextView) bindings[4] , (FrameLayout) bindings[3] );
        // Container Views tags
        containerFrame = (FrameLayout) bindings[0];
        this.containerFrame.setTag(null);
        backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        overlayFrame = (FrameLayout) bindings[2];
        this.overlayFrame.setTag(null);

        setRootTag(root);
        // OneTime listeners
        backClickListener = new ClickListener(this, 1);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-pass bit. It replaces the initial -1, so the first pass attaches the
            // back listener and sets the overlay.
            dirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((SimSettingsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A change to the watched dataEnabled value sets 0x1, which is enough for the next pass to
     * reread it and update only the overlay.
     */
    private boolean onChangeEnabledFlag(ObservableBoolean EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SimSettingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (127 == variableId) {
            setFragment((SimActionsSettingsFragment) variable);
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
    public void setFragment(SimActionsSettingsFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setViewModel(SimSettingsViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }


    /**
     * Only the back button uses this callback, so viewSourceId is not examined. With no fragment
     * set, the click is dropped.
     */
    @Override
    public final void onItemClicked(int viewSourceId, View view) {
        BaseFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.popBack();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SimSettingsViewModel viewModel = this.viewModel;
        boolean overlayVisible = false;
        ObservableBoolean viewModelOverlayVisible = null;

        // 0xb is 0x1, 0x2 and 0x8, that is the flag, the view model and a full pass. The fragment
        // bit 0x4 is left out, so a fragment change alone does not reread dataEnabled.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                viewModelOverlayVisible = viewModel.dataEnabled;
            }
            // Moves slot 0 to the current dataEnabled object, or clears it when there is none.
            // Later toggles of that object then reach onChangeEnabledFlag.
            updateRegistration(0, viewModelOverlayVisible);

            if (viewModelOverlayVisible != null) {
                overlayVisible = viewModelOverlayVisible.get();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.backButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With no view model or no dataEnabled object, overlayVisible stays false.
            this.overlayFrame.setVisibility(BindingAdapters.visibility(overlayVisible));
        }
    }
}
