/*
 * Declares three protected variables for a device details layout: an EmptyTrack view model, a
 * Device and a TrackSelectListener presenter. It exposes no view fields and no setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.EmptyTrack;
import ru.dranovik.prizrak.screens.track.events.TrackSelectListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public abstract class DeviceDetailsBinding extends ViewDataBinding {
    /**
     * All three variables start as null, and nothing in this class assigns them.
     */
    protected EmptyTrack mViewModel;
    protected Device mDevice;
    protected TrackSelectListener mPresenter;

    protected DeviceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
