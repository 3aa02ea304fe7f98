/*
 * Turns TextWatcher's three callbacks into one Runnable, for callers that only need to know that
 * the text changed and not what changed.
 */
package ru.dranovik.prizrak.core;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher with one callback, run on every change of the text.
 */
public class TextChangedWatcher implements TextWatcher {

    private final Runnable onChanged;

    public TextChangedWatcher(Runnable onChanged) {
        // A null Runnable is stored as is and then throws a NullPointerException at the first text
        // change.
        this.onChanged = onChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The Runnable runs inside onTextChanged, when the new characters are already in the text.
        // It is given none of the change details.
        onChanged.run();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
