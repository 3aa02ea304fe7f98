package ru.dranovik.prizrak.views;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.dranovik.black.R;

/**
 * Variant of MainButtonView that is triggered by dragging the unchecked button to the right edge
 * of swypeLayout. Taps count only while checked.
 */
public class MainSwypedButtonView extends LinearLayout implements Checkable {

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

    /**
     * 0 means the drag start has not been captured. The first ACTION_MOVE stores the button's x
     * here.
     */
    private float dragStartX;

    // Fields.

    private NonCheckedToggleButton toggleButton;

    private TextView nameView;

    private TextView noticeView;

    private TextView alertView;

    private ImageView swypeBackground;

    private FrameLayout swypeLayout;

    // Button listener.
    private SwypeButtonListener buttonListener;

    // Animation frames.
    private AnimationDrawable loadingAnimation;

    // Lifecycle.

    public MainSwypedButtonView(Context context,
                          AttributeSet attrs) {
        super(context,
                attrs);
        init(context,
                attrs);
    }

    // Private methods.

    private void applyState() {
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
            try {
                // Try to read attributes.
                backgroundResId = attributes.getResourceId(1,
                        0);
                frame1ResId = attributes.getResourceId(2,
                        0);
                frame2ResId = attributes.getResourceId(3,
                        0);
                name = attributes.getString(8);
                notice = attributes.getString(9);
                alert = attributes.getString(0);
                showAlertIcon = attributes.getBoolean(10,
                        false);
                enabled = attributes.getBoolean(7,
                        true);
                checked = attributes.getBoolean(6,
                        true);
                // No showCancelWhileLoading is read here. startLoading always shows the cancel
                // view.
                loading = attributes.getBoolean(4,
                        false);
            } finally {
                attributes.recycle();
            }
        }
        // Inflate layout.
        LayoutInflater layoutInflater =
                (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_main_swyped_button,
                this);
    }

    // Listeners.

    private void onSlideUpdate(ValueAnimator valueAnimator, ValueAnimator animation) {
        // Both parameters are the same animator, because animateSlideBack passes slideBack and the
        // listener's own argument.
        float animatedValue = (Float) valueAnimator.getAnimatedValue();
        toggleButton.setX(animatedValue);
    }

    private void onCancelClicked(View v) {
        // Call listener.
        if (buttonListener != null) {
            buttonListener.onCancel();
        }
    }

    /**
     * While unchecked, onSwype consumes the touches, so only a checked button gets here. This
     * check makes that explicit.
     */
    private void onToggleClicked(View v) {
        // Validate button state.
        if (!enabled) {
            return;
        }
        // Call button listener.
        if (checked) {
            if (buttonListener != null) {
                buttonListener.onCheckedChanged(checked);
            }
        }
    }

    /**
     * Returns true for unchecked DOWN, UP and MOVE, so the button's click handling never sees
     * them. Returning false while checked lets normal taps through.
     */
    private boolean onSwype(View v, MotionEvent event) {
        if (!toggleButton.isChecked()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dragStartX = 0;
                toggleButton.setPressed(true);
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Success needs the button's right edge beyond 95% of the layout width, for
                // example past 380 px in a 400 px layout.
                toggleButton.setPressed(false);
                // Process this as a click if dragged close to the right border.
                if ((this.toggleButton.getX() + this.toggleButton.getWidth())
                        > (swypeLayout.getWidth() * 0.95f)) {
                    // On success the button is left where it was dropped. It returns to 0 only
                    // through a later setChecked(true).
                    if (buttonListener != null) {
                        buttonListener.onCheckedChanged(checked);
                    }
                } else {
                    // Animate back to 0.
                    animateSlideBack();
                }
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Get start drag position.
                if (dragStartX == 0) {
                    dragStartX = this.toggleButton.getX();
                }
                // Half the button width, rounded down: a 101 px button gives 50.
                int widthOffset = this.toggleButton.getWidth() / 2;
                // Resolve event position.
                int[] swypeLayoutCoords = new int[2];
                swypeLayout.getLocationOnScreen(swypeLayoutCoords);
                // getRawX is in screen coordinates. Subtracting the layout's screen x gives a
                // position relative to swypeLayout.
                float eventX = event.getRawX() - swypeLayoutCoords[0];
                // Move button to treat user's event as the new position.
                if ((eventX) > (dragStartX + widthOffset)
                        && ((eventX + widthOffset) < swypeLayout.getWidth())) {
                    // Center the button.
                    this.toggleButton.setX(eventX - this.toggleButton.getWidth() / 2.0f);
                }
                // Move button to the position it takes when the right border is reached.
                if (((eventX + widthOffset) > swypeLayout.getWidth()
                        && ((this.toggleButton.getX() + widthOffset) < swypeLayout.getWidth()))) {
                    // Snap the button to the right border.
                    this.toggleButton.setX(swypeLayout.getWidth() - this.toggleButton.getWidth());
                }
                // Move button to the position it takes when the left border is reached.
                if ((eventX < widthOffset)
                        && (this.toggleButton.getX() > 0)) {
                    // Snap the button to the left border.
                    this.toggleButton.setX(0);
                }
                // Example with a 400 px layout, a 100 px button and start 0. The button follows
                // for eventX between 50 and 350, at x = eventX - 50. Beyond 350 it snaps to 300,
                // and below 50 it snaps to 0.
                return true;
            }
            // Other actions are not consumed.
            return false;
        } else {
            return false;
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
        cancelView.setVisibility(VISIBLE);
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

    private void animateSlideBack() {
        // Slides from the current x to 0 in 200 ms, easing in and out.
        ValueAnimator slideBack = ValueAnimator.ofFloat(toggleButton.getX(), 0);
        slideBack.setInterpolator(new AccelerateDecelerateInterpolator());
        slideBack.addUpdateListener(valueAnimator -> onSlideUpdate(slideBack, valueAnimator));
        slideBack.setDuration(200);
        slideBack.start();
    }

    // Setters.

    /**
     * Returns true if the values are different.
     */
    private static boolean valuesDiffer(Object first,
                                        Object second) {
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
                    startLoading(newLoadingText);
                });
            }
        } else {
            // Stop loading when the UI is ready.
            toggleButton.post(() -> {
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
     * Hides the swype background and slides the button back when checked.
     */
    private void setCheckedInternal(boolean checked) {
        toggleButton.setChecked(checked);
        // Checked hides the swipe hint and returns the button to the left. Unchecked shows the
        // hint and leaves the position as it is.
        swypeBackground.setVisibility(checked ? GONE : VISIBLE);
        if (checked) {
            animateSlideBack();
        }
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
        return toggleButton.isChecked();
    }

    // Inflation.

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Resolve fields.
        toggleButton = findViewById(R.id.button);
        nameView = findViewById(R.id.name);
        noticeView = findViewById(R.id.notice);
        alertView = findViewById(R.id.alert);
        swypeBackground = findViewById(R.id.swypeBackground);
        swypeLayout = findViewById(R.id.swypeLayout);
        cancelView = findViewById(R.id.cancel);
        // Underline cancel view text.
        cancelView.setPaintFlags(cancelView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Listen to click events.
        cancelView.setOnClickListener(v -> { onCancelClicked(v); });
        toggleButton.setOnClickListener(v -> { onToggleClicked(v); });
        // The touch listener runs before click handling, which is why onSwype's return value
        // decides whether a tap reaches onToggleClicked.
        toggleButton.setOnTouchListener((view, motionEvent) -> onSwype(view, motionEvent));
        // Apply values.
        applyState();
        // Initialize loadingAnimation.
        loadingAnimation = new AnimationDrawable();
        // Set frames.
        loadingAnimation.addFrame(getResources().getDrawable(frame1ResId),1000);
        loadingAnimation.addFrame(getResources().getDrawable(frame2ResId),1000);
        loadingAnimation.setEnterFadeDuration(1000);
        loadingAnimation.setExitFadeDuration(1000);
        loadingAnimation.setOneShot(false);
    }

    /**
     * Starts or stops the loading process.
     */
    public void setLoading(boolean loading,
                           String loadingText) {
        boolean shouldUpdate;
        // Compute whether or not the view state should be updated.
        shouldUpdate = this.loading != loading;
        // Same rule as MainButtonView: a change in either the flag or the text triggers an update.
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
        // Reads the field rather than resId. Both callers pass a value equal to backgroundResId.
        toggleButton.setBackgroundResource(backgroundResId);
    }

    /**
     * Sets checked state of the button without touching the loading state.
     */
    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            // Update checked state.
            setCheckedInternal(checked);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (this.enabled != enabled) {
            this.enabled = enabled;
            setEnabledInternal(enabled);
        }
    }

    public void setListener(SwypeButtonListener listener) {
        buttonListener = listener;
    }

    public void setName(String value) {
        if (valuesDiffer(this.name, value)) {
            this.name = value;
            setNameInternal(name);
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
        toggleButton.toggle();
    }

    // Models.

    public interface SwypeButtonListener {

        void onCancel();

        void onCheckedChanged(boolean newChecked);
    }

}
