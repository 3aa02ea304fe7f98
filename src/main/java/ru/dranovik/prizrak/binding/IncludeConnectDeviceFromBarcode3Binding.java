/*
 * Base class for a phone-entry form binding. It holds a submit button, a phone input layout with
 * its edit text, a title text and the container, plus a ConnectDeviceFragment and a
 * DeviceFormViewModel. IncludeConnectDeviceFromBarcode3BindingImpl stores and reads these when it
 * binds views and handles taps.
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

public abstract class IncludeConnectDeviceFromBarcode3Binding extends ViewDataBinding {
  public final Button submitButton;

  public final TextInputLayout phoneLayout;

  public final TextView titleText;

  public final FixedTextInputEditText phoneEdit;

  public final LinearLayout container;

  protected ConnectDeviceFragment mFragment;

  protected DeviceFormViewModel mViewModel;

  protected IncludeConnectDeviceFromBarcode3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, TextInputLayout phoneLayout, TextView titleText,
      FixedTextInputEditText phoneEdit, LinearLayout container) {
    // Stores the view references exactly as the subclass cast them from its bindings array; all
    // are final, so none can be swapped later.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.phoneLayout = phoneLayout;
    this.titleText = titleText;
    this.phoneEdit = phoneEdit;
    this.container = container;
  }

  public abstract void setFragment(ConnectDeviceFragment fragment);

  public abstract void setViewModel(DeviceFormViewModel viewModel);
}
