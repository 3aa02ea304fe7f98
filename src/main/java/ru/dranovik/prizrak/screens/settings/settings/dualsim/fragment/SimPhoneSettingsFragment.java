/*
 * Edits the phone number of one SIM. When the view is created, the text model is filled from the
 * current device's getSim1 or getSim2, chosen by the SIM index in the arguments. savePhone
 * normalizes the text, writes it into custom field one or two of a NewDevice copy, and registers
 * it. A successful register result then triggers a device list reload, and the reload result
 * closes the screen. pickContact and onActivityResult let the user fill the field from a contact's
 * number, and the permission methods delegate to SimPhonePermissionHelper. The enabled flag is set
 * during a save and cleared on each failure path.
 */
package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import nav.core.AppRouter;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import java.util.List;

import app.auth.callback.LoginListener;
import app.main.telematics.DeviceListCallback;
import app.main.telematics.TelematicsRepository;


import timber.log.Timber;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.SimPhoneSettingsFragmentBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SettingOptionViewModel;
import ru.dranovik.prizrak.screens.messages.model.handler.UndefinedSettingsMessageHandler;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.response.constant.Result;

public class SimPhoneSettingsFragment extends BaseAppControlServiceFragment implements LoginListener, DeviceListCallback {

    SettingOptionViewModel phoneSettingsModel;

    TelematicsRepository deviceRepository;

    AppRouter navigator;

    UndefinedSettingsMessageHandler messageHandler;

    /**
     * Returns the digits of the number with a leading plus, or "" for null, blank or digit-free
     * input. For example, "8 (912) 345-67-89" becomes "89123456789" and then "+79123456789", and
     * "+44 20 7946" becomes "+44207946".
     */
    private static String normalizePhone(String phone) {

        if (phone == null || phone.trim().isEmpty()) {
            return "";
        }

        // Strips every non-digit, including an existing plus, which is added back in the branches
        // below.
        String digits = phone.replaceAll("[\\D]", "");

        // Only a leading "89" is rewritten, by replacing the 8 with 7. A number such as
        // "84951234567" takes the generic branch and becomes "+84951234567".
        if (digits.startsWith("89")) {
            StringBuilder builder = new StringBuilder(digits);
            builder.setCharAt(0, '7');
            builder.insert(0, '+');

            return builder.toString();
        }

        if (!digits.isEmpty()) {
            return "+" + digits;
        }

        return "";
    }

    /**
     * The index goes into the arguments Bundle, so the framework restores it on recreation.
     */
    public static SimPhoneSettingsFragment newInstance(int simIndex) {
        Bundle args = new Bundle();
        args.putInt("arg_sim_index", simIndex);
        SimPhoneSettingsFragment fragment = new SimPhoneSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns 0 without arguments or key. Any non-zero index selects the second SIM.
     */
    private int getSimIndex() {
        if (getArguments() != null) {
            return getArguments().getInt("arg_sim_index", 0);
        }
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        SimPhoneSettingsFragmentBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.screen_settings_sim_phone, container, false);

        // Initializing device properties
        Device device = deviceRepository.currentDevice();
        if (device != null) {
            // When there is no current device, the injected model's text is left unchanged.
            phoneSettingsModel.text.set(getSimIndex() == 0 ? device.getSim1()
                    : device.getSim2());
        }

        binding.setViewModel(phoneSettingsModel);
        binding.setFragment(this);

        return binding.getRoot();
    }

    public void savePhone() {
        hideKeyboard();
        // Set before the null check so that the else branch can clear it again.
        phoneSettingsModel.enabled.set(true);

        if (deviceRepository.currentDevice() != null) {

            NewDevice device = NewDevice.fromDevice(deviceRepository.currentDevice());

            // A blank or digit-free entry normalizes to "" and is still saved as an empty field
            // below.
            String normalizedPhone = normalizePhone(phoneSettingsModel.text.get());

            if (getSimIndex() == 0) {
                // Index 0 writes custom field one and any other index field two. The name screen
                // uses fields three and four.
                device.setCustomFieldOne(normalizedPhone);
            } else {
                device.setCustomFieldTwo(normalizedPhone);
            }

            // This fragment is the LoginListener, so the outcome arrives in onResult.
            deviceRepository.registerDevice(device, this);

            // The message is removed as soon as the request is sent, without waiting for its
            // result, and only when the saved number is non-empty.
            if (!normalizedPhone.isEmpty()) {
                messageHandler.removeMessage(device.getDeviceId(), 3);
            }

        } else {
            phoneSettingsModel.enabled.set(false);
            showResourceToast(R.string.general_error);
        }
    }

    public void pickContact() {

        // Asks for a picker over phone entries of contacts, so the returned Uri points at a single
        // phone row.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);

        // When no installed app can handle the intent, the method does nothing.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            // Request code 1002 is the one onActivityResult checks for.
            startActivityForResult(intent, 1002);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Timber.d(
                "onActivityResult requestCode:%d, resultCode:%d, data:[ %s ]",
                requestCode,
                resultCode,
                data
        );

        // Results with another request code, a non-OK result or null data are ignored.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK && data != null) {

            Uri uri = data.getData();

            // A null or empty Uri leaves the field unchanged.
            if (uri != null && !uri.equals(Uri.EMPTY)) {
                String[] projection = new String[] {

                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME

                };
                // The query asks for the number and display name; only the number is used further
                // on.
                Cursor cursor = getContext()
                        .getContentResolver()
                        .query(
                                uri,
                                projection,
                                null,
                                null,
                                null
                        );

                // A null cursor ends handling with the field unchanged.
                if (cursor != null) {

                    // An empty result is closed and dropped, leaving the field as it was.
                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        return;
                    }
                    String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

                    // Closed after both values are read and before any further work.
                    cursor.close();

                    String normalizedPhone = normalizePhone(phone);

                    // A number with no digits leaves the current text unchanged; the picked value
                    // is only put into the field and is not saved until savePhone.
                    if (!normalizedPhone.isEmpty()) {
                        Timber.d("Phone picked: %s", normalizedPhone);
                        phoneSettingsModel.text.set(normalizedPhone);
                    }
                }
            }
        }
    }

    @Override
    public void onResult(String result, String errorMessage) {
        // On success, the cached devices are cleared and reloaded with this fragment as
        // DeviceListCallback, so onDevicesLoaded or onDevicesEmpty finishes the flow.
        if (Result.isOk(result)) {
            // Нужно обновить данные редактируемого устройства
            deviceRepository.clearDevices();
            deviceRepository.loadDevices(this);
        } else {
            phoneSettingsModel.enabled.set(false);
            showMessage(getResultMessage(result));
        }
    }

    @Override
    public void onDevicesEmpty() {
        // Ошибка - не удалось получить данные
        phoneSettingsModel.enabled.set(false);
        showResourceToast(R.string.general_error);
    }

    @Override
    public void onDevicesLoaded(String resultCode, String errorMessage,
                                List<Device> devices, List<Device> sharedDevices) {
        if (Result.isOk(resultCode)) {
            // enabled is not reset here because the screen closes.
            goBackOnUiThread();
        } else {
            phoneSettingsModel.enabled.set(false);
            showMessage(getResultMessage(resultCode));
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        // The super call runs first, then the request code and grant results are passed to
        // SimPhonePermissionHelper together with this fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SimPhonePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void requestContactPermission() {
        // The request is delegated to the helper, and its answer comes back through
        // onRequestPermissionsResult above.
        SimPhonePermissionHelper.requestContactsPermission(this);
    }

}
