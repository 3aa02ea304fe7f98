/*
 * Binds a track event row. The title, icon and subtitle text come from an IEvent, the icon can
 * also be set from a Device, and a click on the frame passes the event to an EventSelectListener.
 * None of the variables is observed, so views change only when a setter is called or the binding
 * is invalidated. Each setter sets one dirty bit and requests a rebind, and executeBindings
 * applies the views whose masks match.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.track.events.EventSelectListener;
import ru.dranovik.prizrak.screens.binding.DeviceEventBindings;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public class ItemTrackEventBindingImpl extends ItemTrackEventBinding implements ClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 handler, 0x2 event, 0x4 device, 0x8 full rebind. The initial -1 counts as pending
     * until invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1;

    private final FrameLayout frame;
    private final TextView titleView;
    private final ImageView iconView;
    private final TextView subtitleView;
    private final View.OnClickListener clickListener;

    public ItemTrackEventBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ItemTrackEventBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observable slots, so changes inside the event or device objects do not cause a
        // rebind.
        super(bindingComponent, view, 0
        );

        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);

        setRootTag(view);

        // Uses sourceID 1, the only source; onItemClicked does not check it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell the variable is not part of this
        // layout.
        if (25 == variableId) {
            setActionHandler((EventSelectListener) variable);
        } else if (36 == variableId) {
            setEvent((IEvent) variable);
        } else if (51 == variableId) {
            setDevice((Device) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Copies the handler to a local once, so a concurrent setActionHandler cannot null it between
     * the check and the call. The event is passed on as is, even when null.
     */
    @Override
    public final void onItemClicked(int sourceID, View view) {
        // localize variables for thread safety
        // actionHandler
        EventSelectListener actionHandler = this.selectListener;
        // event
        IEvent event = this.event;

        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = (actionHandler) != (null);

        if (actionHandlerJavaLangObjectNull) {
            actionHandler.onEventSelected(event);
        }
    }

    /**
     * Handles click in event list item
     */
    public void setActionHandler(EventSelectListener actionHandler) {
        this.selectListener = actionHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Binds device event list item
     */
    public void setEvent(IEvent event) {
        this.event = event;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Binds set device to a list item
     */
    public void setDevice(Device device) {
        this.device = device;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock makes setter calls during this pass
        // schedule a new one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String eventText = null;
        // field access
        EventSelectListener actionHandler = this.selectListener;
        IEvent event = this.event;
        Device device = this.device;
        long selectionFlags = dirtyFlags & 0x9L;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;
        // The click binding is redone when the handler or a full rebind is dirty. The frame is
        // clickable only while a handler is set.
        if (selectionFlags != 0) {
            if (actionHandler != null) {
                actionHandlerJavaLangObjectNull = true;
            }
            if (selectionFlags != 0) {
                dirtyFlags |= actionHandlerJavaLangObjectNull ? 0x20L : 0x10L;
            }
        }
        long eventTextFlags = 0xaL & dirtyFlags;
        // 0xa (event or full rebind) drives the title, icon and subtitle together. A null event
        // leaves the subtitle null and is still passed to the title and icon helpers.
        if (eventTextFlags != 0 && event != null) {
            eventText = event.getText();
        }
        long deviceFlags = 0xcL & dirtyFlags;
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setOnClick(this.frame, clickListener, actionHandlerJavaLangObjectNull);
        }
        if (eventTextFlags != 0) {
            DeviceEventBindings.setEventTitle(this.titleView, event);
            DeviceEventBindings.setEventIcon(this.iconView, event);
            TextViewBindingAdapter.setText(this.subtitleView, eventText);
        }
        // Runs after setEventIcon on the same iconView, so when the event and device are both
        // dirty the device call comes last.
        if (deviceFlags != 0) {
            DeviceEventBindings.setDeviceIcon(this.iconView, device);
        }
    }

}
