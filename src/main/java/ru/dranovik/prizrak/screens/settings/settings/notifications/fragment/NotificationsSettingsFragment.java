/*
 * Screen for one notification recipient: a phone number and a profile type for user slot 1, 2 or
 * 3, held in a ProfileSettingsViewModel. After login it loads all three users' profiles and binds
 * them with the slot from the arguments. It then loads alerts and shows or removes an
 * undefined-settings message, depending on whether any phone is set. The phone can be typed or
 * picked from contacts; onActivityResult normalizes a picked number into viewModel.name.
 * submitForm and confirmReset send a configure command chosen by viewModel.selectedIndex, and
 * onCommandFailed closes the screen once that command reports "completed".
 */
package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import nav.core.AppRouter;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import app.main.telematics.AlertsCallback;
import app.main.telematics.TelematicsRepository;
import app.main.telematics.UserProfilesCallback;


import timber.log.Timber;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.NotificationsSettingsFragmentBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settings.detail.profile.dialog.DeleteProfileDialog;
import ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel.ProfileSettingsViewModel;
import ru.dranovik.prizrak.screens.messages.model.handler.UndefinedSettingsMessageHandler;
import ru.dranovik.prizrak.screens.SelectIndividualNotifyGroupSettingsScreen;
import ru.dranovik.tecapi.api.entity.telematics.Alert;
import ru.dranovik.tecapi.api.request.telematics.ConfigureNotificationsUser1;
import ru.dranovik.tecapi.api.request.telematics.ConfigureNotificationsUser2;
import ru.dranovik.tecapi.api.request.telematics.ConfigureNotificationsUser3;

public class NotificationsSettingsFragment extends BaseAppControlServiceFragment implements UserProfilesCallback, AlertsCallback {

    ProfileSettingsViewModel viewModel;

    TelematicsRepository session;

    AppRouter router;

    UndefinedSettingsMessageHandler messageHandler;

    /**
     * Set in onCreateView and read by setTitle, so setTitle must not run before the view is
     * created.
     */
    private NotificationsSettingsFragmentBinding binding;

    private boolean isBlank(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Used by confirmReset: sends a null phone and a null profile for the selected slot.
     */
    private void sendCommandWithoutPhone() {
        sendCommandForUser(null, null, false);
    }

    // Keeps digits only; a number starting with "89" is turned into the "+79..." form.
    private static String normalizePhone(String raw) {
        if (raw == null || raw.trim().isEmpty()) {
            return "";
        }

        // Example: "8 (912) 345-67-89" gives digits "89123456789" and then "+79123456789"; "+7 912
        // 345 67 89" gives "+79123456789"; input with no digits returns "".
        String digits = raw.replaceAll("[\\D]", "");
        if (digits.startsWith("89")) {
            StringBuilder phone = new StringBuilder(digits);
            phone.setCharAt(0, '7');
            return '+' + phone.toString();
        }

        if (!digits.isEmpty()) {
            return '+' + digits;
        }

        return "";
    }

    private void setTitle(int res) {
        binding.statusText.setText(res);
    }

    public static NotificationsSettingsFragment newInstance(int userNumber) {
        Bundle args = new Bundle();
        args.putInt("arg_user_number", userNumber);
        NotificationsSettingsFragment fragment = new NotificationsSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Defaults to slot 1 when no arguments were set.
     */
    private int getUserNumber() {
        return getArguments() != null ? getArguments().getInt("arg_user_number", 1) : 1;
    }

    private void sendCommandForUser(String phone, String profile, Boolean flag) {
        // The slot comes from viewModel.selectedIndex, not from the fragment argument. Any value
        // other than 1, 2 or 3 sends no command, so onCommandFailed is never reached.
        if (viewModel.selectedIndex == 1)
            selectService().configureNotificationsUser1(phone, profile);
        else if (viewModel.selectedIndex == 2)
            selectService().configureNotificationsUser2(phone, profile);
        else if (viewModel.selectedIndex == 3)
            selectService().configureNotificationsUser3(phone, profile);
    }

    @Override
    public void onLoggedIn() {
        super.onLoggedIn();
        // super.onLoggedIn runs first; profile loading starts only after login.
        session.loadUserProfiles(this);
    }

    @Override
    public void onUserProfilesLoaded(String phone1, String profile1, String phone2, String profile2, String phone3, String profile3) {
        // All three users' values are passed along with getUserNumber(). loading is cleared before
        // alerts are requested, and alertsLoaded tracks that second load separately.
        viewModel.bind(getUserNumber(), phone1, profile1, phone2, profile2, phone3, profile3);
        viewModel.loading.set(false);
        session.loadAlerts(1, 100, this);
        // Message 4 for the current device is shown when all three phones are null or empty, and
        // removed when any is set. Example: phones "", null and "+79123456789" remove it.
        if (isBlank(phone1) && isBlank(phone2) && isBlank(phone3)) {
            messageHandler.showUndefinedSettingsMessage(session.currentDeviceId(), 4);
        } else {
            messageHandler.removeMessage(session.currentDeviceId(), 4);
        }
    }

    @Override
    public void onUserProfilesError(String error) {
        viewModel.loading.set(false);
        showResourceToast(R.string.general_error);
        goBackOnUiThread();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult requestCode:%d, resultCode:%d, data:[ %s ]", requestCode, resultCode, data);
        // 1002 is the contact picker started from pickPhoneContact()
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null && !uri.equals(Uri.EMPTY)) {
                String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME};
                // The picked URI is queried for the number and the display name; only the number
                // is used.
                Cursor cursor = getContext().getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null) {
                    // An empty cursor is closed before returning so it is not left open.
                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        return;
                    }
                    int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    String number = cursor.getString(numberIndex);
                    cursor.close();
                    String normalPhone = normalizePhone(number);
                    // A number that normalizes to "" leaves the current name untouched.
                    if (!normalPhone.isEmpty()) {
                        Timber.d("Phone picked: %s", normalPhone);
                        viewModel.name.set(normalPhone);
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_notifications, container, false);

        // The header string is rendered as HTML, so markup in the resource shows as formatting.
        binding.headerText.setText(Html.fromHtml(getString(R.string.settings_notifications_user_text)));

        binding.setViewModel(viewModel);
        binding.setFragment(this);
        setProgressView(binding.progressDialog);

        // Both flags are reset on each view creation; onUserProfilesLoaded clears loading and
        // onAlertsLoaded sets alertsLoaded.
        viewModel.loading.set(true);
        viewModel.alertsLoaded.set(false);

        // Slots outside 1 to 3 keep the status text the layout defines.
        if (getUserNumber() == 1) {
            setTitle(R.string.settings_notifications_user1);
        } else if (getUserNumber() == 2) {
            setTitle(R.string.settings_notifications_user2);
        } else if (getUserNumber() == 3) {
            setTitle(R.string.settings_notifications_user3);
        }

        return binding.getRoot();
    }

