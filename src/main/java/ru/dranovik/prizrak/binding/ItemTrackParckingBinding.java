/*
 * Abstract binding for a track parking row with title, value, label and detail text views, an icon
 * and three divider views. Its Device, Track and TrackSelectListener variables are protected
 * fields with no setters declared here.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public abstract class ItemTrackParckingBinding extends ViewDataBinding {
    public final TextView titleView;
    public final View divider;
    protected Device device;
    public final TextView valueView;
    protected ru.dranovik.prizrak.screens.track.events.TrackSelectListener viewState;
    public final ImageView iconView;
    public final View divider2;
    public final TextView labelView;
    public final TextView detailView;
    public final View footerDivider;
    protected Track track;
    /**
     * A subclass passes the views in this order, and each is stored unchanged. divider, divider2
     * and footerDivider are all plain Views, as are four TextViews, so a subclass passing them by
     * position must keep this order.
     */
    protected  ItemTrackParckingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , View divider
        , TextView valueView
        , ImageView iconView
        , View divider2
        , TextView labelView
        , TextView detailView
        , View footerDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.titleView = titleView;
        this.divider = divider;
        this.valueView = valueView;
        this.iconView = iconView;
        this.divider2 = divider2;
        this.labelView = labelView;
        this.detailView = detailView;
        this.footerDivider = footerDivider;
    }
}
