/*
 * Holds the views of a login change form as public final fields: the login and password inputs,
 * the login input layout, two labels, the container, the divider and the save button. It also
 * keeps the ModifyLoginFragment and ContactChangeViewModel that the form is bound to. Concrete
 * subclasses supply every view through the constructor and implement the two setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.prizrak.screens.contact.change.ContactChangeViewModel;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public abstract class ModifyLoginBinding extends ViewDataBinding {
  /**
   * Both start null. Being protected, they are assigned only by subclasses or classes in this
   * package, and the abstract setters below are the declared route.
   */
  protected ru.dranovik.prizrak.screens.lk.modify_login.fragment.ModifyLoginFragment fragment;
  protected ContactChangeViewModel viewModel;
  public final Button saveButton;
  public final View divider;
  public final FixedTextInputEditText loginInput;

  public final FrameLayout container;

  public final TextInputLayout loginInputLayout;

  public final TextView loginLabel;

  public final FixedTextInputEditText passwordInput;

  public final TextView hintLabel;


  /**
   * Stores each view as given and hands the observable slot count to ViewDataBinding. The fields
   * are final, so a view cannot be swapped after construction.
   */
  protected ModifyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, View divider, FixedTextInputEditText loginInput, FrameLayout container,
      TextInputLayout loginInputLayout, TextView loginLabel, FixedTextInputEditText passwordInput,
      TextView hintLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.divider = divider;
    this.loginInput = loginInput;
    this.container = container;
    this.loginInputLayout = loginInputLayout;
    this.loginLabel = loginLabel;
    this.passwordInput = passwordInput;
    this.hintLabel = hintLabel;
  }

  public abstract void setFragment(
      ru.dranovik.prizrak.screens.lk.modify_login.fragment.ModifyLoginFragment fragment);

  public abstract void setViewModel(ContactChangeViewModel viewModel);
}
