package ru.dranovik.prizrak.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.dranovik.black.R;

/**
 Checkable button with a name, a notice and an alert line.
 Can display a loading animation and allows
 the user to cancel loading.
 Can be disabled.
 **/
public class MainButtonView extends LinearLayout implements Checkable {

    // Attr vars.

    // Background drawable of the toggle button.
    private int backgroundResId;

    // Frames of the loading animation.
    private int frame1ResId;
    private int frame2ResId;

    private String name;

    private String notice;

    private String alert;

    // Whether or not to show an alert icon.
    private boolean showAlertIcon = false;

    // Whether the button is enabled.
    private boolean enabled = true;

    // Whether the toggle button is checked or not.
    private boolean checked = false;

    // Whether or not the toggle button is displaying a loading animation.
    private boolean loading = false;

    // Private vars.

    private String loadingText;

    // TextView displayed while loading.
    // Can be tapped to cancel loading.
    private TextView cancelView;

    // Fields.

    private NonCheckedToggleButton toggleButton;

    private TextView nameView;

    private TextView noticeView;

    private TextView alertView;

    // Button listener.
    private ButtonListener buttonListener;

    // Animation frames.
    private AnimationDrawable loadingAnimation;

    private boolean showCancelWhileLoading = true;

    public MainButtonView(Context context,
                          AttributeSet attrs) {
        super(context,
                attrs);
        init(context,
                attrs);
    }

    // Private methods.

    private void applyState() {
        // Pushes every stored field into the child views. stopLoading relies on this to replace
        // the loading drawable and loading text with backgroundResId and name.
        setBackgroundInternal(backgroundResId);
        setNameInternal(name);
        setEnabledInternal(enabled);
        setNoticeInternal(notice);
        setAlertInternal(alert);
        setShowAlertIconInternal(showAlertIcon);
        setCheckedInternal(checked);
    }

    // Initialization.

    private void init(Context context,
                      AttributeSet attrs) {
        // Read attributes.
        if (attrs != null) {
            // Get attributes.
            TypedArray attributes = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.MainButtonView,
                    0,
                    0);
            // The TypedArray must be recycled. The finally block ensures this even if a read
            // throws.
            try {
                // Try to read attributes.
                backgroundResId = attributes.getResourceId(1,
                        0);
                frame1ResId = attributes.getResourceId(2,
                        0);
                frame2ResId = attributes.getResourceId(3,
                        0);
                // getString returns null for an absent attribute, and applyState then hides that
                // text view.
                name = attributes.getString(8);
                notice = attributes.getString(9);
                alert = attributes.getString(0);
                showAlertIcon = attributes.getBoolean(10,
                        false);
                enabled = attributes.getBoolean(7,
                        true);
                // With attributes present, checked defaults to true. Without attributes, the field
                // keeps its initializer, false.
                checked = attributes.getBoolean(6,
                        true);
                loading = attributes.getBoolean(4,
                        false);
                showCancelWhileLoading = attributes.getBoolean(5,
                        true);
            } finally {
                attributes.recycle();
            }
        }
        // Inflate layout.
        LayoutInflater layoutInflater =
                (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only attributes are read before this point. Child views are resolved and state is
        // applied in onFinishInflate.
        layoutInflater.inflate(R.layout.view_main_button,
                this);
    }

    // Listeners.

    private void onCancelClicked(View v) {
        // Call listener.
        if (buttonListener != null) {
            buttonListener.onCancel();
        }
    }

    /**
     * The stored checked flag is not flipped on click. It changes only through setChecked.
     * Disabled buttons report nothing.
     */
    private void onToggleClicked(View v) {
        // Validate button state.
        if (!enabled) {
            return;
        }
        // Call button listener.
        if (buttonListener != null) {
            buttonListener.onCheckedChanged(checked);
        }
    }

    // Actions.

