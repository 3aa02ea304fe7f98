/*
 * Shows a modal confirmation before a profile is deleted and runs the caller's callback only when
 * the user presses yes; cancel just closes it.
 */
package ru.dranovik.prizrak.screens.settings.detail.profile.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import ru.dranovik.black.R;

public class DeleteProfileDialog {

    public interface ConfirmCallback {
        void onConfirm();
    }

    public static void showDeleteConfirmation(Context context, ConfirmCallback confirmCallback) {
        // The dialog is not cancelable, so back or an outside tap cannot close it and one of the
        // two buttons must be chosen.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.attention)
                .setCancelable(false)
                .setMessage(R.string.delete_profile_question)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    // The callback runs before the dialog is dismissed.
                    confirmCallback.onConfirm();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
