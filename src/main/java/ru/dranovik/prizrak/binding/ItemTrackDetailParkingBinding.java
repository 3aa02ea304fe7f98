/*
 * Binds one parking row in a track detail list: a divider image, a title text and a plain view.
 * The device, the event and a selection listener are kept as protected variables for subclasses to
 * fill.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.EventSelectListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public abstract class ItemTrackDetailParkingBinding extends ViewDataBinding {
    /**
     * No setters are declared, so these three stay null unless a subclass assigns them.
     */
    protected Device device;
    protected IEvent event;
    protected EventSelectListener itemModel;
    public final ImageView dividerView;
    public final TextView titleView;
    public final View view;

    protected ItemTrackDetailParkingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView dividerView, TextView titleView, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.view = view;
    }
}
