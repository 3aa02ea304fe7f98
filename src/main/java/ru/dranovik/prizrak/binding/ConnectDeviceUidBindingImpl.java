/*
 * Binds the device uid connection screen: a root FrameLayout holding a scan ImageButton, a content
 * FrameLayout and three included layouts, which get the same fragment and DeviceFormViewModel that
 * are set here. Changes from the view model's observable fields and from the includes arrive
 * through onFieldChange and set bits in mDirtyFlags, and the setters set bits too. executeBindings
 * clears the bits and pushes the values down. Bits are 0x1, 0x2 and 0x4 for the includes, 0x8 for
 * the view model, 0x10 for the fragment, 0x20 for the view model's field 129 and 0x40 for a full
 * invalidation.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceUidFragment;

public class ConnectDeviceUidBindingImpl extends ConnectDeviceUidBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares the three layouts included in the root view (index 0); their bindings land in
        // slots 3, 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_connect_device_barcode_1", "include_connect_device_barcode_2", "include_connect_device_2"}, new int[]{3, 4, 5}, new int[]{R.layout.include_connect_device_barcode_1, R.layout.include_connect_device_barcode_2, R.layout.include_connect_device_2});
        // The title and divider views carry ids but no bound expressions; they sit in slots 6 and
        // 7 and are only handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.devider, 7);
    }

    private long mDirtyFlags = -1L;
    private final FrameLayout rootLayout;
    private final ImageButton scanButton;
    private final View.OnClickListener clickListener;
    private final FrameLayout contentLayout;

    public ConnectDeviceUidBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fills an 8-slot array: slots 0 to 2 hold this layout's own views, 3 to 5 the included
        // bindings, and 6 and 7 the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ConnectDeviceUidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: ids 0 to 2 for the includes and 3 for the view model, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 4
                , (View) bindings[7], (IncludeConnectDeviceBarcode1Binding) bindings[3], (ConnectDeviceUidFragmentBinding) bindings[4]
                , (AddDeviceBinding) bindings[5], (TextView) bindings[6]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scanButton = (ImageButton) bindings[1];
        this.scanButton.setTag(null);
        this.contentLayout = (FrameLayout) bindings[2];
        this.contentLayout.setTag(null);
        // Makes each include a child of this binding, so its rebind requests go through this one.
        setContainedBinding(this.connectButton);
        setContainedBinding(this.uidInput);
        setContainedBinding(this.connectBar);
        setRootTag(root);
        // Source id 1 reaches onItemClicked, which does not check it because the scan button is
        // the only view using this listener.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Reports pending work if this binding or any of the three includes still has dirty flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (connectButton.hasPendingBindings()) {
            return true;
        }
        if (uidInput.hasPendingBindings()) {
            return true;
        }
        if (connectBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask tested in executeBindings (0x68, 0x50, 0x48 and 0x40
            // itself). The next pass therefore reapplies the visibility, the listener, the
            // fragment and the view model, and the includes are invalidated as well.
            mDirtyFlags = 0x40L;
        }
        connectButton.invalidateAll();
        uidInput.invalidateAll();
        connectBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which registered object changed; a true result asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeBarcode1((IncludeConnectDeviceBarcode1Binding) object, fieldId);
            case 1:
                return onChangeIncludeConnect((AddDeviceBinding) object, fieldId);
            case 2:
                return onChangeIncludeBarcode2((ConnectDeviceUidFragmentBinding) object, fieldId);
            case 3:
                return onChangeViewModel((DeviceFormViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeBarcode1(IncludeConnectDeviceBarcode1Binding IncludeBarcode1, int fieldId) {
        // Only field id 0, a change of the whole object, is handled; any other id returns false
        // and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeConnect(AddDeviceBinding IncludeConnect, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeBarcode2(ConnectDeviceUidFragmentBinding IncludeBarcode2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(DeviceFormViewModel ViewModel, int fieldId) {
        // Field 0 (whole object) marks 0x8, which refreshes the visibility and the view model
        // pushed to the includes. Field 129 marks only 0x20; that bit falls only in mask 0x68, so
        // only the content layout's visibility is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 129) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 127 and 241 are the variable ids for the fragment and the view model; any other id
        // returns false.
        if (127 == variableId) {
            setFragment((ConnectDeviceUidFragment) variable);
        } else if (241 == variableId) {
            setViewModel((DeviceFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(ConnectDeviceUidFragment fragment) {
        this.fragment = fragment;

        synchronized (this) {
            // 0x10 falls in mask 0x50, so the next pass hands the fragment to all three includes.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(DeviceFormViewModel viewModel) {
        // Observes the new view model under local id 3 in place of the old one, so its field
        // changes reach onChangeViewModel.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        // Reads the fragment at click time; while none is set, the click does nothing.
        final ConnectDeviceUidFragment fragment = this.fragment;

        boolean fragmentNull = fragment != null;

        if (fragmentNull) {
            fragment.navigateBack();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so bits set by a concurrent setter wait for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSimEnabledViewVISIBLEViewGONE = 0;
        ConnectDeviceUidFragment fragment = this.fragment;
        DeviceFormViewModel viewModel = this.viewModel;
        // isSimEnabled is read only when a bit in mask 0x68 is set and a view model exists;
        // otherwise the flag is false. BindingAdapters.visibility turns it into the visibility
        // value.
        boolean viewModelSimEnabled = (dirtyFlags & 0x68L) != 0 &&
                (viewModel != null) && viewModel.isSimEnabled();


        if ((dirtyFlags & 0x68L) != 0) {

            viewModelSimEnabledViewVISIBLEViewGONE = BindingAdapters.visibility(viewModelSimEnabled);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            scanButton.setOnClickListener(clickListener);
        }
        // For example, flags 0x20 after a field-129 change: 0x20 & 0x68 is nonzero, so the
        // visibility is reset, while 0x20 & 0x50 and 0x20 & 0x48 are 0, so the includes keep their
        // variables.
        if ((dirtyFlags & 0x68L) != 0) {

            contentLayout.setVisibility(viewModelSimEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            connectButton.setFragment(fragment);
            uidInput.setFragment(fragment);
            connectBar.setFragment(fragment);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            connectButton.setViewModel(viewModel);
            uidInput.setViewModel(viewModel);
            connectBar.setViewModel(viewModel);
        }
        // Runs the includes' own pending bindings now, after they got their fragment and view
        // model above, so they show the new values in this same pass.
        ViewDataBinding.executeBindingsOn(connectButton);
        ViewDataBinding.executeBindingsOn(uidInput);
        ViewDataBinding.executeBindingsOn(connectBar);
    }
}
