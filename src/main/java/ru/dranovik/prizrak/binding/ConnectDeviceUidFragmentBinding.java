/*
 * Declares the views and variables of a uid entry layout: a button, a container, a
 * FixedTextInputEditText, its TextInputLayout and a hint text. It also holds the fragment and the
 * DeviceFormViewModel that a subclass binds to these views through the two abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.prizrak.views.FixedTextInputEditText;

public abstract class ConnectDeviceUidFragmentBinding extends ViewDataBinding {
    protected ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceUidFragment fragment;
    protected ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel viewModel;
    public final android.widget.Button button;
    public final android.widget.LinearLayout container;
    public final ru.dranovik.prizrak.views.FixedTextInputEditText uidInput;
    public final com.google.android.material.textfield.TextInputLayout uidLayout;
    public final android.widget.TextView hintText;
    /**
     * The view arguments come in a different order from the fields, with container last, and each
     * is stored in its field by name. root and the count of observable fields go to
     * ViewDataBinding unchanged.
     */
    protected ConnectDeviceUidFragmentBinding(Object bindingComponent, View root, int localFieldCount, Button button,
        FixedTextInputEditText uidInput, TextInputLayout uidLayout, TextView hintText, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.container = container;
        this.uidInput = uidInput;
        this.uidLayout = uidLayout;
        this.hintText = hintText;

    }
    public abstract void setFragment(ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceUidFragment Fragment);
    public abstract void setViewModel(ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel ViewModel);
}
