/*
 * Binds one track event list item to an event, its device and a selection listener. It holds no
 * view references: only the root view goes to the superclass, and the three nullable variables are
 * left for subclasses.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.EventSelectListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public abstract class ItemTrackEventBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected IEvent event;
    @Nullable
    protected Device device;
    @Nullable
    protected EventSelectListener selectListener;

    protected ItemTrackEventBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
