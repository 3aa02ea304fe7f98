/*
 * Checks the item lists that the guard and comfort settings fragments build, without showing the
 * fragments. Each test builds a repository over a SessionStore that holds one device 7 and a
 * cached state for it, and assigns it straight into the fragment's field. getItems then reads the
 * device's functions and reported state from it. Items are compared by their title resource ids.
 */
package ru.dranovik.prizrak.screens.settings.settings;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.session.SessionStore;
import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.settings.settings.comfort.ComfortSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.guard.GuardSettingsFragment;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

/** Which entries the guard and comfort menus offer for what the current device can do and reports. */
@RunWith(RobolectricTestRunner.class)
public class SettingsMenusTest {
	/**
	 * functions must be a JSON array literal and deviceState a JSON object, because both are
	 * spliced raw. The device id, the saved device and the cached state all use 7, so they
	 * describe one device.
	 */
	private static TelematicsRepository repository(String functions, String deviceState) {
		Application app = RuntimeEnvironment.getApplication();
		SessionStore session = new SessionStore(app);
		session.setDeviceId(7);
		session.saveDevices(Collections.singletonList(new Gson().fromJson("{\"device_id\":7,\"possible_functions\":" + functions + "}", Device.class)));
		TelematicsRepository repository = new TelematicsRepository(app, new PhoneCache(session), session, "http://127.0.0.1:1/", "http://127.0.0.1:1/", null);
		// The state is cached directly and not fetched, so the menus see exactly the deviceState
		// string passed in.
		repository.cacheState(new Gson().fromJson("{\"device_id\":7,\"device_state\":" + deviceState + "}", GetStateResponse.class));
		return repository;
	}

	/**
	 * Maps items to their title resource ids in list order, so the assertions check the order as
	 * well.
	 */
	private static List<Integer> titles(List<SettingsItem> items) {
		List<Integer> titles = new ArrayList<>();
		for (SettingsItem item : items)
			titles.add(item.getTitle());
		return titles;
	}

	@Test
	public void comfortMenuHidesWhatADisabledHeaterCannotDo() {
		ComfortSettingsFragment comfort = new ComfortSettingsFragment();
		// A heater that is disabled hides the pre-heater and the heater; the fan shows.
		comfort.deviceStore = repository("[\"PreHeaterSettings\",\"HeaterOffSettings\"]", "{\"autolaunch\":\"EnabledStopped\",\"heater\":\"Disabled\",\"fan\":\"EnabledStopped\"}");
		assertEquals(List.of(R.string.settings_ventilation), titles(comfort.getItems()));
	}

	@Test
	public void guardMenuOffersNoSensorsToDevicesWithoutSensitivitySettings() {
		GuardSettingsFragment guard = new GuardSettingsFragment();
		// No functions and an empty state leave only the alarm entry.
		guard.deviceViewModel = repository("[]", "{}");
		assertEquals(List.of(R.string.settings_alarm), titles(guard.getItems()));
	}
}
