/*
 * Holds typed references to the views of a device-UID connection layout and declares two
 * variables, a ConnectDeviceUidFragment and a DeviceFormViewModel, that a concrete subclass binds.
 * The constructor only forwards the binding component, root and observable-field count to
 * ViewDataBinding and stores the views, leaving the variables to the abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceUidFragment;

public abstract class ConnectDeviceUidBinding extends ViewDataBinding {
    protected ConnectDeviceUidFragment fragment;
    protected DeviceFormViewModel viewModel;
    public final View background;
    /**
     * Three of these fields are nested bindings for included layouts, so the views inside those
     * layouts are reached through these objects rather than through fields of this class.
     */
    public final IncludeConnectDeviceBarcode1Binding connectButton;
    public final ConnectDeviceUidFragmentBinding uidInput;
    public final AddDeviceBinding connectBar;
    public final TextView statusText;

    protected ConnectDeviceUidBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View background
            , IncludeConnectDeviceBarcode1Binding connectButton
            , ConnectDeviceUidFragmentBinding uidInput
            , AddDeviceBinding connectBar
            , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.connectButton = connectButton;
        this.uidInput = uidInput;
        this.connectBar = connectBar;
        this.statusText = statusText;
    }

    public abstract void setFragment(ConnectDeviceUidFragment fragment);

    public abstract void setViewModel(DeviceFormViewModel viewModel);

}
