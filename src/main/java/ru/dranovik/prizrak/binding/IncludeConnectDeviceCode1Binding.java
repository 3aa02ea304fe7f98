/*
 * Abstract binding base for a layout with a code-entry form. It exposes a submit button, a
 * TextInputLayout with its FixedTextInputEditText, a hint TextView and a content LinearLayout,
 * each assigned once in the constructor. It also holds a DeviceFormViewModel and a
 * ConnectDeviceByCodeFragment, which subclasses store through the two abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceByCodeFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public abstract class IncludeConnectDeviceCode1Binding extends ViewDataBinding {

    public final Button submitButton;
    public final TextInputLayout codeInputLayout;
    public final TextView codeHint;
    public final FixedTextInputEditText codeInput;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Both fields are null until a subclass setter stores them. Being protected lets the
     * subclass's binding code read them.
     */
    protected DeviceFormViewModel viewModel;
    protected ConnectDeviceByCodeFragment fragment;

    protected IncludeConnectDeviceCode1Binding(Object object, View view, int i, Button submitButton,
                                          TextInputLayout codeInputLayout, TextView codeHint, FixedTextInputEditText codeInput, LinearLayout contentLayout) {
        // i is forwarded as ViewDataBinding's count of observed local fields.
        super(object, view, i);
        this.submitButton = submitButton;
        this.codeInputLayout = codeInputLayout;
        this.codeHint = codeHint;
        this.codeInput = codeInput;
        this.contentLayout = contentLayout;
    }

    /**
     * The subclass decides which views refresh when the view model is replaced.
     */
    public abstract void setViewModel(DeviceFormViewModel viewModel);

    public abstract void setFragment(ConnectDeviceByCodeFragment fragment);
}
