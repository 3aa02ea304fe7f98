/*
 * Binds one telematics Device to a list row. The device's name and phone go into two text views,
 * its colour goes to the shadow layout, and the device itself goes to the avatar adapter.
 * setDevice or invalidateAll sets bits in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits, reads mDevice once, and pushes every value to
 * the views whenever bit 0x1 or 0x2 is set. Views are located once, in the constructor, through
 * mapBindings.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.black.R;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class CarDeviceBinding extends DeviceShadowBinding {

        /**
         * Nothing is included from other layouts, so mapBindings receives null for includes.
         */
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new android.util.SparseIntArray();
            // carSelected is found by its id and stored at slot 5, where it becomes iconImage.
            // Slots 0 to 4 are filled from tagged views in the layout.
            sViewsWithIds.put(R.id.carSelected, 5);
        }
        private final de.hdodenhof.circleimageview.CircleImageView avatarImage;
        private final androidx.constraintlayout.widget.ConstraintLayout container;

        public CarDeviceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
            // Six slots are requested: 0 is the container, 1 the shadow layout, 2 the avatar, 3
            // the title, 4 the subtitle and 5 the carSelected image.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
        }
        private CarDeviceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // A local field count of 0 means no observable fields are watched, which matches the
            // empty onFieldChange below.
            super(bindingComponent, root, 0
                , (ru.dranovik.prizrak.views.ShadowLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                );
            // The tags that mapBindings used to locate these views are cleared once the views are
            // held in fields. iconImage was found by id, so its tag is left alone.
            this.shadowLayout.setTag(null);
            this.titleText.setTag(null);
            this.subtitleText.setTag(null);
            this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.container.setTag(null);
            this.avatarImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
            this.avatarImage.setTag(null);
            // invalidateAll runs last, after every view field is assigned. The first
            // executeBindings can then touch all of them.
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // This replaces the all-ones start value with the full-rebind bit alone.
                    mDirtyFlags = 0x2L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // Any set bit means work is pending. Right after construction mDirtyFlags is 0x2,
                // so this returns true.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        // 36 is the binding variable id of the device
        @Override
        public boolean setVariable(int variableId, Object variable)  {
            boolean variableSet = true;
            // Any other id returns false, and the value is ignored.
            if (36 == variableId) {
                setDevice((Device) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }

        /**
         * Example: on a new binding mDirtyFlags is 0x2. This call ORs in 0x1 to give 0x3, and both
         * bits are cleared by the next executeBindings.
         */
        public void setDevice(Device Device) {
            this.mDevice = Device;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observable fields are registered, so no field change ever triggers a rebind.
            switch (localFieldId) {
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                // The flags are copied and zeroed inside the lock. A setDevice call made during
                // the rest of this method sets fresh bits instead of being lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            ru.dranovik.tecapi.api.entity.telematics.Device device = mDevice;
            java.lang.String deviceColor = null;
            java.lang.String devicePhone = null;
            boolean devicePhoneIsNotEmpty = false;
            java.lang.String deviceName = null;

            // The 0x3 mask covers both the device bit and the full-rebind bit, so either one
            // recomputes all values.
            if ((dirtyFlags & 0x3L) != 0) {

                // With a null device, name, phone and colour stay null. The subtitle is then
                // hidden, and null is passed on to every adapter.
                if (device != null) {
                    devicePhone = device.getPhone();
                    deviceName = device.getName();
                    deviceColor = device.getColor();
                }

                    // TextUtils.isEmpty treats both null and "" as empty, so either value hides
                    // the subtitle.
                    devicePhoneIsNotEmpty = !android.text.TextUtils.isEmpty(devicePhone);
            }
            if ((dirtyFlags & 0x3L) != 0) {

                ru.dranovik.prizrak.views.ShadowLayout.setShadowColor(this.shadowLayout, deviceColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, deviceName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, devicePhone);
                this.subtitleText.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(devicePhoneIsNotEmpty));
                // The whole device, not one property, goes to the avatar adapter, which may be
                // null when the device is null.
                ru.dranovik.prizrak.screens.common.util.BindingAdapters.setDeviceBorderAndImage(this.avatarImage, device);
            }
        }
    // bits: 0x1 device, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
