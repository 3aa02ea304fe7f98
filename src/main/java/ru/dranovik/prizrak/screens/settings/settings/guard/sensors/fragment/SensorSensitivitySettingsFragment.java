/*
 * Screen for editing one sensor's sensitivity, chosen by a sensor-type argument ("Shock", "Tilt",
 * "Extra1" or "Extra2"). onCreateView binds a SensorSensitivityState to the layout, sets the title
 * and loads the matching values from the repository's current device state, which also becomes the
 * state's baseline. sendConfiguration sends a configure-sensors command only when the state has
 * changed, and onCommandFailed shows a toast and navigates back once that command reports
 * "completed".
 */
package ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment;

import timber.log.Timber;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.SensorSensitivitySettingsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settings.settings.guard.sensitivity.model.SensorSensitivityState;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.telematics.ConfigureSensors;

public class SensorSensitivitySettingsFragment extends BaseAppControlServiceFragment {
	/**
	 * Both fields are set by SensorSensitivitySettingsFragmentMembers and are read in onCreateView
	 * without null checks.
	 */
	SensorSensitivityState sensitivityState;
	TelematicsRepository deviceViewModel;

	private SensorSensitivitySettingsBinding binding;
	/**
	 * Uses the binding, so it can only be called after onCreateView has inflated it.
	 */
	private void setTitle(int titleResId) {
		binding.titleText.setText(titleResId);
	}

	/**
	 * A null sensor leaves the key out of the bundle; getSensorType then returns null and
	 * onCreateView throws for the unknown type.
	 */
	public static SensorSensitivitySettingsFragment newInstance(String sensor) {
		Bundle args = new Bundle();
		if (sensor != null)
			args.putString(ARG_SENSOR, sensor);
		SensorSensitivitySettingsFragment fragment = new SensorSensitivitySettingsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private static final String ARG_SENSOR = "arg_sensor";

	/**
	 * Maps "On" to true, "Off" to false and anything else, including null, to null.
	 */
	private Boolean parseOnOff(String s) {
		return "On".equals(s) ? Boolean.TRUE : ("Off".equals(s) ? Boolean.FALSE : null);
	}

	private String getSensorType() {
		// Only a fragment with no arguments at all falls back to "Shock"; one built by newInstance
		// always has a bundle.
		return getArguments() == null ? "Shock" : getArguments().getString(ARG_SENSOR);
	}

	/**
	 * Sends nothing when the state is unchanged. Values a sensor type never loads stay null, and
	 * their levels are sent as 1 because parseLevel falls back to 1; Extra1 and Extra2 set no
	 * levels, and Tilt sets only the first pair.
	 */
	public void sendConfiguration() {
		if (sensitivityState.isChanged())
			selectService().configureSensors(getSensorType(), sensitivityState.getFirstEnabled(), sensitivityState.getFirstLevelValue(), sensitivityState.getSecondEnabled(), sensitivityState.getSecondLevelValue());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The binding must exist before setTitle and before the state is attached, because both go
		// through it.
		binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_sensor_sensitivity, container, false);
		binding.setViewModel(sensitivityState);
		// Gives the layout a reference to this fragment alongside the state model.
		binding.setFragment(this);
		setProgressView(binding.progressDialog);
		// Without a current device state the screen is shown with no title and no loaded values.
		if(deviceViewModel.currentState()!=null && deviceViewModel.currentState().getDeviceState() !=null) {
		DeviceState state = deviceViewModel.currentState().getDeviceState();
		if ("Shock".equals(getSensorType())) {
			setTitle(R.string.settings_sensors_impact);

			// These first setter calls become the state's baseline, so isChanged stays false until
			// the user edits something.
			sensitivityState.setFirstEnabled(parseOnOff(state.getShSensTrigEnable()));
			sensitivityState.setFirstLevel(state.getShSensTrigSensitivity());
			sensitivityState.setSecondEnabled(parseOnOff(state.getShSensWarnEnable()));
			sensitivityState.setSecondLevel(state.getShSensWarnSensitivity());
		} else if ("Tilt".equals(getSensorType())) {
			setTitle(R.string.settings_lean_move);

			sensitivityState.setFirstEnabled(parseOnOff(state.getTiltSensTrigEnable()));
			sensitivityState.setFirstLevel(state.getTiltSensTrigSensitivity());
		} else if ("Extra1".equals(getSensorType())) {
			setTitle(R.string.settings_sensors_add1);

			sensitivityState.setFirstEnabled(parseOnOff(state.getExtraSens1TrigEnable()));
			sensitivityState.setSecondEnabled(parseOnOff(state.getExtraSens1WarnEnable()));
		} else if ("Extra2".equals(getSensorType())) {
			setTitle(R.string.settings_sensors_add2);

			sensitivityState.setFirstEnabled(parseOnOff(state.getExtraSens2TrigEnable()));
			sensitivityState.setSecondEnabled(parseOnOff(state.getExtraSens2WarnEnable()));
		} else {
			// Any sensor type outside the four known strings, including null, fails here while the
			// view is being created.
			throw new IllegalArgumentException("Unknown sensor type " + getSensorType());
		}
	}


		return binding.getRoot();
	}

	@Override
	public void onCommandFailed(String cmdSimpleName, String status) {
		super.onCommandFailed(cmdSimpleName, status);
		Timber.d("onCommandCompletion " + cmdSimpleName + " " + status);
		// Reacts only to the ConfigureSensors command with status "completed"; other commands and
		// statuses are passed to the superclass and logged, with nothing else done.
		if (ConfigureSensors.class.getSimpleName().equals(cmdSimpleName)) {
			if ("completed".equals(status)) {
				showResourceToast(R.string.settings_saved);
				goBackOnUiThread();
			}
		}
	}
}
