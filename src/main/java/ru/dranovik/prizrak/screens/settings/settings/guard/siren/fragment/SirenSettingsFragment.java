/*
 * Settings screen for the siren toggle. onCreateView binds a SensorToggleState to the layout and
 * sets its muted flag from the SessionStore field; if a device state is already known, it also
 * fills the toggle from that state. setSirenEnabled sends the alarm-on or alarm-off command
 * through selectService(). onCommandFailed closes the screen with a saved toast once one of those
 * two commands reports "completed". All four fields must be injected before onCreateView runs,
 * because it reads them directly.
 */
package ru.dranovik.prizrak.screens.settings.settings.guard.siren.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;

import timber.log.Timber;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.SirenSettingsBinding;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settings.settings.guard.toggle.model.SensorToggleState;
import ru.dranovik.tecapi.api.request.telematics.SoundAlarmOff;
import ru.dranovik.tecapi.api.request.telematics.SoundAlarmOn;

public class SirenSettingsFragment extends BaseAppControlServiceFragment {
    SensorToggleState sirenSettings;

    TelematicsRepository session;

    AppPreferences commandSender;

    SessionStore preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SirenSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_siren, container, false);
        binding.setViewModel(sirenSettings);
        binding.setFragment(this);
        setProgressView(binding.progressDialog);
        // The muted flag comes from preferences.isSmsEnabled(), where preferences is the
        // SessionStore field, not commandSender.
        sirenSettings.setMuted(preferences.isSmsEnabled());
        // Before the first state arrives, currentState() or its device state can be null. The
        // toggle then keeps only the muted flag set above.
        if (session.currentState() != null && session.currentState().getDeviceState() != null) {
            sirenSettings.updateFromState(session.currentState().getDeviceState());
        }
        return binding.getRoot();
    }

    @Override
    public void onCommandFailed(String commandName, String commandCompletion) {
        // The base handling runs first for every command, and the check below only adds the toast
        // and navigation. Any other command name or completion string leaves the screen open.
        super.onCommandFailed(commandName, commandCompletion);
        Timber.d("onCommandCompletion " + commandName + " " + commandCompletion);
        if ((SoundAlarmOn.class.getSimpleName().equals(commandName)
                || SoundAlarmOff.class.getSimpleName().equals(commandName)) && "completed".equals(commandCompletion)) {
            showResourceToast(R.string.settings_saved);
            goBackOnUiThread();
        }
    }

    /**
     * Sets no field itself. The outcome is handled in onCommandFailed, which matches on the simple
     * class names SoundAlarmOn and SoundAlarmOff.
     */
    public void setSirenEnabled(boolean on) {
        if (on) {
            selectService().soundAlarmOn();
        } else {
            selectService().soundAlarmOff();
        }
    }
}
