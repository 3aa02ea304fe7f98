/*
 * Builds and immediately shows an alert dialog that lists the given devices and asks the user to
 * accept a data change. Constructing the object is enough to display it, and no reference to the
 * dialog is kept. The accept button calls the listener's onAccept. Both the cancel button and
 * cancelling by back or outside touch go to onCancel, so callers handle one cancel path.
 */
package ru.dranovik.prizrak.screens.device.confirm.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.DialogDevicesConfirmBinding;
import ru.dranovik.prizrak.screens.device.confirm.adapter.DeviceConfirmAdapter;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class DeviceConfirmDialog {
    public DeviceConfirmDialog(Activity activity, List<Device> devices, Listener listener) {
        DialogDevicesConfirmBinding r = DialogDevicesConfirmBinding.inflate((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        r.devicesList.setAdapter(new DeviceConfirmAdapter(devices));

        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setTitle(R.string.accept_data_change_title);

        b.setPositiveButton(R.string.accept_, (DialogInterface di, int i) -> listener.onAccept());
        b.setNegativeButton(R.string.cancel, (DialogInterface di, int i) -> listener.onCancel());
        // Without this, dismissing by back or outside touch would reach neither listener method.
        b.setOnCancelListener((DialogInterface dialog) -> listener.onCancel());
        b.setView(r.getRoot());
        b.show();
    }

    public interface Listener {
        void onAccept();
        void onCancel();
    }
}
