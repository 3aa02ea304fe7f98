/*
 * Declares the views of a removal form: two FixedTextInputEditText fields, a button, hint and
 * error texts, a divider and a container. It also holds an AuthViewModel and a RemoveILKFragment
 * that a subclass binds through the two abstract setters. The constructor only stores the views
 * and passes the rest to ViewDataBinding.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.lk.remove.fragment.RemoveILKFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public abstract class RemoveIlkBinding extends ViewDataBinding {
    protected ru.dranovik.prizrak.screens.auth.model.AuthViewModel viewModel;
    protected RemoveILKFragment fragment;
    public final android.view.View divider;
    public final android.widget.Button button;
    public final ru.dranovik.prizrak.views.FixedTextInputEditText inputField;
    public final android.widget.FrameLayout container;
    public final ru.dranovik.prizrak.views.FixedTextInputEditText secondInputField;
    public final android.widget.TextView hintText;
    public final android.widget.TextView errorText;
    /**
     * The argument order differs from the field order: button comes before divider, and the second
     * input comes after the hint. Each value is stored by name, so callers must keep to this
     * signature's order.
     */
    protected RemoveIlkBinding(Object bindingComponent, View root, int localFieldCount, Button button, View divider,
        FixedTextInputEditText inputField, FrameLayout container, TextView hintText, FixedTextInputEditText secondInputField, TextView errorText) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.button = button;
        this.inputField = inputField;
        this.container = container;
        this.secondInputField = secondInputField;
        this.hintText = hintText;
        this.errorText = errorText;

    }
    public abstract void setViewModel(ru.dranovik.prizrak.screens.auth.model.AuthViewModel ViewModel);
    public abstract void setFragment(ru.dranovik.prizrak.screens.lk.remove.fragment.RemoveILKFragment Fragment);
}
