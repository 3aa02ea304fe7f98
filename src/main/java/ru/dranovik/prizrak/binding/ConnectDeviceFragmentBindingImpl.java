/*
 * Binds a connect-device layout, made of a root frame, an image button, a panel and three included
 * child bindings, to a ConnectDeviceFragment and a DeviceFormViewModel. Setters and change
 * callbacks record what changed as bits in mDirtyFlags under the instance lock, then request a
 * rebind. executeBindings later takes the flags, clears them, and refreshes only the views whose
 * masks match. The fragment and the view model are passed on to each child binding, and each child
 * is executed after this binding's own work. A button click reaches the fragment through
 * mCallback, which is attached on a full rebind.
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
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceFragment;
import ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel;

public class ConnectDeviceFragmentBindingImpl extends ConnectDeviceFragmentBinding implements
        ClickListener.ClickCallback {

    /**
     * Eight views in total; the three include layouts sit under view 0 and fill binding slots 3, 4
     * and 5, which the private constructor casts to the child binding types.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 leftButton child, 0x2 deviceList child, 0x4 rightButton child, 0x8 view model,
     * 0x10 fragment, 0x20 view model field 129, 0x40 full rebind; the constructor's invalidateAll
     * replaces this all-ones start value with 0x40.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mRootView;
    private final ImageButton mButton;
    private final FrameLayout mPanel;
    private final View.OnClickListener mCallback;

    static {
        sIncludes.setIncludes(
                0, new String[]{"include_connect_device_1", "include_connect_device_2",
                        "include_connect_device_from_barcode_3"}, new int[]{3, 4, 5},
                new int[]{R.layout.include_connect_device_1,
                        R.layout.include_connect_device_2,
                        R.layout.include_connect_device_from_barcode_3});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.devider, 7);
    }

    public ConnectDeviceFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Each child handler reacts only to field id 0, a whole-object change, and returns false for
     * any other id so the base class ignores the event.
     */
    private boolean onChangeLeftButton(ConnectDeviceBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRightButton(AddDeviceBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeviceList(IncludeConnectDeviceFromBarcode3Binding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0 sets the same bit as setViewModel, while field 129 sets 0x20, which in
     * executeBindings only refreshes the panel visibility and does not resend the model to the
     * children.
     */
    private boolean onChangeViewModel(DeviceFormViewModel object, int fieldId) {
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.leftButton.hasPendingBindings()) {
            return true;
        }
        if (this.rightButton.hasPendingBindings()) {
            return true;
        }
        if (this.deviceList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed because 0x40 alone matches every mask in executeBindings.
            mDirtyFlags = 0x40L;
        }
        this.leftButton.invalidateAll();
        this.rightButton.invalidateAll();
        this.deviceList.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 match the count of 4 given to the super constructor; only id 3 is
        // registered in this class, by setViewModel.
        switch (localFieldId) {
            case 0:
                return onChangeLeftButton((ConnectDeviceBinding) object, fieldId);
            case 1:
                return onChangeDeviceList((IncludeConnectDeviceFromBarcode3Binding) object, fieldId);
            case 2:
                return onChangeRightButton((AddDeviceBinding) object, fieldId);
            case 3:
                return onChangeViewModel((DeviceFormViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 127 and 241 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false and nothing is set.
        if (127 == variableId) {
            setFragment((ConnectDeviceFragment) variable);
        } else if (241 == variableId) {
            setViewModel((DeviceFormViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFragment(ConnectDeviceFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // The fragment is not registered for change tracking, so only a new call to this
            // setter refreshes what depends on it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(DeviceFormViewModel viewModel) {
        // Registering under local id 3 routes the view model's own change notifications to
        // onChangeViewModel.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View view) {
        {
            ConnectDeviceFragment fragment = this.fragment;
            boolean fragmentNotNull = (fragment != null);
            if (fragmentNotNull) {
                fragment.finishRegistration();
            }
        }
    }

    @Override
    protected void executeBindings() {
        // For example, after setViewModel alone the flags are 0x8: 0x8 & 0x68 reads isSimEnabled
        // and sets the panel, 0x8 & 0x48 sends the model to the children, and 0x8 & 0x50 is zero
        // so the fragment is not resent.
        long dirtyFlags = 0;
        boolean viewModelIsSimEnabled = false;
        // Taking and clearing the flags in one locked step means a change made during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConnectDeviceFragment fragment = this.fragment;
        DeviceFormViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x68L) != 0) {


            // Without a view model the flag stays false, and that false value still drives the
            // panel visibility.
            if (viewModel != null) {
                // read viewModel.isSimEnabled
                viewModelIsSimEnabled = viewModel.isSimEnabled();
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.mButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mPanel.setVisibility(BindingAdapters.visibility(viewModelIsSimEnabled));
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.leftButton.setFragment(fragment);
            this.rightButton.setFragment(fragment);
            this.deviceList.setFragment(fragment);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.leftButton.setViewModel(viewModel);
            this.rightButton.setViewModel(viewModel);
            this.deviceList.setViewModel(viewModel);
        }
        // Children run after receiving the new fragment and view model, so they bind against
        // current values in the same pass.
        ViewDataBinding.executeBindingsOn(this.leftButton);
        ViewDataBinding.executeBindingsOn(this.rightButton);
        ViewDataBinding.executeBindingsOn(this.deviceList);
    }

    private ConnectDeviceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (View) bindings[7]
                , (ConnectDeviceBinding) bindings[3]
                , (AddDeviceBinding) bindings[4]
                , (IncludeConnectDeviceFromBarcode3Binding) bindings[5]
                , (TextView) bindings[6]
        );
        this.mRootView = (FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mButton = (ImageButton) bindings[1];
        this.mButton.setTag(null);
        this.mPanel = (FrameLayout) bindings[2];
        this.mPanel.setTag(null);
        setContainedBinding(this.leftButton);
        setContainedBinding(this.rightButton);
        setContainedBinding(this.deviceList);
        setRootTag(root);
        // Created once the views are in place; invalidateAll then sets 0x40 so the first
        // executeBindings attaches it to the button.
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

}
