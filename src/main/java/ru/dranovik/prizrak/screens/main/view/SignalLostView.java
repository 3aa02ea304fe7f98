/*
 * Loops two blink animators together on the high and low signal images while the view is visible.
 * onVisibilityChanged starts the loop when the view becomes visible and stops it otherwise, and
 * detaching from the window stops it too. The loop is kept alive by animationListener, which
 * restarts the set each time it ends for as long as animationRunning is true. stopAnimation clears
 * that flag before cancelling, so the end callback fired by the cancel does not restart it.
 */
package ru.dranovik.prizrak.screens.main.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import timber.log.Timber;

import ru.dranovik.black.R;

public class SignalLostView extends FrameLayout {

    private Animator blinkHiAnimator;
    private Animator blinkLoAnimator;
    private ImageView signalHiImage;
    private ImageView signalLoImage;
    private AnimatorSet animatorSet;

    /**
     * This is the flag the end listener checks to tell a natural finish from a cancel.
     */
    Boolean animationRunning = false;

    public SignalLostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        View inflatedView = inflate(context, R.layout.view_signal_lost, this);
        signalHiImage = inflatedView.findViewById(R.id.signalHi);
        signalLoImage = inflatedView.findViewById(R.id.signalLo);

        // Both animators are loaded once and reused; their targets are set on every start.
        blinkHiAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.signal_blink_hi);
        blinkLoAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.signal_blink_lo);
    }

    private boolean isAnimationRunning() {
        return animationRunning;
    }

    private void startAnimation() {
        Timber.d("startAnimation");
        animationRunning = true;
        // A new set is built on each start, while the two animators inside it are shared.
        animatorSet = new AnimatorSet();
        blinkHiAnimator.setTarget(signalHiImage);
        blinkLoAnimator.setTarget(signalLoImage);
        animatorSet.addListener(animationListener);
        animatorSet.playTogether(blinkHiAnimator, blinkLoAnimator);
        animatorSet.start();
    }

    private void stopAnimation() {
        Timber.d("stopAnimation");
        animationRunning = false;
        if (animatorSet != null) {
            // cancel triggers onAnimationEnd, but the flag is already false, so the set is not
            // restarted. The listener is removed afterwards.
            animatorSet.cancel();
            animatorSet.removeListener(animationListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Timber.d("onDetachedFromWindow");
        stopAnimation();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // This value is read only for the log line.
        int prevVisibility = changedView.getVisibility();
        super.onVisibilityChanged(changedView, visibility);

        Timber.d("onVisibilityChanged %d, prevVisibility=%d, animationRunning=%b", visibility, prevVisibility, animationRunning);
        if (visibility == VISIBLE) {
            if (!isAnimationRunning()) {
                // Clears the listener from any earlier set before a new one is built.
                stopAnimation();
                startAnimation();
            }
        } else {
            if (isAnimationRunning()) {
                stopAnimation();
            }
        }
    }

    /**
     * Restarting the same set on each end is what makes the blink repeat.
     */
    AnimatorListenerAdapter animationListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            Timber.d("onAnimationEnd %s", toString());
            if (animationRunning) {         // ignore after manual cancel()
                animatorSet.start();
            }
        }
    };

}
