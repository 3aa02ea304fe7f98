/*
 * A TextWatcher that inserts a mask's fixed characters as the user types forward and leaves the
 * text alone while the user is deleting.
 */
package ru.dranovik.prizrak.views;

import android.text.Editable;
import android.text.TextWatcher;

public class PhoneMaskTextWatcher implements TextWatcher {
    private boolean formatting = false;
    private boolean deleting = false;

    private final String mask;

    public PhoneMaskTextWatcher(String mask) {
        this.mask = mask;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Fewer characters inserted than replaced means a deletion, so backspacing over a fixed
        // character doesn't re-add it.
        deleting = (count > after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    // While typing, fills in the mask's fixed characters; '#' marks a position for user input.
    @Override
    public void afterTextChanged(Editable s) {
        if(!formatting && !deleting) {
            // append and insert fire this watcher again; the flag makes that nested call do
            // nothing.
            formatting = true;
            int lengthNow = s.length();
            if(lengthNow < mask.length()) {
                if(mask.charAt(lengthNow) != '#') {
                    s.append(mask.charAt(lengthNow));
                } else if(mask.charAt(lengthNow - 1) != '#'){
                    s.insert(lengthNow - 1, mask, lengthNow - 1, lengthNow);
                }
            }
            formatting = false;
        }
    }
}
