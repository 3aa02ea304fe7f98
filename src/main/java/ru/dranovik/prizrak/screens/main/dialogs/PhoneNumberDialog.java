/*
 * Asks for a device's phone number in a dialog, normalises what is typed, and reports either a
 * valid number or a cancel to the listener. The save button's handler is replaced after show, so
 * an invalid number puts an error on the field and keeps the dialog open.
 */
package ru.dranovik.prizrak.screens.main.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.TextChangedWatcher;

public class PhoneNumberDialog {

    /**
     * Runs on the normalised text, which must start with '+', be 6 to 16 characters including the
     * '+', and pass the platform's global-number check.
     */
    private static boolean isValidPhone(String phone) {
        return !TextUtils.isEmpty(phone) && phone.length() >= 6 && phone.length() <= 16 &&
                PhoneNumberUtils.isGlobalPhoneNumber(phone) && phone.startsWith("+");
    }

    private static String normalizePhone(String phone) {

        if (phone == null || phone.isEmpty()) {
            return phone;
        }

        // Digit-only input gets a '+': '89123456' becomes '+79123456' and '79123456' becomes
        // '+79123456'. Text with any other character, such as spaces or a leading '+', is left as
        // typed.
        if (phone.startsWith("89") && phone.matches("[0-9]+")) {
            phone = phone.replaceFirst("89","+79");
        } else if (phone.matches("[0-9]+")) {
            phone = "+" + phone;
        }

        return phone;
    }

    public static void show(Context context, String deviceName, String deviceNumber, PhoneNumberListener listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_enter_phone, null);
        EditText phoneEdit = dialogView.findViewById(R.id.phone);

        if (deviceNumber != null && !deviceNumber.isEmpty()) {
            phoneEdit.setText(deviceNumber);
        }

        phoneEdit.addTextChangedListener(new TextChangedWatcher(() -> phoneEdit.setError(null)));

        builder.setTitle(R.string.registration_number_hint);
        if (deviceName != null) {
            String title = context.getString(R.string.registration_number_hint) + " «" + deviceName + "»";
            builder.setTitle(title);
        }
        builder.setView(dialogView);
        // Only the buttons can close the dialog; back presses and taps outside are ignored.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.save, (dialog, which) -> {
        });
        builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            if (listener != null) {
                listener.onResult(false, null);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

        // The button exists only after show, and this listener replaces the default one, which
        // would dismiss the dialog on every click.
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        ok.setOnClickListener(v -> {
            String phone = normalizePhone(phoneEdit.getText().toString());
            if (!isValidPhone(phone)) {
                phoneEdit.setError(context.getString(R.string.login_not_valid));
            } else {
                if (listener != null) {
                    listener.onResult(true, phone);
                }
                dialog.dismiss();
            }
        });
    }

    public interface PhoneNumberListener {
        void onResult(boolean success, String phone);
    }

}