    public void requestConfigUpdate() {
        // The contacts permission request goes through
        // NotificationsSettingsFragmentPermissionHelper, which also gets the grant result from
        // onRequestPermissionsResult.
        NotificationsSettingsFragmentPermissionHelper.requestContactsPermission(NotificationsSettingsFragment.this);
    }

    public void submitForm() {
        hideKeyboard();
        // Unchanged forms send nothing. viewModel.name holds the phone, either typed or set by
        // onActivityResult.
        if (viewModel.isChanged()) {
            String phone = viewModel.name.get();
            String profile = viewModel.getProfileType();
            Timber.d("onSubmit %s %s", phone, profile);
            sendCommandForUser(phone, profile, true);
            // A blank phone leaves message 4 in place; a non-blank one removes it right away,
            // before the command completes.
            if (!isBlank(phone)) {
                messageHandler.removeMessage(session.currentDeviceId(), 4);
            }
        }
    }

    public void confirmReset() {
        // The reset is sent only after the user confirms in DeleteProfileDialog.
        DeleteProfileDialog.showDeleteConfirmation(getContext(), this::sendCommandWithoutPhone);
    }


    public void pickPhoneContact() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        // If no app can handle the pick intent, nothing happens and no result arrives.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivityForResult(intent, 1002);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        NotificationsSettingsFragmentPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void openNumberScreen() {
        // Opens the group list for the same user slot taken from the arguments.
        router.replace(new SelectIndividualNotifyGroupSettingsScreen(getUserNumber()));
    }

    @Override
    public void onCommandFailed(String commandName, String commandCompletion) {
        super.onCommandFailed(commandName, commandCompletion);
        Timber.d("onCommandCompletion " + commandName + " " + commandCompletion);

        // The three configure commands share one completion path: saved toast, then back. Other
        // commands, or other completion strings, get only the base handling.
        if ((ConfigureNotificationsUser1.class.getSimpleName().equals(commandName)
                || ConfigureNotificationsUser2.class.getSimpleName().equals(commandName)
                || ConfigureNotificationsUser3.class.getSimpleName().equals(commandName))
                && "completed".equals(commandCompletion)) {

            showResourceToast(R.string.settings_saved);
            goBackOnUiThread();
        }
    }

    @Override
    public void onAlertsLoaded(List<Alert> alerts) {
        viewModel.alertsLoaded.set(true);
    }

    @Override
    public void onAlertsEmpty() {
        // An empty alert reply closes this screen too, after clearing loading and showing a
        // general error.
        viewModel.loading.set(false);
        showResourceToast(R.string.general_error);
        goBackOnUiThread();
    }
}
