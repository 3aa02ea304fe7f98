/*
 * Abstract binding for a track info row. It exposes the title, subtitle, value, unit, icon, status
 * icon and divider views, and keeps Device, Track and TrackSelectListener variables as protected
 * fields with no setters declared here.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public abstract class DeviceTrackInfoBinding extends ViewDataBinding {
    public final TextView titleView;
    protected Device device;
    protected ru.dranovik.prizrak.screens.track.events.TrackSelectListener viewState;
    public final TextView valueView;
    public final ImageView statusIconView;
    public final TextView subtitleView;
    public final ImageView iconView;
    protected Track track;
    public final TextView unitView;
    public final View divider;
    /**
     * Subclasses must pass the views in this parameter order, which differs from the field
     * declaration order. Four TextViews appear here, so a misordered call still compiles; each
     * argument is stored unchanged.
     */
    protected  DeviceTrackInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , ImageView iconView
        , TextView subtitleView
        , ImageView statusIconView
        , TextView valueView
        , TextView unitView
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.statusIconView = statusIconView;
        this.valueView = valueView;
        this.unitView = unitView;
        this.divider = divider;
    }
}
