/*
 * Links a login form to an AuthViewModel and a LoginILKfromNilkFragment. The form has login and
 * password inputs, a title, a background view and a login button. The view references are final
 * and set once by the constructor. The view model and fragment are supplied later through abstract
 * setters that a concrete subclass implements, so both are null until then. Both inputs use the
 * project's FixedTextInputEditText type.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.auth.model.AuthViewModel;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.LoginILKfromNilkFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public abstract class LoginIlkFromNilkBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button loginButton;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final FixedTextInputEditText loginInput;
    @NonNull
    public final FrameLayout inputLayout;
    @NonNull
    public final FixedTextInputEditText passwordInput;
    @NonNull
    public final TextView titleView;
    // variables
    @Nullable
    protected AuthViewModel viewModel;
    @Nullable
    protected LoginILKfromNilkFragment fragment;
    protected LoginIlkFromNilkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button loginButton
        , View backgroundView
        , FixedTextInputEditText loginInput
        , FrameLayout inputLayout
        , FixedTextInputEditText passwordInput
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.backgroundView = backgroundView;
        this.loginInput = loginInput;
        this.inputLayout = inputLayout;
        this.passwordInput = passwordInput;
        this.titleView = titleView;
    }

    /**
     * Attaches the AuthViewModel the layout reads from; it is nullable, so the binding must cope
     * with having no view model.
     */
    public abstract void setViewModel(@Nullable AuthViewModel ViewModel);

    public abstract void setFragment(@Nullable LoginILKfromNilkFragment Fragment);
}
