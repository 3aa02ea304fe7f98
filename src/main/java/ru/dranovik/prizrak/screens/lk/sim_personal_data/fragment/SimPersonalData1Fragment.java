/*
 * Second step of the SIM personal data flow: it rebuilds PersonalDataViewModel from the
 * DeviceSimSelection holder and registers the current device with the entered phone numbers. A
 * number taken from contacts lands in the field chosen by the static phoneSlot; a select method
 * sets it before the contacts permission request, and onActivityResult reads it. A successful
 * registration in onResult stores the built personal data in the holder and moves on to
 * SimPersonalData2Screen; a failure shows the result message. showDeviceChooser unlocks phone
 * editing, through DeviceConfirmDialog when several linked devices are listed.
 */
package ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment;

import nav.core.AppRouter;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import app.auth.callback.LoginListener;
import app.main.telematics.TelematicsRepository;

import timber.log.Timber;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.ScreenSimDataStep1Binding;
import ru.dranovik.prizrak.screens.device.confirm.dialog.DeviceConfirmDialog;
import ru.dranovik.prizrak.screens.personaldata.PersonalDataViewModel;
import ru.dranovik.prizrak.screens.device.confirm.sim.DeviceSimSelection;
import ru.dranovik.prizrak.screens.SimPersonalData2Screen;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppAuthorizedFragment;
import ru.dranovik.prizrak.screens.messages.model.handler.UndefinedSettingsMessageHandler;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.response.constant.Result;

public class SimPersonalData1Fragment extends BaseAppAuthorizedFragment implements LoginListener {

    /**
     * Request code that onActivityResult matches for the contact picker.
     */
    private static final int PICK_CONTACT = 1002;

    PersonalDataViewModel viewModel;

    AppRouter navigator;

    DeviceSimSelection simRepository;

    TelematicsRepository repository;

    UndefinedSettingsMessageHandler messageHandler;

    /**
     * Repository devices whose ids are in the holder's id list, rebuilt on each onCreateView.
     */
    private List<Device> devices;

    // Which phone field receives the number picked from contacts
    private static int phoneSlot;

    /**
     * Nothing is requested after login; the view model is filled from the holder in onCreateView.
     */
    @Override
    public void onLoggedIn() {
    }

    @Override
    public void onDevicesEmpty() {
    }

    @Override
    public void onResult(String result, String description) {

        // On success the handler message is removed, the holder is updated and then navigation
        // runs on the UI thread, in that order.
        if (Result.isOk(result)) {

            messageHandler.removeMessage(repository.currentDeviceId(), 3);

            // Stores what the view model now holds so later steps can reload it from the holder.
            simRepository.setSimPersonalData(viewModel.buildPersonalData());

            runOnUiThread(this::goToNextStep);
        } else {

            // A failure resets the flag that saveSimData set true.
            viewModel.isDocumentFormVisible.set(false);

            showMessage(getResultMessage(result));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ScreenSimDataStep1Binding binding = DataBindingUtil.inflate(inflater, R.layout.screen_sim_data_step_1, container, false);

        // Restores the ids, the stored personal data, the device SIM data and the confirmation
        // flag from the holder that step 0 fills through the same setters.
        viewModel.loadPersonalData(simRepository.getIds(), repository.currentDevice(), simRepository.getSimPersonalData());
        viewModel.setSimData(simRepository.getDeviceSimData(), repository.currentDevice());
        viewModel.isPhoneEditable.set(simRepository.isConfirmed());

        binding.setViewModel(viewModel);
        binding.setFragment(this);

        List<Device> devicesList = repository.devices();
        List<Long> ids = simRepository.getIds();
        devices = new ArrayList<>();

        // Keeps only the devices linked by id; with an empty id list this stays empty and
        // showDeviceChooser skips the dialog.
        for (Device d : devicesList) {

            if (ids.contains(d.getDeviceId())) {
                devices.add(d);
            }
        }

        return binding.getRoot();
    }

    public void saveSimData() {

        Device device = repository.currentDevice();

        // A failed validation stops here before any request; a missing current device is reported
        // with a toast instead.
        if (!viewModel.validateDocument()) {
            return;
        }

        if (device != null) {

            // Set true while the registration request is out; onResult sets it false on failure.
            viewModel.isDocumentFormVisible.set(true);

            // Starts from the current device's data and overwrites only the phone fields that
            // normalize to a value.
            NewDevice newDevice = NewDevice.fromDevice(device);

            // DualSim devices take the second and third phone fields as custom fields one and two;
            // other devices take the first phone field as their phone.
            if (device.supportsFunction("DualSim")) {

                String phone1 = normalizePhone(viewModel.secondPhoneNumber.get());
                String phone2 = normalizePhone(viewModel.thirdPhoneNumber.get());

                if (phone1 != null && !phone1.isEmpty()) {
                    newDevice.setCustomFieldOne(phone1);
                }

                if (phone2 != null && !phone2.isEmpty()) {
                    newDevice.setCustomFieldTwo(phone2);
                }

                // This fragment is the LoginListener, so the outcome arrives in onResult.
                repository.registerDevice(newDevice, this);
            } else {

                String phone = normalizePhone(viewModel.phoneNumber.get());

                if (phone != null && !phone.isEmpty()) {
                    newDevice.setPhone(phone);
                }

                repository.registerDevice(newDevice, this);
            }

        } else {

            showResourceToast(R.string.general_error);
        }
    }

    private void goToNextStep() {

        navigator.replace(new SimPersonalData2Screen());
    }

    // Keeps only digits and converts a leading "89" to "+79"; returns null when nothing is left
    private static String normalizePhone(String phoneNumber) {

        // Null, empty or whitespace-only input gives null.
        if (phoneNumber == null || phoneNumber.trim().isEmpty()) {
            return null;
        }

        // Strips every non-digit: '8 (912) 345-67-89' becomes 89123456789.
        String result = phoneNumber.replaceAll("[\\D]", "");

        // Example: 89123456789 becomes 79123456789 and then +79123456789; any other digit string
        // only gains a plus, so 79123456789 becomes +79123456789.
        if (result.startsWith("89")) {

            StringBuilder builder = new StringBuilder(result);

            builder.setCharAt(0, '7');
            builder.insert(0, "+");

            return builder.toString();

        } else if (!result.isEmpty()) {

            return "+" + result;
        }

        // Reached when the input held no digits, such as '()-'.
        return null;
    }

    public void selectFirstPhone() {

        // The slot is recorded before the permission request so onActivityResult knows which field
        // to fill when the contact comes back.
        phoneSlot = 1;

        PermissionHelper.requestContactsPermission(SimPersonalData1Fragment.this);
    }

    public void selectSecondPhone() {

        phoneSlot = 2;

        PermissionHelper.requestContactsPermission(SimPersonalData1Fragment.this);
    }

    public void selectThirdPhone() {

        phoneSlot = 3;

        PermissionHelper.requestContactsPermission(SimPersonalData1Fragment.this);
    }

    public void pickContact() {

        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK);
        // Picks a phone entry rather than a whole contact, so the returned URI can be queried for
        // the NUMBER column directly.
        contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);

