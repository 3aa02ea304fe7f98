/*
 * Binds the device list screen to a DeviceListFragment and a DeviceStateHolder. The back icon and
 * the add button each get a ClickListener with its own source id, and onItemClicked maps id 1 to
 * navigateBack and id 2 to openAddDevice. The holder is observed as a whole in local field 1, and
 * its simFlag ObservableBoolean in local field 0. executeBindings re-registers simFlag each time
 * it reads it, so both kinds of change end in the progress bar's visibility. Dirty bits: 0x1
 * simFlag, 0x2 holder, 0x4 fragment, 0x8 full refresh.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.device.form.DeviceStateHolder;
import ru.dranovik.prizrak.screens.devices.fragment.DeviceListFragment;
import ru.dranovik.prizrak.listeners.ClickListener;

public class ScreenDeviceListBindingImpl extends ScreenDeviceListBinding implements ClickListener.ClickCallback {
    private static final IncludedLayouts includes=null;
    private static final SparseIntArray sparseViews=new SparseIntArray();
    static {
        // toolbarTitle and device_list are found by id in slots 4 and 5, which the constructor
        // casts to TextView and RecyclerView.
        sparseViews.put(R.id.toolbarTitle,4);
        sparseViews.put(R.id.device_list,5);
    }

    // Bits of pending changes, handled by executeBindings()
    private long dirtyFlags = -1;

    private final LinearLayout root;

    private final ProgressBar progressBar;

    private final View.OnClickListener backClickListener;

    private final View.OnClickListener actionClickListener;

    public ScreenDeviceListBindingImpl(DataBindingComponent bindingComponent,
                              View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sparseViews));
    }
    private ScreenDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for simFlag and 1 for the holder, matching the cases in
        // onFieldChange.
        super(bindingComponent, root , 2
                , (Button) bindings[3]
                , (RecyclerView) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                );
        this.addButton.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 pick the branch in onItemClicked; the back icon uses 1 and the add
        // button uses 2.
        backClickListener = new ClickListener(this,1);
        actionClickListener = new ClickListener(this,2);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-refresh bit, included in both masks 0xb and 0x8.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 127 :
                setFragment((DeviceListFragment) variable);
                return true;
            case 241 :
                setViewModel((DeviceStateHolder) variable);
                return true;
        }
        return false;
    }
    @Override
    public void setFragment(
             DeviceListFragment fragment) {
        this.fragment=fragment;
        synchronized(this) {
            // No mask tests the fragment bit 0x4, because the fragment is only read inside click
            // handling.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setViewModel(
             DeviceStateHolder viewModel) {
        // Registers the new holder in observable slot 1, replacing any earlier one, so its
        // property changes reach onChangeViewModel.
        updateRegistration(1, viewModel);
        this.viewModel=viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }
    @Override
    public final void onItemClicked(int sourceId, View view) {
        switch(sourceId) {
            case 1 : {

                    final DeviceListFragment fragment=this.fragment;

                    boolean fragmentNotNull=false;

                    fragmentNotNull = (fragment)!=(null);
                    // With no fragment set, the back click does nothing.
                    if (fragmentNotNull) {

                        fragment.navigateBack();
                    }
                break;
            }
            case 2 : {

                    final DeviceListFragment fragment1=this.fragment;

                    boolean fragment1NotNull=false;

                    fragment1NotNull = (fragment1)!=(null);
                    if (fragment1NotNull) {

                        // As with case 1, a null fragment makes the add click a no-op.
                        fragment1.openAddDevice();
                    }
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSimFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((DeviceStateHolder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSimFlag(ObservableBoolean androidDatabindingObservableAbstractField, int fieldId) {
        switch (fieldId) {
            // Field id 0 is reported for any change of the boolean; it marks bit 0x1 so the flag
            // is re-read.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(DeviceStateHolder viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // Property 173 of the holder sets the simFlag bit 0x1, so executeBindings reads and
            // registers holder.simFlag again.
            case 173: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags=0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean viewModelSimFlag=null;
        final DeviceStateHolder viewModel=this.viewModel;

        boolean viewModelSimFlagGet=false;

        // 0xb covers simFlag 0x1, holder 0x2 and full 0x8. When only the flag toggles, flags are
        // 0x1 and 0x1 & 0xb = 1, so it is read again.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                viewModelSimFlag = viewModel.simFlag;
            }
            // This runs even when simFlag is null, which drops the registration of the previous
            // flag.
            updateRegistration(0, viewModelSimFlag);
            if (viewModelSimFlag != null) {
                // A missing holder or flag leaves the value false.
                viewModelSimFlagGet = viewModelSimFlag.get();
            }
        }
        // The click listeners are final, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.addButton.setOnClickListener(actionClickListener);
            this.iconImage.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A false or missing flag goes through toVisibility just like a false value.
            this.progressBar.setVisibility(BindingAdapters.toVisibility(viewModelSimFlagGet));
        }
    }
}
