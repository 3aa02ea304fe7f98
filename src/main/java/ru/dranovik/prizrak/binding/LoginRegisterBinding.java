/*
 * Holds final references to a login form's views: three FixedTextInputEditText fields, a
 * LoginRegisterTabs control and an error text. It declares two bindable variables, a
 * LoginRegisterFragment and an AuthViewModel, that only a subclass assigns through setFragment and
 * setViewModel.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.auth.model.AuthViewModel;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.LoginRegisterFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;
import ru.dranovik.prizrak.views.LoginRegisterTabs;

public abstract class LoginRegisterBinding extends ViewDataBinding {
    public final FixedTextInputEditText loginField;

    protected LoginRegisterFragment fragment;

    public final LoginRegisterTabs tabs;

    /**
     * Written only by a subclass's setViewModel.
     */
    protected AuthViewModel viewModel;

    public final FixedTextInputEditText passwordField;

    public final FixedTextInputEditText confirmField;

    public final TextView errorText;

    /**
     * The three text fields share one type, so the argument order loginField, passwordField,
     * confirmField must match the caller's or the fields are silently swapped.
     */
    protected LoginRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   FixedTextInputEditText loginField,
                                   LoginRegisterTabs tabs,
                                   FixedTextInputEditText passwordField,
                                   FixedTextInputEditText confirmField,
                                   TextView errorText
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.loginField = loginField;
        this.tabs = tabs;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.errorText = errorText;
    }

    public abstract void setFragment(LoginRegisterFragment fragment);

    public abstract void setViewModel(AuthViewModel viewModel);

}
