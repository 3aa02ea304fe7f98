package ru.dranovik.prizrak;

import android.view.View;
import android.view.ViewGroup;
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
        if (view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withHint(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first button under the view that shows the text (a tab or a link may show the same word), or null. */
    protected static Button button(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
