/*
 * Binds one list row to an IEvent and an EventSelectListener presenter. setEvent marks bit 0x2,
 * and executeBindings then sets the icon, the time text and the title from the event through
 * DeviceEventBindings and getText. A full refresh (0x8) does the same and also attaches the row's
 * click listener. A click sends the current event to the presenter, which is read at click time,
 * so setPresenter needs no view update.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.binding.DeviceEventBindings;
import ru.dranovik.prizrak.screens.track.events.EventSelectListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public class ItemTrackDetailParkingLastBindingImpl extends ItemTrackDetailParkingLastBinding
    implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The two vertical bar views are found by id into slots 4 and 5; they are only handed to
        // the superclass and never bound here.
        viewsWithIds.put(R.id.view_vert_bar, 4);
        viewsWithIds.put(R.id.view_vert_bar_white, 5);
    }
    // variables
    private long dirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;
    private final TextView titleText;
    // listeners
    private final View.OnClickListener mCallback1;

    public ItemTrackDetailParkingLastBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes,
            viewsWithIds));
    }

    private ItemTrackDetailParkingLastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2, 4 and 5 go to the superclass as the icon, the time text and the two bars;
        // slot 3 becomes the private title text.
        super(bindingComponent, root, 0, (ImageView) bindings[1],
            (TextView) bindings[2], (View) bindings[4],
            (View) bindings[5]);
        this.icon.setTag(null);
        this.timeText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit and is part of the event mask 0xa, so the first pass
            // fills the event views and also attaches the click listener.
            dirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 25, 36 and 51 select the presenter, the event and the device; any other id returns
        // false.
        if (25 == variableId) {
            setPresenter((EventSelectListener) variable);
        }
        else if (36 == variableId) {
            setEvent((IEvent) variable);
        }
        else if (51 == variableId) {
            setDevice((Device) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(EventSelectListener Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x1 is in no mask that executeBindings tests, so a new presenter changes no
            // view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setEvent(IEvent Event) {
        this.mEvent = Event;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public void setDevice(Device Device) {
        this.mDevice = Device;
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        EventSelectListener presenter = mPresenter;
        IEvent event = mEvent;
        // The event is passed even when it is null; only a missing presenter drops the click.
        if (presenter != null) {
            presenter.onEventSelected(event);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String eventName = null;
        IEvent event = mEvent;
        // 0xa combines the event bit 0x2 and the full-refresh bit 0x8. Example: after setEvent
        // alone the flags are 0x2, so the icon, time and title update but the click listener is
        // not reattached.
        long eventDirty = 0xaL & dirtyFlags;
        if (eventDirty != 0 && event != null) {
            eventName = event.getText();
        }
        // batch finished
        if (eventDirty != 0) {
            DeviceEventBindings.setEventIcon(this.icon, event);
            DeviceEventBindings.setEventText(this.timeText, event);
            // With a null event, eventName stays null and the title is set to null, while the icon
            // and time adapters receive the null event.
            TextViewBindingAdapter.setText(this.titleText, eventName);
        }
        if (((dirtyFlags & 0x8L) != 0)) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered here, so field changes never request a rebind.
        return false;
    }
}
