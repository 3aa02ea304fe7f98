/*
 * Shows a non-cancelable warning whose message depends on isOn, and reports true to the callback
 * for the enter button and false for cancel.
 */
package ru.dranovik.prizrak.screens.tasks.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import ru.dranovik.black.R;

public class PukCodeDialog {

    public static void show(Context context, boolean isOn, Callback callback) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        // isOn only selects the message text; both modes use the same title and buttons.
        int text = isOn ? R.string.enter_puk_code_text_on : R.string.enter_puk_code_text_off;

        DialogInterface.OnClickListener positiveListener = (dialogInterface, i) -> {
            callback.onResult(true);
            dialogInterface.dismiss();
        };

        DialogInterface.OnClickListener negativeListener = (dialogInterface, i) -> {
            callback.onResult(false);
            dialogInterface.dismiss();
        };

        // setCancelable(false) blocks back-press and outside-touch dismissal, so the callback is
        // reached only through one of the two buttons.
        alertBuilder
                .setTitle(R.string.attention)
                .setCancelable(false)
                .setMessage(text)
                .setPositiveButton(R.string.enter_puk_code_button_text, positiveListener)
                .setNegativeButton(R.string.cancel, negativeListener);

        AlertDialog pukDialog = alertBuilder.create();
        pukDialog.show();
    }

    public interface Callback {
        void onResult(boolean changeMode);
    }
}
