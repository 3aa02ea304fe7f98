/*
 * Abstract data binding for a device form: it keeps final references to seven views of the
 * inflated layout and two bindable variables, a DeviceConnectionCallbacks and a
 * DeviceFormViewModel. A concrete subclass passes the views into the constructor and implements
 * the two setters, which supply the variables the bindings work with.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel;
import ru.dranovik.prizrak.screens.devices.fragment.DeviceConnectionCallbacks;
import ru.dranovik.prizrak.views.FixedTextInputEditText;
import ru.dranovik.prizrak.views.ShadowLayout;
import ru.dranovik.prizrak.views.devicecolorselector.DeviceColorSelectorView;

public abstract class AddDeviceBinding extends ViewDataBinding {

    /**
     * Null until the matching setter below assigns it.
     */
    protected DeviceConnectionCallbacks fragment;
    protected DeviceFormViewModel viewModel;
    public final Button saveButton;
    public final DeviceColorSelectorView colorSelector;
    public final FixedTextInputEditText nameInput;
    public final ShadowLayout shadowContainer;
    public final TextInputLayout nameLayout;
    public final TextView titleText;
    public final LinearLayout container;

    /**
     * The superclass receives the component, root view and count of observed local fields before
     * any view field is set; the view fields are final, so these references last for the binding's
     * life.
     */
    protected AddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, Button saveButton,
                               DeviceColorSelectorView colorSelector, FixedTextInputEditText nameInput,
                               ShadowLayout shadowContainer, TextInputLayout nameLayout, TextView titleText,
                               LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.colorSelector = colorSelector;
        this.nameInput = nameInput;
        this.shadowContainer = shadowContainer;
        this.nameLayout = nameLayout;
        this.titleText = titleText;
        this.container = container;
    }

    public abstract void setFragment(DeviceConnectionCallbacks fragment);

    public abstract void setViewModel(DeviceFormViewModel viewModel);

}
