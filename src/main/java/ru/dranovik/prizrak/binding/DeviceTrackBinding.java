/*
 * Holds the views of a track row and three variable slots: a Track, a Device and a
 * TrackSelectListener. The views are a name text, a value text, a status image and top and bottom
 * dividers. The constructor forwards its first three arguments to ViewDataBinding and stores each
 * view in a final field.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.TrackSelectListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public abstract class DeviceTrackBinding extends ViewDataBinding {
    /**
     * This class declares no setters for these slots, so only a subclass or code in the same
     * package can write them.
     */
    protected Track track;
    protected TrackSelectListener viewModel;
    protected Device device;
    public final TextView nameText;
    public final View dividerTop;
    public final ImageView statusImage;
    public final TextView valueText;
    public final View dividerBottom;

    protected DeviceTrackBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView nameText
            , View dividerTop
            , ImageView statusImage
            , TextView valueText
            , View dividerBottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.dividerTop = dividerTop;
        this.statusImage = statusImage;
        this.valueText = valueText;
        this.dividerBottom = dividerBottom;
    }

}
