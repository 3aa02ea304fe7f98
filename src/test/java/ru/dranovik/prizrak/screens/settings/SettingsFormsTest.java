/*
 * Checks three settings forms on their own: the access-code form, the fuel-tank form and the
 * schedule form TaskSettings. Error texts are compared with the app's string resources through
 * text, so the tests follow the resource values and not fixed wording. The first two forms report
 * errors only after setValidationEnabled(true), while isSubmittable and isValid answer before that
 * too.
 */
package ru.dranovik.prizrak.screens.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.settings.settings.common.change_access_code.model.AccessCodeForm;
import ru.dranovik.prizrak.screens.settings.settings.common.fuel_tank.model.FuelTankForm;
import ru.dranovik.prizrak.screens.settings.task.edit.TaskSettings;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

@RunWith(RobolectricTestRunner.class)
public class SettingsFormsTest {
	/**
	 * Resolves a string resource through the test application, so expected texts match whatever
	 * the resources hold.
	 */
	private static String text(int res) {
		return RuntimeEnvironment.getApplication().getString(res);
	}

	@Test
	public void accessCodeIsFourDigitsFrom1111To9999AndConfirmedErrorsShowOnlyAfterSubmit() {
		AccessCodeForm form = new AccessCodeForm();
		// 0123 is below 1111 and so fails, but getOldError stays null until validation is enabled.
		form.setOldCode("0123");
		form.setNewCode("5000");
		form.setConfirmCode("5000");
		assertFalse(form.isSubmittable());
		assertNull(form.getOldError());
		form.setValidationEnabled(true);
		assertEquals(text(R.string.acces_code_invalid), form.getOldError());
		form.setOldCode("1111");
		assertNull(form.getOldError());
		assertTrue(form.isSubmittable());
		// The code comes back parsed to the int 1111.
		assertEquals(1111, form.getOldCodeNumber());
		// A confirmation of 5001 against a new code of 5000 makes the form unsubmittable and shows
		// the mismatch text.
		form.setConfirmCode("5001");
		form.setValidationEnabled(true);
		assertFalse(form.isSubmittable());
		assertEquals(text(R.string.mismatch), form.getConfirmError());
	}

	@Test
	public void fuelTankSizeIsCheckedOnlyInLitresAndOnlyEditsCountAsChanges() {
		DeviceState state = new Gson().fromJson("{\"fueltank_size\":60,\"fuel_level_dim\":\"Litre\"}", DeviceState.class);
		FuelTankForm form = new FuelTankForm();
		form.loadState(state, null);
		assertEquals("60", form.getValue());
		assertFalse(form.isChanged());
		// 9 and 151 lie just outside the accepted litre range, whose top value, 150, passes below.
		// Text that is not a number and the empty string fail as well.
		for (String wrong : Arrays.asList("9", "151", "abc", "")) {
			form.setValue(wrong);
			assertFalse(wrong, form.isValid());
		}
		form.setValue("150");
		assertTrue(form.isValid());
		assertTrue(form.isChanged());
		form.setValue("9");
		form.setValidationEnabled(true);
		assertEquals(text(R.string.settings_fueltank_wrong_value), form.getError());
		// Percent mode drops the litre range, so the same 9 becomes valid and the error clears.
		form.setPercentMode(true);
		assertTrue(form.isValid());
		assertNull(form.getError());
	}

	@Test
	public void scheduleFormKeepsTimeAsHoursAndMinutesAndIgnoresTheOrderOfDays() {
		Task task = new Task();
		task.setNumber(3);
		// 07:30 loads as type 7 and duration 30, so in this form those two getters carry the hours
		// and the minutes.
		task.setCalendarTime("07:30");
		task.setCalendarDays(Arrays.asList(1, 3));
		task.setRunOnce(false);
		TaskSettings form = new TaskSettings();
		form.setTask(task);
		assertEquals(7, form.getType());
		assertEquals(30, form.getDuration());
		// The same days in a different order are not counted as a change.
		task.setCalendarDays(Arrays.asList(3, 1));
		assertFalse(form.hasChanges());
		// onTimeChanged writes back into the same Task, zero padded, so 8 and 5 become 08:05.
		form.onTimeChanged(null, 8, 5);
		assertEquals("08:05", task.getCalendarTime());
		assertTrue(form.hasChanges());
		assertFalse(form.isUnset());
	}
}
