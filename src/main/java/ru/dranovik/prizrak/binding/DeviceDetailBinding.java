/*
 * Holds the views of a device detail form as public final references: save button, title, color
 * selector, divider, name and phone inputs, two input layouts and three labels. It also keeps the
 * fragment and DeviceEditViewModel that the form is bound to. Concrete subclasses pass every view
 * into the constructor and implement the two setters, and callers reach the views directly through
 * the fields.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.prizrak.screens.device.form.DeviceEditViewModel;
import ru.dranovik.prizrak.views.FixedTextInputEditText;
import ru.dranovik.prizrak.views.PhoneEditText;
import ru.dranovik.prizrak.views.ShadowLayout;
import ru.dranovik.prizrak.views.devicecolorselector.DeviceColorSelectorView;

public abstract class DeviceDetailBinding extends ViewDataBinding {
  /**
   * Both start null. Because they are protected, only subclasses or classes in this package can
   * assign them, and the abstract setters below are the declared way to supply them.
   */
  protected ru.dranovik.prizrak.screens.devices.fragment.DeviceDetailFragment mFragment;
  protected DeviceEditViewModel viewModel;
  public final Button saveButton;
  public final TextView titleText;
  public final DeviceColorSelectorView colorSelector;
  public final View divider;

  public final FixedTextInputEditText nameInput;

  public final PhoneEditText phoneInput;

  public final ShadowLayout shadowLayout;

  public final TextInputLayout firstInputLayout;

  public final TextInputLayout secondInputLayout;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  /**
   * The local field count goes straight to ViewDataBinding, which sizes its table of observed
   * objects from it. Each view argument is stored as given, and the fields are final, so a null
   * argument leaves that field null for the binding's whole lifetime.
   */
  protected DeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, TextView titleText, DeviceColorSelectorView colorSelector, View divider,
      FixedTextInputEditText nameInput, PhoneEditText phoneInput, ShadowLayout shadowLayout,
      TextInputLayout firstInputLayout, TextInputLayout secondInputLayout, TextView firstLabel,
      TextView secondLabel, TextView thirdLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.colorSelector = colorSelector;
    this.divider = divider;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.shadowLayout = shadowLayout;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  public abstract void setFragment(
      ru.dranovik.prizrak.screens.devices.fragment.DeviceDetailFragment fragment);

  public abstract void setViewModel(DeviceEditViewModel viewModel);
}
