/*
 * Settings screen for the "connectionLost" notification, whose sms, call and email switches live
 * in a NotificationSettingsViewModel. Two loads feed it: onCreateView requests the notification
 * settings, and onLoggedIn takes personal data from the SessionManager cache or fetches it. Each
 * load sets its own flag. emailOn is held true while either load is pending and cleared once both
 * are done. submitSettings sends changed switches, and onErrorText either reports a failure or
 * confirms and closes the screen.
 */
package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import nav.core.AppRouter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.LinkedHashMap;

import app.auth.callback.PersonalDataListener;
import app.auth.callback.SessionManager;
import app.main.telematics.ErrorTextCallback;
import app.main.telematics.NotificationsCallback;
import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;


import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.ConnectionLostNotificationsSettingsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppAuthorizedFragment;
import ru.dranovik.prizrak.screens.LoginIlkFromNilkScreen;
import ru.dranovik.prizrak.screens.LoginRegisterScreen;
import ru.dranovik.prizrak.screens.ProfileScreen;
import ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel.NotificationSettingsViewModel;
import ru.dranovik.tecapi.api.entity.lk.PersonalData;
import ru.dranovik.tecapi.api.entity.telematics.Notification;
import ru.dranovik.tecapi.api.response.constant.Result;

public class ConnectionLostNotificationsSettingsFragment extends BaseAppAuthorizedFragment implements ErrorTextCallback, PersonalDataListener, NotificationsCallback {

    TelematicsRepository notificationService;

    NotificationSettingsViewModel notificationSettings;

    SessionManager personalDataService;

    SessionStore settingsRepository;

    AppRouter router;

    /**
     * Both flags start false and are only ever set to true; isLoadingIncomplete combines them.
     */
    private boolean hasPersonalData;
    private boolean hasNotifications;

    public void openConnectionLostScreen() {
        router.replace(new ProfileScreen());
    }

    public void openAlertsScreen() {
        router.replace(new LoginIlkFromNilkScreen());
    }

    public void openUserNotificationsScreen() {
        router.replace(new LoginRegisterScreen());
    }

    private void requestPersonalData() {
        personalDataService.fetchPersonalData(this);
    }

    private void requestNotifications() {
        notificationService.loadNotifications(this);
    }

    private boolean isLoadingIncomplete() {
        return !hasPersonalData || !hasNotifications;
    }

    /**
     * Same steps as onPersonalData, used for the cached path in onLoggedIn. Example: if
     * notifications already arrived, both flags are now true, isLoadingIncomplete() returns false
     * and emailOn is cleared; if not, emailOn stays true.
     */
    private void applyPersonalData(PersonalData personalData) {
        hasPersonalData = true;
        notificationSettings.updateContacts(personalData, getContext());
        notificationSettings.emailOn.set(isLoadingIncomplete());
    }

    @Override
    public void onLoggedIn() {
        // emailOn is raised before the branch, so it stays true until applyPersonalData or
        // onPersonalData recomputes it.
        notificationSettings.emailOn.set(true);
        PersonalData personalData = personalDataService.getPersonalData();
        if (personalData == null) {
            requestPersonalData();
        } else {
            runOnUiThread(() -> applyPersonalData(personalData));
        }
    }

    /**
     * A map without the "connectionLost" key is treated as every channel off (sms, push and email
     * all FALSE), so bind gets a Notification even on first setup.
     */
    @Override
    public void onNotificationsLoaded(LinkedHashMap<String, Notification> notifications) {
        Notification notification;
        if (notifications.containsKey("connectionLost")) {
            notification = notifications.get("connectionLost");
        } else {
            notification = new Notification();
            Boolean disabled = Boolean.FALSE;
            notification.setSms(disabled);
            notification.setPush(disabled);
            notification.setEmail(disabled);
        }
        notificationSettings.bind(notification);
        // The flag is set after bind and emailOn is recomputed last, so emailOn can only drop to
        // false once personal data is also in.
        hasNotifications = true;
        notificationSettings.emailOn.set(isLoadingIncomplete());
    }

    @Override
    public void onNotificationsEmpty() {
        // Shows only a toast; neither load flag changes, so emailOn keeps its current value.
        showResourceToast(R.string.general_error);
    }

    @Override
    public void onError(int error) {
        showMessage(getErrorMessage(error));
    }

    @Override
    public void onErrorText(String result) {
        // A result that fails Result.isOk clears emailOn and shows getResultMessage's text,
        // keeping the edits. An OK result shows the saved toast and closes the screen.
        if (!Result.isOk(result)) {
            notificationSettings.emailOn.set(false);
            showMessage(getResultMessage(result));
        } else {
            showResourceToast(R.string.settings_saved);
            goBackOnUiThread();
        }
    }

    @Override
    public void onPersonalData(PersonalData personalData) {
        notificationSettings.updateContacts(personalData, getContext());
        hasPersonalData = true;
        notificationSettings.emailOn.set(isLoadingIncomplete());
    }

    @Override
    public void onErrorEmpty() {
        showResourceToast(R.string.general_error);
    }

    public void submitSettings() {
        // Nothing is sent when the view model reports no change. sendSettings takes the flags in
        // the order sms, call, then email, which differs from the order they are read.
        if (notificationSettings.isChanged()) {
            boolean emailEnabled = notificationSettings.emailEnabled.get();
            boolean smsEnabled = notificationSettings.smsEnabled.get();
            boolean callEnabled = notificationSettings.callEnabled.get();
            // emailOn is raised while the request is out; onErrorText clears it on failure.
            notificationSettings.emailOn.set(true);
            notificationService.sendSettings("connectionLost", smsEnabled, callEnabled, emailEnabled, this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConnectionLostNotificationsSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_connection_lost, container, false);

        binding.setViewModel(notificationSettings);
        binding.setFragment(this);

        // emailOn starts true here and is cleared only after both loads complete or a save fails.
        notificationSettings.emailOn.set(true);
        // smsOn follows SessionStore.isIlk() and is not changed anywhere else in this screen.
        notificationSettings.smsOn.set(settingsRepository.isIlk());

        requestNotifications();

        return binding.getRoot();
    }

}
