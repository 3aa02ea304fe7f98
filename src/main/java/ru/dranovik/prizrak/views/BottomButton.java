package ru.dranovik.prizrak.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import ru.dranovik.black.R;

/**
 * Implements an extension to {@link ImageView} that supports a states active and on.
 */
public class BottomButton extends StateImageView {
    /**
     * Each set holds one custom state; the two together match the extra space of 2 reserved in
     * onCreateDrawableState.
     */
    private static final int[] STATE_ACTIVE_SET = { R.attr.state_active };
    private static final int[] STATE_ON_SET = { R.attr.state_on };

    private AnimationDrawable blinkDrawable;
    private int blinkOffResId;
    private int blinkOnResId;
    /**
     * Captured once at construction; setBlinked(false) restores this drawable.
     */
    Drawable normalDrawable;

    /* The various states that this button can be in */
    private boolean active;
    private boolean on;

    /**
     * Requested blink state; setBlinked ignores repeats of the current value.
     */
    private boolean blinked;

    private void startBlink() {
        if(blinkDrawable!=null)
            blinkDrawable.start();
    }

    private void stopBlink() {
        if(blinkDrawable!=null && blinkDrawable.isRunning())
            blinkDrawable.stop();
    }

    private void setBlinkedInternal(boolean b) {

        if (b) {
            // Without both frame resources no blink drawable exists, so the request is dropped and
            // the current image stays.
            if(0==blinkOnResId || 0==blinkOffResId)
                return;

            setImageDrawable(blinkDrawable);
            // Start and stop are posted so they run on the view's message queue after the drawable
            // swap.
            post(this::startBlink);
        } else {
            setImageDrawable(normalDrawable);
            post(this::stopBlink);
        }
    }
    /**
     * Constructor used to create drawables from resources.
     *
     * @param context; the context for accessing resources
     * @param attrs; {@link AttributeSet} for view creation
     */
    public BottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        if(attrs!=null) {
            // Indices 0 to 3 below must follow the order of R.styleable.BottomButton.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BottomButton,
                    0, 0);
            try {
                active = a.getBoolean(0, false);
                on = a.getBoolean(3, false);

                blinkOnResId = a.getResourceId(1, 0);
                blinkOffResId = a.getResourceId(2, 0);

            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                a.recycle();
            }
        }

        if(0!=blinkOnResId && 0!=blinkOffResId) {
            blinkDrawable = new AnimationDrawable();
            // Two 1000 ms frames with 1000 ms fades in and out, looping, give one on/off cycle of
            // about 2 s.
            blinkDrawable.addFrame(getResources().getDrawable(blinkOnResId), 1000);
            blinkDrawable.addFrame(getResources().getDrawable(blinkOffResId), 1000);
            blinkDrawable.setEnterFadeDuration(1000);
            blinkDrawable.setExitFadeDuration(1000);
            blinkDrawable.setOneShot(false);
        }
        // Whatever drawable the view holds once construction is done becomes the image shown when
        // not blinking.
        normalDrawable = getDrawable();
    }

    public boolean isActive() {
        return active;
    }

    public boolean isOn() {
        return on;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Ask the parent view for the states it needs and then add our own
        int[] drawableState = super.onCreateDrawableState(extraSpace + 2);

        if (isActive()) {
            mergeDrawableStates(drawableState, STATE_ACTIVE_SET);
        }
        if (isOn()) {
            mergeDrawableStates(drawableState, STATE_ON_SET);
        }

        // Return the constructed set of states for drawing
        return drawableState;
    }

    public void setActive(boolean active) {
        // Unchanged values skip refreshDrawableState.
        if (this.active == active) {
            return;
        }

        this.active = active;
        refreshDrawableState();
    }

    public void setBlinked(boolean blinked) {
        if(this.blinked!=blinked) {
            this.blinked = blinked;
            setBlinkedInternal(blinked);
        }
    }

    public void setOn(boolean on) {
        if (this.on == on) {
            return;
        }

        this.on = on;
        refreshDrawableState();
    }
}
