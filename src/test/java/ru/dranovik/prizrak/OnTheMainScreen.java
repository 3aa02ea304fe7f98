package ru.dranovik.prizrak;

import android.view.View;

import org.robolectric.shadows.ShadowLooper;

/**
 * What the job tests of messages, settings, support and push share: an account with a car, on the
 * main screen (StartedApp's startOnTheMainScreen), and taps on what it shows.
 */
public abstract class OnTheMainScreen extends StartedApp {

    /** Taps the row, button or key that shows the text. */
    protected void tap(String text) throws InterruptedException {
        waitFor(() -> withText(shown().getView(), text) != null);
        View view = withText(shown().getView(), text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
