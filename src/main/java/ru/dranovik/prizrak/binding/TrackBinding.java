/*
 * Holds the views of one track row, an icon, a label, a value and a unit, plus the device, track
 * and selection-listener variables they are bound from. The binding logic belongs to a subclass.
 */
package ru.dranovik.prizrak.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.TrackSelectListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public abstract class TrackBinding extends ViewDataBinding {
    // variables
    @Nullable

    protected Device device;
    @Nullable

    protected Track track;
    @Nullable

    protected TrackSelectListener viewModel;
    // views
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView unitView;

    /**
     * No setter is declared for device, track or viewModel; assigning them is left to subclasses.
     */
    protected TrackBinding(Object bindingComponent, android.view.View root, int localFieldCount, ImageView icon, TextView label, TextView valueView, TextView unitView) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
        this.valueView = valueView;
        this.unitView = unitView;
    }

}
