/*
 * Declares the password-restore screen's views, including the email input and a submit button, and
 * two variables: a CodeConfirmViewModel and the RestorePasswordILKFragment that owns the screen.
 * Subclasses supply both setters and the binding logic.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.auth.model.CodeConfirmViewModel;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.RestorePasswordILKFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public abstract class RestorePasswordBinding extends ViewDataBinding {
    // variables
    @Nullable

    protected CodeConfirmViewModel viewModel;
    @Nullable

    protected RestorePasswordILKFragment fragment;
    // views
    @NonNull
    public final Button submitButton;
    @NonNull
    public final View divider;
    @NonNull
    public final FixedTextInputEditText emailInput;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    /**
     * localFieldCount goes to ViewDataBinding. The six views are stored unchanged under the fields
     * of the same position.
     */
    protected RestorePasswordBinding(Object bindingComponent, android.view.View root, int localFieldCount, Button submitButton, View divider, FixedTextInputEditText emailInput, FrameLayout progressContainer, TextView titleText, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.divider = divider;
        this.emailInput = emailInput;
        this.progressContainer = progressContainer;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    /**
     * null is accepted and detaches the fragment.
     */
    public abstract void setFragment(@Nullable RestorePasswordILKFragment Fragment);

    /**
     * null is accepted, leaving no view model for the subclass to bind.
     */
    public abstract void setViewModel(@Nullable CodeConfirmViewModel ViewModel);

}
