/*
 * Binds a change-password form: three password inputs, a save button, error and hint texts, a
 * container frame and a progress mask view. A PasswordChangeViewModel and the
 * ModifyPasswordFragment are bindable variables. Subclasses implement the two setters, and the
 * fields stay null until those setters are called.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.lk.modify_password.fragment.ModifyPasswordFragment;
import ru.dranovik.prizrak.screens.password.change.PasswordChangeViewModel;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public abstract class ModifyPasswordBinding extends ViewDataBinding {
    public final Button saveButton;
    public final View progressMask;
    public final FrameLayout containerFrame;
    public final TextView errorTextView;
    public final FixedTextInputEditText oldPasswordEditText;
    public final FixedTextInputEditText newPasswordEditText;
    public final FixedTextInputEditText newPasswordRepeatEditText;
    public final TextView editHint;

    protected PasswordChangeViewModel mViewModel;

    protected ModifyPasswordFragment mFragment;

    /**
     * Argument order must match what subclasses pass, from saveButton first to editHint last;
     * swapping two views of the same type, such as the three FixedTextInputEditText fields, still
     * compiles but binds the wrong inputs.
     */
    protected ModifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button saveButton, View progressMask, FrameLayout containerFrame, TextView errorTextView,
        FixedTextInputEditText oldPasswordEditText, FixedTextInputEditText newPasswordEditText,
        FixedTextInputEditText newPasswordRepeatEditText, TextView editHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.progressMask = progressMask;
        this.containerFrame = containerFrame;
        this.errorTextView = errorTextView;
        this.oldPasswordEditText = oldPasswordEditText;
        this.newPasswordEditText = newPasswordEditText;
        this.newPasswordRepeatEditText = newPasswordRepeatEditText;
        this.editHint = editHint;
    }

    public abstract void setViewModel(PasswordChangeViewModel viewModel);
    public abstract void setFragment(ModifyPasswordFragment fragment);

}
