/*
 * Keeps the views of the last parking row in a track's event list: an icon, a time label, and
 * dividers above and below. It also holds the device, the event and a selection listener as bind
 * targets.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.EventSelectListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public abstract class ItemTrackDetailParkingLastBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView timeText;
    public final View topDivider;
    public final View bottomDivider;
    /**
     * No setters are declared for these three fields, so only subclasses assign them. Until then
     * they stay null.
     */
    protected Device mDevice;
    protected IEvent mEvent;
    protected EventSelectListener mPresenter;

    protected ItemTrackDetailParkingLastBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView timeText, View topDivider, View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.timeText = timeText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
