/*
 * Holds the views of the last password restore step as public final fields: password and
 * confirmation inputs, title and hint labels, the container, the divider and the submit button. It
 * also keeps the RestorePasswordFinishILKFragment and PasswordChangeViewModel it is bound to.
 * Subclasses pass the views to the constructor and implement both setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.auth.model.PasswordChangeViewModel;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.RestorePasswordFinishILKFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public abstract class RestorePasswordFinishBinding extends ViewDataBinding {
  /**
   * Both start null and are protected, so subclasses or classes in this package assign them, with
   * the abstract setters as the declared route.
   */
  protected RestorePasswordFinishILKFragment fragment;
  protected PasswordChangeViewModel viewModel;
  public final Button submitButton;
  public final View divider;

  public final FrameLayout container;

  public final TextView titleLabel;

  public final FixedTextInputEditText passwordInput;

  public final FixedTextInputEditText confirmInput;

  public final TextView hintLabel;

  /**
   * Each view is stored as passed, and the slot count goes to ViewDataBinding. The fields are
   * final, so a null view stays null.
   */
  protected RestorePasswordFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, View divider, FrameLayout container, TextView titleLabel,
      FixedTextInputEditText passwordInput, FixedTextInputEditText confirmInput,
      TextView hintLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.divider = divider;
    this.container = container;
    this.titleLabel = titleLabel;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.hintLabel = hintLabel;
  }

  public abstract void setFragment(
      RestorePasswordFinishILKFragment fragment);

  public abstract void setViewModel(PasswordChangeViewModel viewModel);
}