        PackageManager pm = getContext().getPackageManager();

        // The picker starts only if some activity resolves the intent; otherwise nothing happens.
        if (contactPickerIntent.resolveActivity(pm) != null) {

            this.startActivityForResult(contactPickerIntent, PICK_CONTACT);
        }
    }

    public void showDeviceChooser() {

        // With more than one linked device the user confirms through DeviceConfirmDialog; with one
        // or none, editing is unlocked at once.
        if (devices.size() > 1) {

            new DeviceConfirmDialog(getActivity(), devices, new DeviceConfirmDialog.Listener() {

                @Override
                public void onCancel() {

                    // no action
                }

                @Override
                public void onAccept() {

                    // Accepting unlocks phone editing and records the confirmation in the holder
                    // for later steps; cancelling changes nothing.
                    viewModel.isPhoneEditable.set(true);

                    simRepository.setConfirmed(true);
                }
            });
        } else {

            viewModel.isPhoneEditable.set(true);

            simRepository.setConfirmed(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Timber.d("onActivityResult requestCode:%d, resultCode:%d, data:[ %s ]", requestCode, resultCode, data);

        // Ignores anything other than a successful contact pick that carries data.
        if (requestCode == PICK_CONTACT && resultCode == Activity.RESULT_OK && data != null) {

            Uri uri = data.getData();

            if (uri != null && !uri.equals(Uri.EMPTY)) {

                // DISPLAY_NAME is requested, but only NUMBER is read below.
                String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                Cursor cursor = getContext().getContentResolver().query(uri, projection, null, null, null);

                if (cursor != null) {

                    // An empty cursor is closed and the result is dropped.
                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        return;
                    }

                    int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                    String number = cursor.getString(numberIndex);

                    cursor.close();

                    // Normalized the same way as typed numbers; a contact number with no digits
                    // gives null, and no field changes.
                    String picked = normalizePhone(number);

                    if (picked != null) {

                        Timber.d("Phone picked: %s", picked);

                        // Slots 1, 2 and 3 map to phoneNumber, secondPhoneNumber and
                        // thirdPhoneNumber.
                        if (phoneSlot == 1) {
                            viewModel.phoneNumber.set(picked);
                        }

                        if (phoneSlot == 2) {
                            viewModel.secondPhoneNumber.set(picked);
                        }

                        if (phoneSlot == 3) {
                            viewModel.thirdPhoneNumber.set(picked);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The request code and grant results are passed on to PermissionHelper together with this
        // fragment.
        PermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }
}
