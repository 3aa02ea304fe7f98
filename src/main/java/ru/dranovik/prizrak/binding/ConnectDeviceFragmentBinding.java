/*
 * Abstract binding for the connect-device screen that keeps a background view, a title and three
 * nested bindings for included layouts, each with its own views and variables. A subclass supplies
 * the references through the constructor and implements the setters for the ConnectDeviceFragment
 * and DeviceFormViewModel variables.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceFragment;

public abstract class ConnectDeviceFragmentBinding extends ViewDataBinding {

    protected ConnectDeviceFragment fragment;
    protected DeviceFormViewModel viewModel;
    public final View background;
    /**
     * A nested layout's views are reached through these, for example rightButton.saveButton from
     * AddDeviceBinding.
     */
    public final ConnectDeviceBinding leftButton;
    public final AddDeviceBinding rightButton;
    public final IncludeConnectDeviceFromBarcode3Binding deviceList;
    public final TextView title;

    protected ConnectDeviceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           View background, ConnectDeviceBinding leftButton, AddDeviceBinding rightButton,
                                           IncludeConnectDeviceFromBarcode3Binding deviceList, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.deviceList = deviceList;
        this.title = title;
    }

    public abstract void setFragment(ConnectDeviceFragment fragment);

    public abstract void setViewModel(DeviceFormViewModel viewModel);

}
