/*
 * Installs a phone-text listener on a PhoneEditText for data binding, merging an optional caller
 * listener with an InverseBindingListener and swapping out whatever listener an earlier bind
 * added.
 */
package ru.dranovik.prizrak.views;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ListenerUtil;

import ru.dranovik.black.R;

public class PhoneEditTextBinder {
    public static void bindPhoneChangedListener(final PhoneEditText phoneEditText,
                                                final PhoneEditText.PhoneTextListener listener,
                                                final InverseBindingListener newListener) {
        PhoneEditText.PhoneTextListener newPhoneListener = listener;
        if (newListener != null) {
            final PhoneEditText.PhoneTextListener oldListener = listener;
            // The caller's listener runs first, then data binding is told the value changed.
            newPhoneListener = new PhoneEditText.PhoneTextListener() {
                @Override
                public void onPhoneTextChanged(PhoneEditText phoneView, String value) {
                    if (oldListener != null) {
                        oldListener.onPhoneTextChanged(phoneView, value);
                    }
                    newListener.onChange();
                }
            };
        }
        // trackListener remembers this listener under the tag on the view and returns the one
        // stored before, which is removed so rebinding replaces listeners rather than stacking
        // them.
        final PhoneEditText.PhoneTextListener previousListener = ListenerUtil.trackListener(phoneEditText, newPhoneListener, R.id.OnPhoneChangedListener);
        if (previousListener != null) {
            phoneEditText.removeListener(previousListener);
        }
        if (newPhoneListener != null) {
            phoneEditText.addListener(newPhoneListener);
        }
    }
}
