/*
 * Declares the views of a track list row (title and subtitle texts, an icon and three dividers)
 * and holds a Device, a Track and a TrackSelectListener for a subclass to bind; no setters are
 * declared here.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public abstract class ItemTrackParckingInprogressBinding extends ViewDataBinding {
    protected Device device;
    protected Track track;
    protected ru.dranovik.prizrak.screens.track.events.TrackSelectListener trackModel;
    public final android.widget.TextView subtitleText;
    public final android.view.View footerDivider;
    public final android.widget.TextView titleText;
    public final android.view.View topDivider;
    public final android.widget.ImageView icon;
    public final android.view.View bottomDivider;
    /**
     * The text, icon and divider arguments come in a different order from the fields, and each is
     * stored by name. root and the count of observable fields go to ViewDataBinding.
     */
    protected ItemTrackParckingInprogressBinding(Object bindingComponent, View root, int localFieldCount, TextView subtitleText,
        View footerDivider, ImageView icon, View topDivider, TextView titleText, View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleText = subtitleText;
        this.footerDivider = footerDivider;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.icon = icon;
        this.bottomDivider = bottomDivider;

    }
}
