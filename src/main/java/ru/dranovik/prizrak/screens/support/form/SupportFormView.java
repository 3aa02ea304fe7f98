/*
 * Inflates the support form layout, wires its three text fields and two buttons, and reports to a
 * SupportFormListener. Pressing send runs validate, which sets an error on each failing field's
 * layout. onSubmit gets the current texts only when every check passes and a listener is set.
 * Typing in a field clears that field's error. setProgressVisible shows or hides an overlay frame,
 * and nothing in this class calls it.
 */
package ru.dranovik.prizrak.screens.support.form;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.TextChangedWatcher;

public class SupportFormView {

    private View rootView;
    /**
     * Set through setListener; submit skips the callback while it is still null.
     */
    private SupportFormListener listener;

    private EditText emailField, nameField, messageField;

    private TextInputLayout emailLayout, nameLayout, messageLayout;

    private FrameLayout progressBar;

    public SupportFormView(LayoutInflater inflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the caller must add the view returned by getView to its own
        // container.
        rootView = inflater.inflate(R.layout.screen_support_form, viewGroup, false);

        emailField = rootView.findViewById(R.id.edtEmail);
        emailLayout = rootView.findViewById(R.id.lblEmail);

        nameField = rootView.findViewById(R.id.edtName);
        nameLayout = rootView.findViewById(R.id.lblName);

        messageField = rootView.findViewById(R.id.edtMessage);
        messageLayout = rootView.findViewById(R.id.lblMessage);

        progressBar = rootView.findViewById(R.id.frmProgressBar);

        // Each watcher clears only its own field's error, so an error set by validate stays until
        // the user edits that field.
        emailField.addTextChangedListener(new TextChangedWatcher(() -> clearEmailError()));
        nameField.addTextChangedListener(new TextChangedWatcher(() -> clearNameError()));
        messageField.addTextChangedListener(new TextChangedWatcher(() -> clearMessageError()));

        rootView.findViewById(R.id.back).setOnClickListener(v -> onBackClicked(v));
        rootView.findViewById(R.id.btnSendMessage).setOnClickListener(v -> onSendClicked(v));
    }

    private String getString(int resId) {
        return rootView.getContext().getString(resId);
    }

    /**
     * All checks run without an early return, so every invalid field shows its error on the same
     * press.
     */
    private boolean validate() {
        String email = emailField.getText().toString();
        String name = nameField.getText().toString();
        String message = messageField.getText().toString();

        boolean noErrors = true;
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailLayout.setError(getString(R.string.support_return_email_or_phone_hint));
            noErrors = false;
        }

        if (TextUtils.isEmpty(name)) {
            nameLayout.setError(getString(R.string.prease_fill_field));
            noErrors = false;
        }

        if (TextUtils.isEmpty(message)) {
            messageLayout.setError(getString(R.string.prease_fill_field));
            noErrors = false;
        }

        // This runs after the empty check, so for an empty message this error replaces the
        // previous one; for example "hello" (5 characters) fails here, and a 10-character text
        // passes.
        if (message.length() < 10) {
            messageLayout.setError(getString(R.string.please_write_more));
            noErrors = false;
        }

        return noErrors;
    }

    private void clearEmailError() {
        emailLayout.setError(null);
    }

    private void clearNameError() {
        nameLayout.setError(null);
    }

    private void clearMessageError() {
        messageLayout.setError(null);
    }

    private void onBackClicked(View view) {
        listener.onBack();
    }

    private void onSendClicked(View view) {
        submit();
    }

    /**
     * The texts are read again after validation, with the same values validate just checked.
     */
    private void submit() {
        if (validate()) {
            if (listener != null) {
                listener.onSubmit(emailField.getText().toString(),
                        nameField.getText().toString(),
                        messageField.getText().toString());
            }
        }
    }

    public View getView() {
        return rootView;
    }

    public void setListener(SupportFormListener listener) {
        this.listener = listener;
    }

    /**
     * GONE takes the overlay out of the layout instead of only making it invisible.
     */
    public void setProgressVisible(boolean visible) {
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }
}