    /*
    Called, when loadingAnimation has started and user
    may need to be notified.
     */
    private void startLoading(String loadingText) {
        // Start animation.
        if (loadingAnimation != null) {
            loadingAnimation.start();
        }
        // Set loading text.
        setNameInternal(loadingText);
        // Show cancel button.
        if (showCancelWhileLoading) {
            cancelView.setVisibility(VISIBLE);
        }
    }

    /**
     * Stops loadingAnimation and restores this button to non-loading view state.
     */
    private void stopLoading() {
        // Stop loadingAnimation.
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        // Enable button.
        toggleButton.setClickable(true);
        // Hide cancel view.
        cancelView.setVisibility(GONE);
        // Apply non-loading view state.
        applyState();
        // Reset pressed state manually.
        toggleButton.setPressed(true);
        toggleButton.setPressed(false);
    }

    // Setters.

    /**
     * Returns true if the values are different.
     */
    private static boolean valuesDiffer(Object first,
                                        Object second) {
        // Null-aware inequality. Two nulls are equal, null against non-null differs, and anything
        // else uses equals(). For example, ("a", null) gives true.
        boolean nullCheck = first == null;
        boolean secondNullCheck = second == null;
        if (nullCheck) {
            if (secondNullCheck) {
                return false;
            } else {
                return true;
            }
        }
        if (secondNullCheck) {
            return true;
        }
        boolean differ = !first.equals(second);
        return differ;
    }

    private void updateLoadingState(boolean newLoading,
                                    String newLoadingText) {
        // Loading visuals are shown only when both frame ids are non-zero. Otherwise only the
        // container's click handling is turned off.
        if (newLoading) {
            // Disable container.
            setClickable(false);
            // Check loading frames.
            if ((frame1ResId != 0) && (frame2ResId != 0)) {
                // Set background frames.
                toggleButton.setBackgroundDrawable(loadingAnimation);
                // Disable button.
                toggleButton.setClickable(false);
                // Start loading on the next UI pass.
                toggleButton.post(() -> {
                    // Posted so the animation starts after the new background has been applied in
                    // a later pass.
                    startLoading(newLoadingText);
                });
            }
        } else {
            // Stop loading when the UI is ready.
            toggleButton.post(() -> {
                // Posted as well, so it runs after any startLoading posted earlier, keeping start
                // and stop in call order.
                stopLoading();
            });
        }
    }

    private void setAlertInternal(String alertText) {
        // Check if alertText is not null.
        if (alertText != null) {
            alertView.setText(alertText);
            alertView.setVisibility(VISIBLE);
            setShowAlertIcon(showAlertIcon);
        } else {
            alertView.setVisibility(GONE);
        }
    }

    /**
     * Sets toggle button as checked or not.
     */
    private void setCheckedInternal(boolean checked) {
        toggleButton.setChecked(checked);
    }

    /**
     * Enables/disables the button.
     * If disabled, the name is shown in the disabled text color.
     */
    private void setEnabledInternal(boolean enabled) {
        toggleButton.setEnabled(enabled);
        int nameColor;
        if (enabled) {
            nameColor = R.color.colorMainButtonEnabledText;
        } else {
            nameColor = R.color.colorMainButtonDisabledText;
        }
        nameView.setTextColor(getResources().getColor(nameColor));
    }

    private void setNameInternal(String nameValue) {
        if (nameValue != null) {
            nameView.setText(nameValue);
            nameView.setVisibility(VISIBLE);
        } else {
            nameView.setVisibility(GONE);
        }
    }

    private void setNoticeInternal(String noticeValue) {
        if (noticeValue != null) {
            noticeView.setText(noticeValue);
            noticeView.setVisibility(VISIBLE);
        } else {
            noticeView.setVisibility(GONE);
        }
    }

    private void setShowAlertIconInternal(boolean value) {
        if (value) {
            alertView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unready_icon,0,0,0);
        } else {
            alertView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
    }

    // Getters.

    @Override
    public boolean isChecked() {
        // Reads the widget's state, not the stored checked field.
        return toggleButton.isChecked();
    }

