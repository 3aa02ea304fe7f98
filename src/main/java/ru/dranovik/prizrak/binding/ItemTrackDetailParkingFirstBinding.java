/*
 * Abstract data binding base that exposes an icon, a title text and two divider views as public
 * final fields, set once in the constructor. It also holds protected Device, IEvent and
 * EventSelectListener variables for a subclass to bind.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.EventSelectListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public abstract class ItemTrackDetailParkingFirstBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView titleText;
    public final View firstDivider;
    public final View secondDivider;

    protected Device device;

    protected IEvent event;

    protected EventSelectListener viewModel;

    /**
     * Views arrive by position in the order icon, title, first divider, second divider; the two
     * dividers share a type, so swapping them still compiles.
     */
    protected ItemTrackDetailParkingFirstBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon,
                                  TextView titleText, View firstDivider, View secondDivider) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }
}
