/*
 * Shows a modal dialog built from the dialog_enter_code layout that asks for a four-digit code and
 * reports the outcome through ResultCallback. Save checks the text and closes the dialog only on
 * success, passing the code. Cancel closes it and passes false with a null result. An optional
 * hint is added to the message in guillemets.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.code;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import util.log.Logger;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.TextChangedWatcher;

public class CodeEntryDialog {

    public static interface ResultCallback {
        void onResult (boolean ok, final String result);
    }

    private static int parseCode (String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException ex) {
            Logger.d(ex);
        }
        return 0;
    }

    /**
     * Requires four characters with a numeric value in 1111..9999. Text that is not a number
     * parses to 0 and fails, and so does "0999", which parses to 999.
     */
    private static boolean isValidCode( String result ) {
        return !TextUtils.isEmpty(result) && result.length() == 4 && parseCode(result) >= 1111 && parseCode(result) <= 9999;
    }

    public static void show (final Context context, final String hint, final ResultCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View customView = inflater.inflate(R.layout.dialog_enter_code, null);
        // No length limit or input type is set here, so any such limit comes from the layout.
        EditText input = customView.findViewById(R.id.code);
        // Clears the error left by a rejected save as soon as the text changes.
        input.addTextChangedListener(new TextChangedWatcher(() -> input.setError(null)));

        builder.setTitle(R.string.registration_key_hint);
        if ( hint != null ) {
            builder.setMessage(context.getString(R.string.registration_key_hint) + " «" + hint + "»" );
        }
        builder.setView(customView);
        builder.setCancelable(false);
        // The real handler is attached after show() so the dialog stays open on invalid input
        builder.setPositiveButton(R.string.save, (dialog, which) -> {
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onResult(false, null);
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Replaces the default handler after show(), when getButton can return the button. A
        // failed check leaves the dialog open and shows an error on the field.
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
