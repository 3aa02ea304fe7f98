package ru.dranovik.prizrak.screens.settings;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.device.state.DeviceSettingsSnapshot;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

@RunWith(RobolectricTestRunner.class)
public class SimSettingsTest {
	private static String text(int res) {
		return RuntimeEnvironment.getApplication().getString(res);
	}

	@Test
	public void simScreenShowsTheChosenSimsSettingsWithLabelsForKnownValues() {
		DeviceState state = new Gson().fromJson("{\"sim_work_mode\":\"AutoRoam1\",\"payed_actions_period_days_sim_2\":44,"
				+ "\"balance_request_period_hours_sim2\":24,\"roaming_internet_sim2\":false,\"balance_request_period_hours_sim1\":12}", DeviceState.class);
		Device device = new Gson().fromJson("{\"custom_fields\":{\"sim_2\":\"+79001234567\"}}", Device.class);
		DeviceSettingsSnapshot snapshot = new DeviceSettingsSnapshot();
		snapshot.load(state, device);
		SimSettingsViewModel second = new SimSettingsViewModel();
		second.bind(snapshot, 1);
		assertEquals(text(R.string.a_44_days), second.getDaysLimit());
		assertEquals(text(R.string.b_24_hours), second.getHoursLimit());
		assertEquals(text(R.string.prohibited), second.getRoamingText());
		assertEquals(text(R.string.auto_roam_1), second.getSimMode());
		assertEquals("+79001234567", second.getSimId());
		assertEquals(text(R.string.undefined), second.getSimTitle());
		SimSettingsViewModel first = new SimSettingsViewModel();
		first.bind(snapshot, 0);
		assertEquals("12", first.getHoursLimit());
		assertEquals(text(R.string.undefined), first.getRoamingText());
	}
}
