/*
 * Binds one device row by mapping its six views, pushing a DeviceItem's name, colour, selection,
 * status and image into them, and passing row taps to a DeviceClickListener. Setters set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object lock and refreshes only what they mark.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.devices.adapter.DeviceClickListener;
import ru.dranovik.prizrak.screens.devices.adapter.DeviceItem;
import ru.dranovik.prizrak.views.ShadowLayout;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class DeviceItemBinding extends ShadowDeviceBinding implements ClickListener.ClickCallback {

    /**
     * Both are null, so mapBindings resolves the row without included layouts or an ID table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks a new view model, 0x2 a new device and 0x4 a full invalidation. The
     * constructor's invalidateAll overwrites the starting value of -1.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final CircleImageView deviceImage;

    private final View.OnClickListener clickListener;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DeviceItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills six slots: 0 is the root layout, 1 the shadow layout, 2 the device
        // image, 3 the first text, 4 the second text and 5 the icon.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private DeviceItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ShadowLayout) bindings[1],
                (TextView) bindings[3],
                (ImageView) bindings[5],
                (TextView) bindings[4]);
        this.shadowLayout.setTag(null);
        this.firstText.setTag(null);
        this.icon.setTag(null);
        this.secondText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deviceImage = (CircleImageView) bindings[2];
        this.deviceImage.setTag(null);
        setRootTag(view);
        // Row clicks reach onItemClicked through this ClickListener. It is built before
        // invalidateAll so the first binding pass can attach it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a full rebind replaces any single-variable bits
            // already set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only IDs 25 and 36 are handled. Any other ID returns false, telling the caller that this
        // binding has no such variable.
        if (25 == variableId) {
            setDeviceViewModel((DeviceClickListener) variable);
        } else if (36 == variableId) {
            setDevice((DeviceItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setDeviceViewModel(DeviceClickListener DeviceViewModel) {
        // Only bit 0x1 is set, and executeBindings tests just 0x6 and 0x4, so a new view model
        // alone changes no view. Clicks read mViewModel at tap time instead.
        mViewModel = DeviceViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setDevice(DeviceItem Device) {
        mDevice = Device;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setter called during this
            // pass sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceItem device = mDevice;
        boolean DeviceIsActive = false;
        String deviceName = null;
        Device DeviceItemGetDevice = null;
        String deviceColor = null;

        // Example: after the constructor and a first setDevice the flags are 0x4|0x2 = 0x6, so
        // both blocks run. A later setDevice alone gives 0x2, which redraws the views but does not
        // reattach the listener.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null item, every value keeps its default: the name and colour are null, the
            // icon is inactive, and null is passed to bindStatus and setDeviceImage.
            if (device != null) {
                // read device.device
                DeviceItemGetDevice = device.getDevice();
                // read device.active
                DeviceIsActive = device.isSelected();
            }


            if (DeviceItemGetDevice != null) {
                // read device.colorMarker
                deviceColor = DeviceItemGetDevice.getColor();
                // read device.deviceName
                deviceName = DeviceItemGetDevice.getName();
            }


        }

        if ((dirtyFlags & 0x6L) != 0) {
            ShadowLayout.setShadowColor(this.shadowLayout, deviceColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, deviceName);
            this.icon.setVisibility(BindingAdapters.toVisibility(DeviceIsActive));
            DeviceItem.bindStatus(this.secondText, device);
            BindingAdapters.setDeviceImage(this.deviceImage, DeviceItemGetDevice);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClicked(int position, View sender) {
        // Both fields are read at click time, so a tap uses the latest device and listener.
        // Without a listener the tap is ignored, but a null device is still passed on.
        DeviceClickListener ViewModel = DeviceItemBinding.this.mViewModel;
        DeviceItem device = DeviceItemBinding.this.mDevice;
        boolean JavaViewModelnull = (ViewModel != null);
        if (JavaViewModelnull) {
            ViewModel.onDeviceClick(device);
        }
    }
}
