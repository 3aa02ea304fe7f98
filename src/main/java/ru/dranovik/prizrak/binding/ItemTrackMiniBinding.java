/*
 * Abstract binding for a compact track row with two icons, three text lines and a separator, plus
 * three protected variables: a Device, a Track and a TrackSelectListener held as viewModel.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.TrackSelectListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public abstract class ItemTrackMiniBinding extends ViewDataBinding {

    /**
     * This class declares no setters, so each variable stays null until a subclass assigns it.
     */
    protected Device device;
    public final ImageView startIcon;
    public final ImageView endIcon;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public final View separator;
    protected Track track;
    protected TrackSelectListener viewModel;

    /**
     * Views are stored by position; the three TextView parameters can be swapped without a compile
     * error.
     */
    protected ItemTrackMiniBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView startIcon,
                                  ImageView endIcon, TextView primaryText, TextView secondaryText, TextView tertiaryText,
                                  View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.separator = separator;
    }

}
