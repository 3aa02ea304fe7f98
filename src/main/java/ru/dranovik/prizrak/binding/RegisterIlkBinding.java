/*
 * Abstract binding for a registration form with email, password and confirmation inputs, a
 * register button, and title and message texts. Subclasses implement setFragment and setViewModel
 * to fill the protected fragment and mViewModel fields.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.lk.login_register.fragment.RegisterILKFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public abstract class RegisterIlkBinding extends ViewDataBinding {
    public final Button registerButton;
    public final View formDivider;
    public final FixedTextInputEditText emailInput;
    public final FrameLayout passwordLayout;
    public final FixedTextInputEditText passwordInput;
    public final FixedTextInputEditText confirmInput;
    public final TextView titleView;
    protected ru.dranovik.prizrak.screens.auth.model.AuthViewModel mViewModel;
    public final TextView messageView;
    protected RegisterILKFragment fragment;
    /**
     * Each of the eight views is stored in the field of the same name. Three parameters share the
     * FixedTextInputEditText type and two share TextView, so a subclass that swaps them still
     * compiles; the order here must be kept.
     */
    protected  RegisterIlkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button registerButton
        , View formDivider
        , FixedTextInputEditText emailInput
        , FrameLayout passwordLayout
        , FixedTextInputEditText passwordInput
        , FixedTextInputEditText confirmInput
        , TextView titleView
        , TextView messageView
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.registerButton = registerButton;
        this.formDivider = formDivider;
        this.emailInput = emailInput;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.titleView = titleView;
        this.messageView = messageView;
    }
    public abstract void setFragment(RegisterILKFragment Fragment);
    public abstract void setViewModel(ru.dranovik.prizrak.screens.auth.model.AuthViewModel ViewModel);
}
