/*
 * Holds a device, a TrackSelectListener and an EmptyTrack for a layout whose only mapped view is
 * the root FrameLayout, and writes no values to any view. The setters just store their argument in
 * inherited fields without setting dirty bits or requesting a rebind. executeBindings only clears
 * mDirtyFlags.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.EmptyTrack;
import ru.dranovik.prizrak.screens.track.events.TrackSelectListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class DeviceDetailsBindingImpl extends DeviceDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;


    // views
    private final FrameLayout rootLayout;

    // outstanding pending binding requests
    private long mDirtyFlags = -1L;

    public DeviceDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DeviceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local ids, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, but executeBindings never reads the flags, so it
                // only keeps hasPendingBindings true until the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (25 == variableId) {
            setItemHolder((TrackSelectListener) variable);
        }
        else if (36 == variableId) {
            setListener((EmptyTrack) variable);
        }
        else if (51 == variableId) {
            setDevice((Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The TrackSelectListener goes into mPresenter and, below, the EmptyTrack into mViewModel;
     * neither store triggers a binding pass.
     */
    public void setItemHolder(TrackSelectListener ItemHolder) {
        this.mPresenter = ItemHolder;
    }
    public void setListener(EmptyTrack Listener) {
        this.mViewModel = Listener;
    }
    public void setDevice(Device Device) {
        this.mDevice = Device;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags without reading them, so after any pass hasPendingBindings returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
