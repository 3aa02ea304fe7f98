/*
 * Abstract view-holder base: a subclass passes four views, which are stored in final fields right
 * after the base binding is built, and its own code assigns the three protected variables.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.EventSelectListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

/**
 * Holds four views and three protected variables for a subclass: an EventSelectListener, a Device
 * and an IEvent. No setters are declared here.
 */
public abstract class ItemTrackDetailLastBinding extends ViewDataBinding {

    /**
     * Arguments are matched by position, so swapping two views of the same type would silently
     * bind them to the wrong fields.
     */
    protected ItemTrackDetailLastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconImage
        , android.widget.TextView nameText
        , android.view.View topDivider
        , android.view.View bottomDivider
    ) {
        // The local field count sets how many observable registration slots the base binding
        // reserves.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * These start null until a subclass assigns them.
     */
    protected EventSelectListener viewModel;
    protected Device device;
    protected IEvent event;

    public final android.widget.ImageView iconImage;
    public final android.widget.TextView nameText;
    public final android.view.View topDivider;
    public final android.view.View bottomDivider;
}
