/*
 * Backs the form that registers a new device over SMS. The form is either blank, with a plate name
 * from the device count and, in nilk mode, values from the first stored legacy profile, or
 * prefilled from name, code and color arguments. A valid submit starts registration when SMS is
 * supported, after an SMS code request in nilk mode, and otherwise asks for permission. onDetails
 * then sends the returned message to the returned phone address, after a confirmation dialog when
 * SMS is supported, and the screen leaves at once or on the next onResume. Phone numbers are
 * normalized from typing, focus loss or the contact picker.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import timber.log.Timber;
import nav.core.AppRouter;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.yalantis.ucrop.UCrop;

import java.util.List;
import java.util.UUID;

import app.main.telematics.TelematicsRepository;
import app.main.telematics.DetailsCallback;
import app.main.telematics.TripleResultCallback;
import app.auth.callback.SmsCodeListener;
import app.auth.callback.SessionManager;
import app.legacydb.LegacyProfileDbHelper;
import app.profile.legacy.LegacyProfile;
import app.core.session.SessionStore;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.ConnectDeviceFragmentBinding;
import ru.dranovik.prizrak.core.ImagePickerHelper;
import ru.dranovik.prizrak.screens.MainScreen;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppAuthorizedFragment;
import ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel;
import ru.dranovik.tecapi.api.entity.telematics.DeviceColor;
import ru.dranovik.tecapi.api.response.constant.Result;
import ru.dranovik.tecapi.sms.SmsProvider;

public class ConnectDeviceFragment extends BaseAppAuthorizedFragment implements
        TripleResultCallback,
        SmsCodeListener,
        DetailsCallback,
        DeviceConnectionCallbacks {

    /**
     * Bundle key for the nilk flag; newInstance stores its skipCaution argument under this same
     * key.
     */
    private static final String ARG_NILK_REGISTRATION = "arg_nilk_registration";

    /**
     * Not assigned in this class; viewModel and deviceService, and contactsRepository in nilk
     * mode, are dereferenced in onCreateView and must be set first.
     */
    DeviceFormViewModel viewModel;

    TelematicsRepository deviceService;
    SessionManager registrationService;
    SessionStore codeService;
    SmsProvider smsProvider;
    LegacyProfileDbHelper contactsRepository;

    private ConnectDeviceFragmentBinding binding;

    AppRouter navigator;

    /**
     * Set when an SMS was sent in nilk mode with SMS support; the next onResume consumes it and
     * returns to the main screen.
     */
    private boolean pendingNavigation;

    public static ConnectDeviceFragment newInstanceNilk(boolean nilkRegistration) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_NILK_REGISTRATION, nilkRegistration);
        ConnectDeviceFragment fragment = new ConnectDeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keys for the prefilled form; hasPrefilledArgs needs name, code and color all present.
     */
    private static final String ARG_NAME = "arg_name";
    private static final String ARG_CODE = "arg_code";
    private static final String ARG_COLOR = "arg_color";
    private static final String ARG_FORCE = "arg_force";

    /**
     * Builds the prefilled variant; imei is stored under the code key and skipCaution under the
     * nilk key.
     */
    public static ConnectDeviceFragment newInstance(boolean skipCaution, String name, String imei, String color, boolean forceAutoRegistration) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_NILK_REGISTRATION, skipCaution);
        args.putString(ARG_NAME, name);
        args.putString(ARG_CODE, imei);
        args.putString(ARG_COLOR, color);
        args.putBoolean(ARG_FORCE, forceAutoRegistration);
        ConnectDeviceFragment fragment = new ConnectDeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each of these getters returns null when arguments are absent or the key is missing.
     */
    private String getArgCode() {
        if (getArguments() != null) {
            return getArguments().getString(ARG_CODE, null);
        }
        return null;
    }

    private String getArgColor() {
        if (getArguments() != null) {
            return getArguments().getString(ARG_COLOR, null);
        }
        return null;
    }

    private String getArgName() {
        if (getArguments() != null) {
            return getArguments().getString(ARG_NAME, null);
        }
        return null;
    }

    /**
     * Prefilled mode applies only when all three strings are present; with any of them missing,
     * the blank form path and, in nilk mode, the legacy profile lookup are used instead.
     */
    private boolean hasPrefilledArgs() {
        return getArgName() != null && getArgCode() != null && getArgColor() != null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_connect_device, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        if (hasPrefilledArgs()) {
            viewModel.setName(getArgName());
            viewModel.setPlate(getArgColor());
            viewModel.setSerial(getArgCode());
            // In prefilled mode the view model phone is normalized whenever the edited text
            // reaches exactly 11 characters, as with 89123456789.
            binding.deviceList.phoneEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().length() == 11) {
                        fillPhoneFromInput();
                    }

                }
            });
            // Hides the input layout and the code container and shows the phone section instead.
            binding.leftButton.contentLayout.setVisibility(View.GONE);
            binding.rightButton.container.setVisibility(View.GONE);
            binding.deviceList.container.setVisibility(View.VISIBLE);
        } else {
            // Plate name for the next slot: with two devices already known, index 3 is looked up.
            int color = deviceService.deviceCount() + 1;
            String colorName = DeviceColor.getColorName(color);
            Timber.d("New device color #%d - %s", color, colorName);
            viewModel.setPlate(colorName);
            // Leaving the serial input normalizes the phone held in the view model.
            binding.leftButton.serialInput.setOnFocusChangeListener(this::onPhoneFocusChanged);
        }

        // Refreshes bindings after the view model values set above.
        binding.notifyChange();

        // Only the first stored profile is used, and only its non-empty name, backup path (as
        // phone) and access code (as serial) overwrite the form.
        if (this.isNilkRegistration() && !hasPrefilledArgs()) {
            List<LegacyProfile> contacts = contactsRepository.getAllProfiles();
            if (contacts.size() > 0) {//found some
                LegacyProfile contact = contacts.get(0);
                if (contact.getName() != null && !contact.getName().isEmpty()) {
                    viewModel.setName(contact.getName());
                }
                if (contact.getBackupPath() != null && !contact.getBackupPath().isEmpty()) {
                    viewModel.setPhone(contact.getBackupPath());
                }
                if (contact.getAccessCode() != null && !contact.getAccessCode().isEmpty()) {
                    viewModel.setSerial(contact.getAccessCode());
                }
            }
        }

        return binding.getRoot();
    }

    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            this.fillPhoneFromInput();
        }
    }

    /**
     * Keeps only digits and prefixes '+', turning a leading 89 into +79. Example: 8 (912)
     * 345-67-89 gives 89123456789 and then +79123456789; 912-345 gives +912345; null, blank or
     * digit-free input gives an empty string.
     */
    private static String normalizePhone(String rawPhone) {
        if (rawPhone != null && !rawPhone.trim().isEmpty()) {
            StringBuilder digits = new StringBuilder(rawPhone.replaceAll("[\\D]", ""));
            if (digits.toString().startsWith("89")) {
                digits.setCharAt(0, '7');
                digits.insert(0, "+");
            } else if (!digits.toString().isEmpty()) {
                digits.insert(0, "+");
            }
            return digits.toString();
        }
        return "";
    }

    /**
     * Rewrites the view model phone with its normalized form; it runs when the serial input loses
     * focus and on 11-character phone input.
     */
    private void fillPhoneFromInput() {
        String val = normalizePhone(viewModel.getPhone());
        if (val.startsWith("89") && val.matches("[0-9]+")) {//only digits - add +7
            viewModel.setPhone(val.replaceFirst("89", "+79"));
        } else if (val.matches("[0-9]+")) {
            viewModel.setPhone("+" + val);
        } else {
            viewModel.setPhone(val);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission outcomes are handed to ConnectDevicePermissions with this fragment as the
        // target.
        ConnectDevicePermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Deferred navigation only applies in nilk mode with SMS support, the same case in which
        // registerWithPhone sets the flag. The flag is cleared before navigating so the navigation
        // runs once.
        if (smsProvider.isSupported() && isNilkRegistration()) {
            if (pendingNavigation) {
                pendingNavigation = false;
                navigator.backTo(new MainScreen());
            }
        }
    }

    @Override
    public void onTripleResult(String status1, String status2, String status3) {
        // Clears the in-progress flag for either outcome.
        viewModel.setSimEnabled(false);
        // On success the final result comes later, so the user is told to wait and the screen
        // closes: nilk mode returns to the main screen, and other modes go back.
        if (Result.isOk(status1)) {
            showResourceToast(R.string.please_wait_registration_result);
            if (isNilkRegistration()) {
                navigator.backTo(new MainScreen());
            } else {
                goBackOnUiThread();
            }
        } else {
            showMessage(getResultMessage(status1));
        }
    }

    @Override
    public void onConnectionFailed() {
        // Acts as the submit path. In the blank form the notifications switch is first copied into
        // the device's force flag, while the prefilled form leaves that flag as it is.
        if (viewModel.canSubmit()) {
            if (this.hasPrefilledArgs()) {
                this.requestSmsPermissionOrPick();
            } else {
                viewModel.getDevice().setForce(viewModel.isNotificationsEnabled());
                this.requestSmsPermissionOrPick();
            }
        } else {
            viewModel.setAllTouched(true);
        }
    }

    public void finishRegistration() {
        navigator.back();
    }

    /**
     * Swaps the input layout for the code container; popBack reverses this.
     */
    public void showCodeInput() {
        binding.leftButton.contentLayout.setVisibility(View.GONE);
        binding.rightButton.container.setVisibility(View.VISIBLE);
    }

    public void requestSmsPermission() {
        ConnectDevicePermissions.requestContactsPermission(this);
    }

    public void showTooltip(View v) {
        if (v instanceof ImageView) {
            ImageView iv = (ImageView) v;
            com.tooltip.Tooltip.Builder tooltip = new com.tooltip.Tooltip.Builder(iv);
            // Tooltip text comes from the image's content description; views other than ImageView
            // are ignored.
            tooltip.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.colorPrimaryDark))
                    .setTextColor(ContextCompat.getColor(this.getContext(), R.color.white))
                    .setDismissOnClick(true)
                    .setCancelable(true)
                    .setCornerRadius(R.dimen.tooltipCornerRadius)
                    .setText(iv.getContentDescription().toString())
                    .show();
        }
    }

    @Override
    public void onConnectionSucceeded() {
        ImagePickerHelper.openImagePicker(this);
    }

    @Override
    public void popBack() {
        // While the code container is visible, back restores the input layout instead of leaving
        // the screen.
        if (binding.rightButton.container.getVisibility() == View.VISIBLE) {
            binding.leftButton.contentLayout.setVisibility(View.VISIBLE);
            binding.rightButton.container.setVisibility(View.GONE);
        } else {
            super.popBack();
        }
    }

    @Override
    public void doLogin() {
        // Login is skipped in nilk mode.
        if (!isNilkRegistration()) {
            super.doLogin();
        }
    }

    @Override
    public void onError(int errCode) {
        viewModel.setSimEnabled(false);
        showMessage(getErrorMessage(errCode));
    }

    @Override
    public void onDevicesEmpty() {
        viewModel.setSimEnabled(false);
        showResourceToast(R.string.general_error);
    }

    private boolean isNilkRegistration() {
        if (getArguments() != null) {
            return getArguments().getBoolean(ARG_NILK_REGISTRATION, false);
        }
        return false;
    }

    @Override
    public void onDetails(String status1, String status2, String status3, String phoneAddress, String message) {
        // Clears the in-progress flag, then on success sends the given message to the given phone
        // address. With SMS support a confirmation dialog, built on the UI thread, must be
        // accepted first; without support the SMS goes out at once.
        viewModel.setSimEnabled(false);
        if (Result.isOk(status1)) {
            Runnable sendSms = () -> registerWithPhone(phoneAddress, message);
            if (smsProvider.isSupported()) {
                runOnUiThread(() -> showNoRegistrationDialog(sendSms));
            } else {
                sendSms.run();
            }
        } else {
            showMessage(getResultMessage(status1));
        }
    }

    /**
     * Sends the SMS, reloads devices without a callback, then leaves. Nilk mode with SMS support
     * waits for onResume through pendingNavigation, nilk mode without it returns to the main
     * screen now, and other modes go back.
     */
    private void registerWithPhone(String phoneNumber, String message) {
        smsProvider.sendSms(phoneNumber, message);
        showResourceToast(R.string.please_wait_registration_result);
        // A registration the hub confirmed while this form was shown reaches the main screen
        // through this reload, which chooses the new car when none was current.
        deviceService.loadDevices(null);
        if (isNilkRegistration()) {
            if (smsProvider.isSupported()) {
                pendingNavigation = true;
            } else {
                navigator.backTo(new MainScreen());
            }
        } else {
            goBackOnUiThread();
        }
    }

    /**
     * Only a positive button is set, and its runnable runs before the dialog is dismissed; closing
     * the dialog any other way sends nothing.
     */
    private void showNoRegistrationDialog(Runnable onPositive) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        builder.setTitle(R.string.dialog_no_reg_title);
        builder.setMessage(R.string.sms_send_notice);
        builder.setPositiveButton(R.string.dialog_reg_okbtn, (dialog, which) -> {
            onPositive.run();
            dialog.dismiss();
        });
        builder.create().show();
    }

    @Override
    public void onCodeSent(String nilkLogin, String pin) {
        // Both values must be non-null; then the login, the PIN and the UUID label from
        // requestRegistrationByUuid are saved before registering. Otherwise the in-progress flag
        // is reset and a generic error is shown.
        if (nilkLogin != null && pin != null) {
            codeService.saveNilkLogin(nilkLogin, pin, viewModel.label);
            sendRegistrationRequest();
        } else {
            viewModel.setSimEnabled(false);
            showResourceToast(R.string.general_error);
        }

    }

    private void sendRegistrationRequest() {
        viewModel.setSimEnabled(true);
        registerNewDevice();
    }

    private void requestRegistrationByUuid() {
        viewModel.setSimEnabled(true);
        // A new random label for each attempt, kept on the view model for onCodeSent.
        viewModel.label = UUID.randomUUID().toString();
        registrationService.requestSmsCode(viewModel.label, this);
    }

    public void registerNewDevice() {
        deviceService.registerNewDevice(viewModel.getDevice(), this);
    }

    /**
     * Picks a phone entry from contacts under request code 1002; if no app can handle the pick,
     * nothing happens.
     */
    public void openContactPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("vnd.android.cursor.dir/phone_v2");
        if (intent.resolveActivity(this.getContext().getPackageManager()) != null) {
            startActivityForResult(intent, 1002);
        }
    }

    public void startRegistration() {
        viewModel.setSimEnabled(true);
        // Nilk mode requests an SMS code first and registers from onCodeSent; other modes register
        // immediately.
        if (isNilkRegistration()) {
            requestRegistrationByUuid();
        } else {
            sendRegistrationRequest();
        }
    }

    private void requestSmsPermissionOrPick() {
        // With SMS support registration starts now; otherwise only a permission request is made
        // here.
        if (smsProvider.isSupported()) {
            startRegistration();
        } else {
            ConnectDevicePermissions.requestSmsPermission(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        Timber.d("onActivityResult requestCode:%d, resultCode:%d, data:[ %s ]", requestCode, resultCode, data);
        // Crop results set the photo; a crop error is only logged.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                Timber.d("UCrop.REQUEST_CROP resultUri: %s", resultUri.toString());
                viewModel.setPhotoUri(resultUri);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Timber.w(UCrop.getError(data));
        }
        // The image helper sees every result before the contact branch runs.
        ImagePickerHelper.handleImagePickerResult(requestCode, resultCode, data, this);

        // Contact pick result: number and display name are read from the first row behind the
        // returned URI.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK && data != null) {
            Uri contactData = data.getData();
            if (contactData != null && !contactData.equals(Uri.EMPTY)) {
                Cursor c = this.getContext().getContentResolver().query(contactData, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, null, null, null);

                if (c != null) {
                    // An empty cursor is closed and the method returns without changing the form.
                    if (!c.moveToFirst()) {
                        c.close();
                        return;
                    }
                    String phone = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String name = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    c.close();
                    String normalizedPhone = normalizePhone(phone);
                    // The phone is only replaced when normalization leaves digits. The contact
                    // name fills the name field only when that field is null or blank, so a typed
                    // name is kept.
                    if (!normalizedPhone.isEmpty()) {
                        Timber.d("Phone picked: %s", normalizedPhone);
                        viewModel.setPhone(normalizedPhone);
                    }
                    if (viewModel.getName() == null || viewModel.getName().trim().isEmpty()) {
                        viewModel.setName(name);
                    }
                }
            }
        }
    }

    @Override
    public void onLoggedIn() {}
}
