/*
 * Binds a frame holding one text view to an EventDateSubHeader item. Whenever the item changes or
 * all bindings are invalidated, the item is passed to DeviceEventBindings.bindSubHeader for the
 * text view. Setters record a dirty bit under the object lock and request a rebind.
 * executeBindings later takes and clears the bits and applies only the work they mark. The Device
 * variable is stored, but no binding reads it.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.EventDateSubHeader;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class DeviceBindingImpl extends DeviceBinding {

    /**
     * There are no included layouts and no views looked up by id only, so mapBindings finds both
     * views through their binding tags: index 0 is the root frame and index 1 is the text view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout rootLayout;
    private final TextView titleView;

    public DeviceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
        mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero, so nothing is observed and onFieldChange has nothing to
        // report.
        super(bindingComponent, root, 0
            );
        this.rootLayout = ((FrameLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.titleView = ((TextView) bindings[1]);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 marks the item as changed and 0x4 marks a full invalidation. This -1 initializer
     * runs before the constructor body, whose invalidateAll call then narrows the value to 0x4.
     */
    private long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 36 and 51 are the generated variable ids for item and device; any other id returns
        // false.
        if (36 == variableId) {
            setItem((EventDateSubHeader) variable);
        }
        else if (51 == variableId) {
            setDevice((Device) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@androidx.annotation.Nullable EventDateSubHeader Item) {
        // The item is kept in the inherited deviceCommands field, which executeBindings reads.
        this.deviceCommands = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setDevice(@androidx.annotation.Nullable Device Device) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.device = Device;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter that runs during
            // the bind sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.dranovik.prizrak.screens.track.events.EventDateSubHeader item = deviceCommands;
        // 0x5 is the item bit 0x1 plus the invalidation bit 0x4, so the header text is rebound
        // after setItem or invalidateAll. A null item is passed through as is.
        if ((dirtyFlags & 0x5L) != 0) {

                ru.dranovik.prizrak.screens.binding.DeviceEventBindings.bindSubHeader(this.titleView, item);
        }
    }
}
