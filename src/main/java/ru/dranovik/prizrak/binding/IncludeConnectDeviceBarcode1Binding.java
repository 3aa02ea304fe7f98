/*
 * Abstract binding for a code-entry form with a submit button, a code input inside a
 * TextInputLayout, a hint text and a content layout. Subclasses implement setViewModel and
 * setFragment to store the DeviceFormViewModel and ConnectDeviceUidFragment in the protected
 * fields.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceUidFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public abstract class IncludeConnectDeviceBarcode1Binding extends ViewDataBinding {
    public final Button submitButton;
    public final TextInputLayout codeInputLayout;
    public final TextView codeHint;
    public final LinearLayout contentLayout;
    protected DeviceFormViewModel viewModel;
    protected ConnectDeviceUidFragment fragment;
    public final FixedTextInputEditText codeInput;
    /**
     * Arguments are stored by name. A subclass constructor must follow this parameter order, not
     * the field order, in which contentLayout and codeInput sit apart.
     */
    protected  IncludeConnectDeviceBarcode1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , TextInputLayout codeInputLayout
        , TextView codeHint
        , LinearLayout contentLayout
        , FixedTextInputEditText codeInput
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.submitButton = submitButton;
        this.codeInputLayout = codeInputLayout;
        this.codeHint = codeHint;
        this.contentLayout = contentLayout;
        this.codeInput = codeInput;
    }
    public abstract void setViewModel(DeviceFormViewModel ViewModel);
    public abstract void setFragment(ConnectDeviceUidFragment Fragment);
}
