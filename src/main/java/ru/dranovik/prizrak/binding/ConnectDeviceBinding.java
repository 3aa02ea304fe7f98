/*
 * Declares the data-binding base for the connect-device form, holding final references to its
 * connect button, the device-id and serial inputs with their layouts, the title and the content
 * container. It also keeps the fragment and view model that the layout binds to. The constructor
 * hands the binding component, root and observed-field count to ViewDataBinding and stores each
 * view as given, and subclasses supply the two setters that receive the fragment and view model.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public abstract class ConnectDeviceBinding extends ViewDataBinding {
    public final Button connectButton;
    public final FixedTextInputEditText deviceIdInput;
    public final TextInputLayout deviceIdLayout;
    public final TextInputLayout serialLayout;
    public final TextView titleText;
    protected ConnectDeviceFragment fragment;
    protected DeviceFormViewModel viewModel;
    public final FixedTextInputEditText serialInput;
    public final LinearLayout contentLayout;

    /**
     * The view arguments are stored without null checks, so a caller must pass every view already
     * found in the inflated layout.
     */
    protected ConnectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button connectButton, FixedTextInputEditText deviceIdInput, TextInputLayout deviceIdLayout,
            TextInputLayout serialLayout, TextView titleText, FixedTextInputEditText serialInput,
            LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectButton = connectButton;
        this.deviceIdInput = deviceIdInput;
        this.deviceIdLayout = deviceIdLayout;
        this.serialLayout = serialLayout;
        this.titleText = titleText;
        this.serialInput = serialInput;
        this.contentLayout = contentLayout;
    }

    public abstract void setFragment(ConnectDeviceFragment fragment);

    public abstract void setViewModel(DeviceFormViewModel viewModel);

}
