package ru.dranovik.prizrak.screens.settings.settings.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ru.dranovik.prizrak.screens.settings.settings.guard.sensitivity.model.SensorSensitivityState;

/** The values the sensor sensitivity form turns into ConfigureSensors' fields. */
public class GuardFormsTest {
	@Test
	public void sensitivityFormSendsOnlyEditsAndLevelsItCanRead() {
		SensorSensitivityState form = new SensorSensitivityState();
		// The first values set are the device's, and are no change.
		form.setFirstEnabled(true);
		form.setFirstLevel(5);
		form.setSecondEnabled(false);
		form.setSecondLevel(3);
		assertFalse(form.isChanged());
		assertEquals(Integer.valueOf(5), form.getFirstLevelValue());

		form.setSecondLevel("7");
		assertTrue(form.isChanged());
		assertEquals(Integer.valueOf(7), form.getSecondLevelValue());
		form.setSecondLevel("3");
		assertFalse(form.isChanged());

		// A level that is no number goes out as 1, the lowest of the eight a sensor takes.
		form.setFirstLevel("high");
		assertEquals(Integer.valueOf(1), form.getFirstLevelValue());
		assertEquals(8, form.getLevelOptions().size());
	}
}