    // Inflation.

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Resolve fields.
        toggleButton = findViewById(R.id.button);
        nameView = findViewById(R.id.name);
        noticeView = findViewById(R.id.notice);
        alertView = findViewById(R.id.alert);
        cancelView = findViewById(R.id.cancel);
        // Underline cancel view text.
        cancelView.setPaintFlags(cancelView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Listen to click events.
        cancelView.setOnClickListener(v -> { onCancelClicked(v); });
        toggleButton.setOnClickListener(v -> { onToggleClicked(v); });
        // Apply values.
        applyState();
        // Initialize loadingAnimation.
        loadingAnimation = new AnimationDrawable();
        // Set frames.
        loadingAnimation.addFrame(getResources().getDrawable(frame1ResId),1000);
        loadingAnimation.addFrame(getResources().getDrawable(frame2ResId),1000);
        // Each frame shows for 1000 ms and fades in and out over 1000 ms. setOneShot(false) below
        // loops the two frames until stop().
        loadingAnimation.setEnterFadeDuration(1000);
        loadingAnimation.setExitFadeDuration(1000);
        loadingAnimation.setOneShot(false);
    }

    /**
     * Starts or stops the loading process.
     */
    public void setLoading(boolean loading,
                           String loadingText) {
        // Updates when either the flag or the text changes. Calling (true, "A") and then (true,
        // "B") posts startLoading again with the new text.
        boolean shouldUpdate;
        // Compute whether or not the view state should be updated.
        shouldUpdate = this.loading != loading;
        shouldUpdate = shouldUpdate || valuesDiffer(this.loadingText,
                loadingText);
        // Update if necessary.
        if (shouldUpdate) {
            this.loading = loading;
            this.loadingText = loadingText;
            updateLoadingState(loading,
                    loadingText);
        }
    }

    /**
     * Sets new alert text or, if alert == null, removes alert.
     */
    public void setAlert(String alert) {
        if (valuesDiffer(this.alert, alert)) {
            this.alert = alert;
            setAlertInternal(alert);
        }
    }

    /**
     * Sets the background of the view used to display
     * this button.
     */
    public void setBackground(int resId) {
        if (backgroundResId != resId) {
            backgroundResId = resId;
            setBackgroundInternal(resId);
        }
    }

    public void setBackgroundInternal(int resId) {
        toggleButton.setBackgroundResource(resId);
    }

    /**
     * Sets checked state of the button without touching the loading state.
     */
    @Override
    public void setChecked(boolean checked) {
        // Does nothing if the value is unchanged, and leaves the loading state alone.
        if (this.checked != checked) {
            this.checked = checked;
            // Update checked state.
            setCheckedInternal(checked);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // super.setEnabled always runs. The toggle state and name colour are updated only on a
        // change.
        super.setEnabled(enabled);
        if (this.enabled != enabled) {
            this.enabled = enabled;
            setEnabledInternal(enabled);
        }
    }

    public void setListener(ButtonListener listener) {
        buttonListener = listener;
    }

    public void setName(String value) {
        if (valuesDiffer(this.name, value)) {
            this.name = value;
            setNameInternal(name);
            // Re-applies the name colour after the name view is updated.
            setEnabledInternal(enabled);
        }
    }

    public void setNotice(String value) {
        if (valuesDiffer(notice, value)) {
            notice = value;
            setNoticeInternal(value);
        }
    }

    /**
     * Sets visibility of the alert icon near the button alert.
     */
    public void setShowAlertIcon(boolean value) {
        if (showAlertIcon != value) {
            showAlertIcon = value;
            setShowAlertIconInternal(value);
        }
    }

    @Override
    public void toggle() {
        // Flips only the toggle button. isChecked sees the change, but the stored checked field
        // and the listener are not touched.
        toggleButton.toggle();
    }

    // Models.

    public interface ButtonListener {

        void onCancel();

        void onCheckedChanged(boolean newChecked);
    }

}
