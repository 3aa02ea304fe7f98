package ru.dranovik.prizrak;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

/**
 * What the job tests of the account, messages, settings, support and push share: an account with a car, on the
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

    /** The first field under the view whose hint (its label) is the text, or null. */
    protected static TextView withHint(View view, String hint) {
        return (TextView) first(view, found -> found instanceof EditText && hint.equals(String.valueOf(((EditText) found).getHint())));
    }

    /** The first button under the view that shows the text (a tab or a link may show the same word), or null. */
    protected static Button button(View view, String text) {
        return (Button) first(view, found -> found instanceof Button && ((Button) found).getText().toString().equals(text));
    }
}
