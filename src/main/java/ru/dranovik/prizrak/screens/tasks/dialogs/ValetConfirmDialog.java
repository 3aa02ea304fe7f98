/*
 * Builds and shows, as soon as it is constructed, a non-cancelable dialog that displays the
 * current valet distance level. An underlined label opens ValetDistanceDialog. A successful pick
 * there replaces the stored distance and redraws the text. Both buttons report the latest stored
 * distance to the callback, with true for switch on and false for cancel.
 */
package ru.dranovik.prizrak.screens.tasks.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ru.dranovik.black.R;
import ru.dranovik.tecapi.api.request.telematics.ValetOn;

public class ValetConfirmDialog {
    private View view;
    private TextView distanceText;
    private AlertDialog dialog;
    /**
     * Holds the list index chosen in ValetDistanceDialog, not a distance in km; 0 is shown as the
     * never-off message.
     */
    private Integer distance;

    public ValetConfirmDialog(Context context, Integer currentDistance, Callback callback) {
        distance = currentDistance;
        view = View.inflate(context, R.layout.view_valet_confirm_alert_dialog, null);
        distanceText = view.findViewById(R.id.current_distance);
        showDistance(distance, context);

        TextView selectDistance = view.findViewById(R.id.valet_distance);
        // The underline flag is ORed into the existing flags so other paint flags on the label are
        // kept.
        selectDistance.setPaintFlags(selectDistance.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        selectDistance.setOnClickListener((v) -> onDistanceClick(context, v));

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view)
                .setCancelable(false)
                .setPositiveButton(R.string.switch_on, (dialogInterface, i) -> onConfirm(callback, dialogInterface, i))
                .setNegativeButton(R.string.cancel, (dialogInterface, i) -> onCancel(callback, dialogInterface, i));
        dialog = builder.create();
        dialog.show();
    }

    private void updateDistance(Context context, boolean success, Integer currentDistance) {
        // Cancel in the distance dialog passes success false, so the stored and shown distance
        // stay unchanged.
        if (success) {
            distance = currentDistance;
            showDistance(distance, context);
        }
    }

    private void onDistanceClick(Context context, View view) {
        ValetDistanceDialog.show(context, distance, (success, currentDistance) -> updateDistance(context, success, currentDistance));
    }

    private void onConfirm(Callback callback, DialogInterface dialogInterface, int i) {
        callback.onResult(true, distance);
        dialogInterface.dismiss();
    }

    private void onCancel(Callback callback, DialogInterface dialogInterface, int i) {
        // Cancel still reports the distance, which may already have been changed through the
        // distance dialog.
        callback.onResult(false, distance);
        dialogInterface.dismiss();
    }

    private void showDistance(Integer distance, Context context) {
        // 0 shows the never-off message. Other values are formatted by ValetOn.levelToDistance
        // with a km suffix. A null distance fails when unboxed here.
        if (distance == 0) {
            distanceText.setText(R.string.confirm_puk_code_text_never_off);
        } else {
            String desc = context.getString(R.string.confirm_puk_code_text2) + " " + ValetOn.levelToDistance(distance) + context.getString(R.string.km);
            distanceText.setText(desc);
        }
    }

    public interface Callback {
        void onResult(boolean isChanged, Integer currentDistance);
    }
}
