/*
 * An EditText for phone entry that keeps a normalized copy of its text, containing only digits and
 * '+', and tells registered listeners whenever that copy changes. The system formatting watcher
 * inserts separators, but because those are stripped before comparison they never produce a second
 * notification. A '+' is inserted when the empty field is clicked or gains focus, and a layout
 * flag can limit the hint to focused state.
 */
package ru.dranovik.prizrak.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;

import ru.dranovik.black.R;

public class PhoneEditText extends AppCompatEditText {
    /**
     * Replaced in init by the hint set on the view.
     */
    private String hint = "+_(___)___-____";
    private String phone = "";
    private boolean hintOnFocus = false;
    /**
     * Listeners are notified in the order they were added.
     */
    private ArrayList<PhoneTextListener> listeners = new ArrayList<>();

    public PhoneEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Acts only on an empty field; it appends '+' and puts the cursor after it.
     */
    private void ensurePlusPrefix() {
        int l = getText().toString().length();
        if(l==0) {
            append("+");
            setSelection(getText().length());
        }
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            // Indices follow R.styleable.PhoneEditText: 0 is the hint-on-focus flag and 1 is
            // the initial phone.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PhoneEditText, 0, 0);
            try {
                phone = digitsOnly(a.getString(1));
                hintOnFocus = a.getBoolean(0, false);
            } finally {
                a.recycle();
            }
        }
        // Input type is set before the initial text, so the phone keyboard applies from the start.
        this.setInputType(InputType.TYPE_CLASS_PHONE);
        this.setText(phone);
        hint = getHint().toString();
        this.setOnClickListener(this::onViewClicked);
        this.setOnFocusChangeListener(this::onFocusChanged);
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Fires for user edits and for edits made by the formatting watcher alike. The
            // comparison on stripped text means only real digit or '+' changes reach listeners.
            // Example: "+12" reformatted to "+1 2" strips to "+12" again, so no notification is
            // sent.
            @Override
            public void afterTextChanged(Editable s) {
                String old = digitsOnly(s.toString());
                if (!PhoneEditText.this.phone.equals(old)) {
                    PhoneEditText.this.phone = old;
                    notifyListeners(old);
                }
            }
        });
        // Added after the normalizing watcher, so each edit is seen by that watcher before
        // formatting runs.
        addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    }

    private void onViewClicked(View v) {
        ensurePlusPrefix();
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            ensurePlusPrefix();
        }
        // With the flag set, the hint shows only while focused and is cleared on blur.
        if (hintOnFocus) {
            if (hasFocus) {
                PhoneEditText.this.setHint(hint);
            } else {
                PhoneEditText.this.setHint("");
            }
        }
    }

    private void notifyListeners(String phone) {
        if (listeners != null) {
            int len = listeners.size();
            for (int i = 0; i < len; i++) {
                PhoneTextListener listener = listeners.get(i);
                listener.onPhoneTextChanged(this, phone);
            }
        }
    }

    /**
     * The class keeps characters that are not non-digits or are '+', i.e. digits and '+'. Example:
     * "+1 (23) 4-5" becomes "+12345". Null or empty input gives "".
     */
    private static String digitsOnly(String s) {
        if (s != null && !"".equals(s)) {
            return s.replaceAll("[\\D&&[^\\+]]", "");
        } else {
            return "";
        }
    }

    public void addListener(PhoneTextListener listener) {
        // Adding a listener that is already registered is ignored, so nothing is notified twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public int getAutofillType() {
        // Autofill is turned off for this field.
        return AUTOFILL_TYPE_NONE;
    }

    public String getPhone() {
        // Re-reads the current text, so the result matches the screen even when the cached value
        // has drifted.
        return phone = digitsOnly(getText().toString());
    }

    public void removeListener(PhoneTextListener listener) {
        if (listeners != null) {
            int idx = listeners.indexOf(listener);
            if (idx >= 0) {
                listeners.remove(idx);
            }
        }
    }

    /**
     * The field is updated before setText, so the watcher sees no change and listeners are not
     * notified of programmatic updates. The cursor is moved to the end afterwards.
     */
    public void setPhone(String phone) {
        String str = digitsOnly(phone);
        if(!this.phone.equals(str)) {
            this.phone = str;
            setText(str);
            setSelection(getText().length());
        }
    }

    public interface PhoneTextListener {
        void onPhoneTextChanged(PhoneEditText phoneEditText, String phone);
    }
}
