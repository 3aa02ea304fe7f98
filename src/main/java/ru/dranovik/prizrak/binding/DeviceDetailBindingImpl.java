/*
 * Binds a layout of a FrameLayout and one TextView, which shows the track name that
 * TrackBindings.setTrackName derives from a TrackDateSubHeader. Three variables can be set, but
 * only the status model sets a dirty bit and requests a rebind; the other two are only stored in
 * the superclass fields. executeBindings applies the text after a status model change (0x2) or a
 * full invalidation (0x8).
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class DeviceDetailBindingImpl extends DeviceInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so the binding is pending before the constructor's invalidateAll
     * narrows the flags to 8.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.FrameLayout container;
    private final android.widget.TextView textView;

    public DeviceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Finds the two views of this layout (slots 0 and 1); there are no includes or id-only
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DeviceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // invalidate target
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
        synchronized(this) {
                // 8 is bit 0x8, which lies inside mask 0xa, so the next pass reapplies the track
                // name.
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count 0: no observed objects, so no field change reaches here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 25, 36 and 51 select the settings model, the status model and the device; any other id
        // returns false.
        if (25 == variableId) {
            setSettingsModel((ru.dranovik.prizrak.screens.track.events.TrackSelectListener) variable);
        }
        else if (36 == variableId) {
            setStatusModel((ru.dranovik.prizrak.screens.track.events.TrackDateSubHeader) variable);
        }
        else if (51 == variableId) {
            setDevice((ru.dranovik.tecapi.api.entity.telematics.Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettingsModel(ru.dranovik.prizrak.screens.track.events.TrackSelectListener SettingsModel) {
        // Only stores the value: no dirty bit is set and no rebind is requested. setDevice below
        // does the same.
        this.settingsModel = SettingsModel;
    }
    public void setStatusModel(ru.dranovik.prizrak.screens.track.events.TrackDateSubHeader StatusModel) {
        this.statusModel = StatusModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setDevice(ru.dranovik.tecapi.api.entity.telematics.Device Device) {
        this.device = Device;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.dranovik.prizrak.screens.track.events.TrackDateSubHeader statusModel = this.statusModel;
        // 0xa is 0x2 (status model set) or 0x8 (invalidateAll). A null status model is still
        // passed to setTrackName.
        if ((dirtyFlags & 0xaL) != 0) {

            ru.dranovik.prizrak.screens.binding.TrackBindings.setTrackName(this.textView, statusModel);
        }
    }
}
