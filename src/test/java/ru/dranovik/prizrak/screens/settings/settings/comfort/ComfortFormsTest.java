/*
 * Loads four comfort-screen forms from device state and device JSON parsed with Gson, and checks
 * the values they would send and what counts as a change. Each form is used on its own, without a
 * view. load or setDeviceState records the reported values as the baseline, and isChanged or
 * hasChanges stay false until a setter moves away from that baseline.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import ru.dranovik.prizrak.screens.settings.settings.comfort.heater.model.HeaterSettings;
import ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchStartConditionsSettings;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay.PreHeaterDelaySecond;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.ClimateSettingsViewModel;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

/** The values the comfort forms read from a device's state and turn into their commands' fields. */
@RunWith(RobolectricTestRunner.class)
public class ComfortFormsTest {
	private static DeviceState state(String json) {
		return new Gson().fromJson(json, DeviceState.class);
	}

	private static Device device(String json) {
		return new Gson().fromJson(json, Device.class);
	}

	@Test
	public void autolaunchStartTemperatureIsSentInTheFormTheDeviceVersionTakes() {
		AutolaunchStartConditionsSettings form = new AutolaunchStartConditionsSettings();
		// Neither version: the nearest of -40..+20 in steps of 5, sent as its code (-35 is 12).
		form.load(device("{}"), state("{\"autolaunch_start_temp_setting\":-37}"));
		// Thirteen labels cover -40 to +20 in steps of 5. getValue gives the code, not the
		// degrees.
		assertEquals(13, form.getLabels().length);
		assertEquals("-35 °C", form.getLabels()[form.getIndex()]);
		assertEquals(12, form.getValue());
		assertFalse(form.isTemperatureBased());
		// A reading rounded on load is part of the baseline, not a change.
		assertFalse(form.isChanged());
		// Version one: eight codes, -15 °C is code 3.
		form.load(device("{\"versions\":{\"gprs_interface_version\":1}}"), state("{\"autolaunch_start_temp_setting\":-15}"));
		assertEquals(8, form.getLabels().length);
		assertEquals(3, form.getValue());
		// Version two: the degrees themselves, through ConfigureAutolaunchStartTemperature.
		form.load(device("{\"versions\":{\"gprs_interface_version\":2}}"), state("{\"autolaunch_start_temp_setting\":-20}"));
		assertTrue(form.isTemperatureBased());
		assertEquals(-20, form.getValue());
		assertEquals("-20 °C", form.getLabels()[form.getIndex()]);
		// One step up moves from -20 to -15, so in this version the labels step by 5 degrees and
		// the value sent follows the label.
		form.setIndex(form.getIndex() + 1);
		assertTrue(form.isIndexChanged());
		assertEquals(-15, form.getValue());
	}

	@Test
	public void preheatTemperatureFormStartsAtItsSecondLevelWithNothingReported() {
		PreHeaterDelaySecond temperature = new PreHeaterDelaySecond();
		// An empty state still gives delay level 2.
		temperature.setDeviceState(state("{}"));
		assertEquals(2, temperature.getDelay());
	}

	@Test
	public void heaterOffFormReadsModeAndLevelsAndSeesOnlyItsOwnEdits() {
		HeaterSettings form = new HeaterSettings();
		// The ByTimeOrTemp condition maps to the mode timetemp. The stop time 35 reads as duration
		// level 3 and the stop temperature 20 as level 2. stopengine_temp_enable On gives
		// isEnabled.
		form.load(state("{\"heater_stop_condition\":\"ByTimeOrTemp\",\"heater_stop_time_setting\":35,\"heater_stop_temp_setting\":20,\"stopengine_temp_enable\":\"On\"}"));
		assertEquals("timetemp", form.getMode());
		assertEquals(3, form.getDuration());
		assertEquals(2, form.getTemperature());
		assertTrue(form.isEnabled());
		assertFalse(form.isChanged());
		// A check box turned off leaves the mode; another turned on replaces it.
		form.setTimeMode(false);
		assertFalse(form.isChanged());
		// Checking temperature replaces timetemp by temp, which differs from the loaded mode and
		// so counts as a change.
		form.setTempMode(true);
		assertEquals("temp", form.getMode());
		assertTrue(form.isChanged());
	}

	@Test
	public void winterFormSendsPowerByNameAndFlagsAsOnOff() {
		ClimateSettingsViewModel form = new ClimateSettingsViewModel();
		// Medium power reads as 2, and the WeakStrong gradation gives the range 1 to 3 as strings.
		form.setDeviceState(state("{\"heat_power\":\"Medium\",\"heat_setting_gradation\":\"WeakStrong\",\"driver_seat_heating\":\"On\",\"mirror_heating\":\"Off\"}"));
		assertEquals("2", form.getPower());
		assertEquals(Arrays.asList("1", "3"), form.getPowerRange());
		assertTrue(form.hasPowerRange());
		assertFalse(form.hasChanges());
		// The first flag comes back On and the eighth Off, matching the two heaters that the state
		// reports as On and Off.
		assertEquals("On", ClimateSettingsViewModel.toOnOffString(form.getFirstFlag()));
		assertEquals("Off", ClimateSettingsViewModel.toOnOffString(form.getEighthFlag()));
		// A heater the device did not report is sent as null, so the device leaves it alone.
		assertNull(ClimateSettingsViewModel.toOnOffString(form.getSecondFlag()));
		// Power 3 maps to the name Strong, which is the form the command sends, and it counts as a
		// change.
		form.setPower("3");
		assertEquals("Strong", form.getPowerName());
		assertTrue(form.hasChanges());
	}
}
