/*
 * Holds the views of one event row, an icon, a title and a separator, together with the device,
 * event and selection-listener variables those views are bound from. The binding logic itself
 * belongs to a subclass.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.EventSelectListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public abstract class DeviceEventBinding extends ViewDataBinding {
    // variables
    @Nullable

    protected Device device;
    @Nullable

    protected IEvent event;
    @Nullable

    protected EventSelectListener viewModel;
    // views
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final View separator;

    /**
     * No setter is declared here for the three variables, so assigning them is left to subclasses.
     */
    protected DeviceEventBinding(Object bindingComponent, android.view.View root, int localFieldCount, ImageView icon, TextView title, View separator) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.separator = separator;
    }

}
