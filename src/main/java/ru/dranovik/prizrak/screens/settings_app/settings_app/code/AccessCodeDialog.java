/*
 * Shows a modal dialog that asks for a four-digit numeric code and reports the outcome through
 * ResultCallback. An optional hint is spliced into the message text. Save checks the code and
 * closes the dialog only when it is valid, passing the text. The other button closes the dialog
 * and passes false with a null result.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.code;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import util.log.Logger;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.TextChangedWatcher;

public class AccessCodeDialog {
    public static interface ResultCallback {
        void onResult (boolean ok, final String result);
    }

    /**
     * Multiplies by the system display density and truncates to an int, so at density 2.0, 20 dp
     * gives 40 px.
     */
    private static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Returns 0 when the text is not a number, and isValidCode then rejects it because 0 is below
     * 1111.
     */
    private static int parseCode (String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException ex) {
            Logger.d(ex);
        }
        return 0;
    }

    /**
     * Accepts exactly four characters whose value lies in 1111..9999, so "0123" parses to 123 and
     * fails while "1234" passes.
     */
    private static boolean isValidCode( String result ) {
        return !TextUtils.isEmpty(result) && result.length() == 4 && parseCode(result) >= 1111 && parseCode(result) <= 9999;
    }

    public static void show (final Context context, final String hint, final ResultCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        final EditText input = new EditText(context);
        input.setHint(R.string.acces_code_hint);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Input stops at four characters, which matches the length rule in isValidCode.
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});
        // Any edit clears the error left by a rejected save.
        input.addTextChangedListener(new TextChangedWatcher(() -> input.setError(null)));
        input.setSingleLine();
        input.setGravity(Gravity.CENTER);

        builder.setTitle(R.string.registration_key_hint);
        int leftRightMargin = dpToPx(20);
        if ( hint != null ) {
            builder.setMessage(context.getString(R.string.registration_key_hint) + " '" + hint + "' " + context.getString(R.string.or_exit_from_sms_mode) );
        }
        builder.setView(input, leftRightMargin, 0, leftRightMargin, 0);
        // Because the dialog is not cancelable, back presses and outside taps cannot close it, so
        // it only closes through a button that reports a result.
        builder.setCancelable(false);
        // The real handler is attached after show() so the dialog stays open on invalid input
        builder.setPositiveButton(R.string.save, (dialog, which) -> {
        });
        builder.setNegativeButton(R.string.exit_from_sms_mode, (dialog, which) -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onResult(false, null);
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns the button only after the dialog has been shown, so this step must
        // follow show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            final String result = input.getText().toString();
            if ( !isValidCode(result) ) {
                input.setError(context.getString(R.string.acces_code_invalid));
            } else {
                if (callback != null) {
                    callback.onResult(true, result);
                }
                dialog.dismiss();
            }
        });

    }
}
