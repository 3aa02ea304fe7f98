/*
 * Abstract binding for the connect-by-code screen. It exposes a progress view and a message text,
 * plus two nested bindings, uidInput and actionButton, for included layouts. Subclasses implement
 * the two setters to store the DeviceFormViewModel and ConnectDeviceByCodeFragment.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceByCodeFragment;

public abstract class ConnectDeviceByCodeBinding extends ViewDataBinding {
    protected DeviceFormViewModel viewModel;
    public final View progressView;
    public final IncludeConnectDeviceCode1Binding uidInput;
    public final TextView messageView;
    public final AddDeviceBinding actionButton;
    protected ConnectDeviceByCodeFragment fragment;
    /**
     * actionButton comes before messageView in this parameter list, the reverse of the field
     * order, so a subclass must follow this list.
     */
    protected  ConnectDeviceByCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View progressView
        , IncludeConnectDeviceCode1Binding uidInput
        , AddDeviceBinding actionButton
        , TextView messageView
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.progressView = progressView;
        this.uidInput = uidInput;
        this.actionButton = actionButton;
        this.messageView = messageView;
    }
    public abstract void setViewModel(DeviceFormViewModel ViewModel);
    public abstract void setFragment(ConnectDeviceByCodeFragment Fragment);
}
