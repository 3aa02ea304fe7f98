/*
 * Shows a single-choice list of distance labels built by ValetOn.formatDistances and reports the
 * selected row index to the callback. currentDistance serves both as the preselected row and as
 * the value returned on cancel or when nothing is tapped.
 */
package ru.dranovik.prizrak.screens.tasks.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.tecapi.api.request.telematics.ValetOn;

public class ValetDistanceDialog {

    public static void show(Context context, Integer currentDistance, Callback callback) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);

        List<String> unitNames = ValetOn.formatDistances(context.getString(R.string.km), context.getString(R.string.text_infinit));
        String[] units = new String[unitNames.size()];
        units = unitNames.toArray(units);
        // A one-element array lets the click lambda update the selection, because lambdas can only
        // capture effectively final locals.
        Integer distances[] = new Integer[]{currentDistance};

        // i is the tapped row index, so the result is a position in units, not a distance value.
        DialogInterface.OnClickListener setListener = (dialogInterface, i) -> distances[0] = i;

        DialogInterface.OnClickListener positiveListener = (dialogInterface, i) -> {
            // If the user presses ready without tapping a row, distances[0] still holds
            // currentDistance, which is returned with success true.
            callback.onResult(true, distances[0]);
            dialogInterface.dismiss();
        };

        DialogInterface.OnClickListener negativeListener = (dialogInterface, i) -> {
            callback.onResult(false, currentDistance);
            dialogInterface.dismiss();
        };

        alertBuilder
                .setTitle(R.string.service_mode_distance_title)
                .setSingleChoiceItems(units, currentDistance, setListener)
                .setCancelable(false)
                .setPositiveButton(R.string.it_ready, positiveListener)
                .setNegativeButton(R.string.cancel, negativeListener);

        AlertDialog puk2Dialog = alertBuilder.create();
        puk2Dialog.show();
    }

    public interface Callback {
        void onResult(boolean success, Integer currentDistance);
    }
}
