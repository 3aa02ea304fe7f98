package ru.dranovik.prizrak;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

/**
 * What the job tests of messages, settings, support and push share: an account with a car, on the
 * main screen (StartedApp's startOnTheMainScreen), and taps on what it shows.
 */
public abstract class OnTheMainScreen extends StartedApp {

    /** The first view under the given one that shows the text, or null. */
    protected static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row, button or key that shows the text. */
    protected void tap(String text) throws InterruptedException {
        waitFor(() -> withText(shown().getView(), text) != null);
        View view = withText(shown().getView(), text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
