/*
 * Edits the alert settings for one alert type and user number, both passed in as fragment
 * arguments by newInstance. After login the alert is taken from the TelematicsRepository when
 * findAlert returns one; otherwise the alert list is loaded and the first entry of that type is
 * bound. saveAlert sends the edited alert. popBack asks whether to save before leaving when there
 * are unsaved changes. alertSettings.loading drives the progress state throughout.
 */
package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import java.util.Collections;
import java.util.List;

import app.main.telematics.AlertsCallback;
import app.main.telematics.LoadCallback;
import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.IndividualNotificationSettingsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppAuthorizedFragment;
import ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel.AlertSettingsViewModel;
import ru.dranovik.tecapi.api.entity.telematics.Alert;
import ru.dranovik.tecapi.api.response.constant.Result;

public class IndividualNotificationSettingsFragment extends BaseAppAuthorizedFragment implements AlertsCallback, LoadCallback {
    AlertSettingsViewModel alertSettings;

    TelematicsRepository session;

    public static IndividualNotificationSettingsFragment newInstance(String alertType, int userNumber) {
        Bundle args = new Bundle();
        args.putString("arg_alert_type", alertType);
        args.putInt("arg_user_number", userNumber);
        IndividualNotificationSettingsFragment fragment = new IndividualNotificationSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null without arguments or key. A null type then matches no alert in onAlertsLoaded,
     * since equals(null) is false, and the screen ends in onAlertsEmpty.
     */
    private String getAlertType() {
        return getArguments() != null ? getArguments().getString("arg_alert_type", null) : null;
    }

    /**
     * Falls back to user 1 when the arguments or the key are missing.
     */
    private int getUserNumber() {
        return getArguments() != null ? getArguments().getInt("arg_user_number", 1) : 1;
    }

    private void showProgress() {
        alertSettings.loading.set(true);
    }

    private void hideProgress() {
        alertSettings.loading.set(false);
    }

    /**
     * applyLoadedAlert and applyExistingAlert do the same bind-then-hide, and both are run on the
     * UI thread by their callers.
     */
    private void applyLoadedAlert(Alert alert) {
        alertSettings.bind(getUserNumber(), alert);
        hideProgress();
    }

    private void applyExistingAlert(Alert alert) {
        alertSettings.bind(getUserNumber(), alert);
        hideProgress();
    }

    private void loadAlerts() {
        // Reached from onLoggedIn and onLoadEmpty; progress is switched on through runOnUiThread
        // before the request goes out.
        runOnUiThread(this::showProgress);
        session.loadAlerts(1, 100, this);
    }

    private void onSaveConfirmed(DialogInterface dialog, int which) {
        saveAlert();
    }

    private void onDiscardConfirmed(DialogInterface dialog, int which) {
        // Calls super.popBack directly, because this.popBack would find the changes still pending
        // and open the dialog again.
        super.popBack();
    }

    @Override
    public void popBack() {
        // With unsaved changes the dialog offers three buttons: cancel closes the dialog and
        // stays, yes runs saveAlert, and no leaves without saving.
        if (alertSettings.isChanged()) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
            dialog.setTitle(R.string.settings_not_saved);
            dialog.setMessage(R.string.save_setting_confirm_notice);
            dialog.setNeutralButton(R.string.cancel, (dialogCancel, which) -> dialogCancel.cancel());
            dialog.setPositiveButton(R.string.yes, this::onSaveConfirmed);
            dialog.setNegativeButton(R.string.no, this::onDiscardConfirmed);
            dialog.create().show();
        } else {
            super.popBack();
        }
    }

    @Override
    public void onLoggedIn() {
        alertSettings.loading.set(true);
        Alert alert = session.findAlert(getAlertType());
        if (alert == null) {
            loadAlerts();
        } else {
            runOnUiThread(() -> applyExistingAlert(alert));
        }
    }

    /**
     * Only the first alert whose type equals getAlertType() is bound. If none matches, it is handled
     * as an empty list.
     */
    @Override
    public void onAlertsLoaded(List<Alert> alerts) {
        for (Alert alert : alerts) {
            if (alert.getAlert() != null && alert.getAlert().equals(getAlertType())) {
                runOnUiThread(() -> applyLoadedAlert(alert));
                return;
            }
        }
        onAlertsEmpty();
    }

    @Override
    public void onAlertsEmpty() {
        runOnUiThread(this::hideProgress);
        showResourceToast(R.string.general_error);
    }

    @Override
    public void onLoadEmpty() {
        // After an empty load reply the screen shows an error and fetches the alert list again,
        // which binds the alert anew.
        showResourceToast(R.string.general_error);
        loadAlerts();
    }

    @Override
    public void onLoad(String result) {
        // A non-OK result hides progress and shows the mapped message, keeping the edits; an OK
        // result closes the screen.
        if (!Result.isOk(result)) {
            runOnUiThread(this::hideProgress);
            showMessage(getResultMessage(result));
        } else {
            goBackOnUiThread();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IndividualNotificationSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_individual_notification, container, false);

        binding.setViewModel(alertSettings);
        binding.setFragment(this);

        // Progress starts on at creation and stays on until an alert is bound, the alert lookup
        // comes back empty, or a save fails.
        alertSettings.loading.set(true);

        return binding.getRoot();
    }

    public void saveAlert() {
        hideKeyboard();
        // Unchanged settings send nothing. Only the single built alert is sent, wrapped in a
        // one-element list.
        if (alertSettings.isChanged()) {
            Alert alert = alertSettings.buildAlert();
            alertSettings.loading.set(true);
            session.sendAlertSettings(Collections.singletonList(alert), this);
        }
    }

}
