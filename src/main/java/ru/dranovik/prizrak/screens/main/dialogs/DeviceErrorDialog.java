/*
 * Shows an error dialog for a device's failed connection, at most one per device token at a time.
 * Construction does all the work: it checks and records the token in a process-wide set, fills the
 * message from the device's failure reason, and shows the dialog. OK, cancel and the view being
 * detached each remove the token, so a later construction for that device can show again; only OK
 * and cancel call onDismiss.
 */
package ru.dranovik.prizrak.screens.main.dialogs;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.HashSet;
import java.util.Set;

import ru.dranovik.black.R;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class DeviceErrorDialog {

    /**
     * Shared for the whole process. A token leaves the set when its dialog is closed or its
     * activity goes away.
     */
    private static Set<String> shownDeviceErrors = new HashSet<>();

    public interface DeviceErrorListener {
        void onRetry();
        void onDismiss(String deviceToken);
    }

    public DeviceErrorDialog(Activity activity, Device device, DeviceErrorListener listener) {

        final String deviceToken = device.getDeviceToken();

        // A second dialog for a token already showing is skipped entirely, with no listener calls.
        if (shownDeviceErrors.contains(deviceToken)) {
            return;
        }

        shownDeviceErrors.add(deviceToken);

        View dialogErrorView = activity.getLayoutInflater().inflate(R.layout.dialog_device_connection_error, null);
        TextView connectError = dialogErrorView.findViewById(R.id.text);

        // A null or unrecognised reason falls to the generic branch, because equals is called on
        // the literal.
        String failureReason = device.getFailureReason();
        if ("IncorrectPin".equals(failureReason)) {
            connectError.setText(R.string.device_connect_pin_error);
        } else if ("DeviceLocked".equals(failureReason))  {
            String deviceLockedError = activity.getString(R.string.device_locked_error);

            // The extra text is added only for a positive parameter; with 5 it becomes the base
            // text, a space, and the second string formatted with 5.
            if (device.getErrorParam() != null && device.getErrorParam() > 0) {
                deviceLockedError += " " + activity.getString(R.string.device_locked_error_min, device.getErrorParam());
            }
            connectError.setText(deviceLockedError);
        } else {
            connectError.setText(Html.fromHtml(activity.getString(R.string.device_connect_error)));
            // Tapping the generic message calls onRetry but leaves the dialog open and its token
            // held.
            connectError.setOnClickListener(v -> {
                listener.onRetry();
            });
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.error);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            listener.onDismiss(deviceToken);
            shownDeviceErrors.remove(deviceToken);

        });
        builder.setOnCancelListener(dialogInterface -> {
            listener.onDismiss(deviceToken);
            shownDeviceErrors.remove(deviceToken);
        });
        // A dialog whose activity goes away is removed without OK or cancel; its view is detached
        // then, which frees the token too.
        dialogErrorView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                shownDeviceErrors.remove(deviceToken);
            }
        });

        builder.setView(dialogErrorView);
        builder.show();

    }
}
