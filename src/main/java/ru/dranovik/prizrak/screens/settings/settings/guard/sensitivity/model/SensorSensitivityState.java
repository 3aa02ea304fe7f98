/*
 * Holds the editable state of a sensor sensitivity screen: two on/off flags and two level strings,
 * plus a baseline copy of each. Each setter records the first value it receives as the baseline
 * and notifies the bound views. isChanged compares current values against those baselines, so the
 * first round of setter calls, from the device's reported state, fixes what counts as unchanged.
 */
package ru.dranovik.prizrak.screens.settings.settings.guard.sensitivity.model;

import timber.log.Timber;
import java.util.Arrays;
import java.util.List;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;

public class SensorSensitivityState extends BindingAdapters {
	/**
	 * The four "saved" fields stay null until their setter first runs; a null argument leaves the
	 * baseline null, so the next value set becomes the baseline instead.
	 */
	private Boolean firstEnabled;
	private Boolean secondEnabled;
	private String firstLevel;
	private String secondLevel;

	private Boolean savedFirstEnabled;
	private Boolean savedSecondEnabled;
	private String savedFirstLevel;
	private String savedSecondLevel;

	/**
	 * Converts a level string to a number, falling back to 1 and logging when the text is not a
	 * whole number; for example "3" gives 3, while "abc" or null gives 1.
	 */
	private static Integer parseLevel(String level) {
		try {
			return Integer.parseInt(level);
		} catch (NumberFormatException e) {
			Timber.e(e);
			return 1;
		}
	}

	public Boolean getFirstEnabled() {
		return firstEnabled;
	}

	public String getFirstLevel() {
		return firstLevel;
	}

	public Integer getFirstLevelValue() {
		return parseLevel(firstLevel);
	}

	public Boolean getSecondEnabled() {
		return secondEnabled;
	}

	public String getSecondLevel() {
		return secondLevel;
	}

	public Integer getSecondLevelValue() {
		return parseLevel(secondLevel);
	}

	public void setFirstEnabled(Boolean v) {
		if (firstEnabled != v) {
			firstEnabled = v;
			if (savedFirstEnabled == null)
				savedFirstEnabled = v;
			// Every setter also notifies property id 28 alongside its own id, so anything bound to
			// that id refreshes whenever any of the four values changes.
			notifyPropertyChanged(229);
			notifyPropertyChanged(28);
		}
	}

	/**
	 * Unlike the String overload this always assigns and notifies, even when the value is the
	 * same; a null Integer becomes the text "null", which parseLevel later reads as 1.
	 */
	public void setFirstLevel(Integer level) {
		firstLevel = String.valueOf(level);
		if (savedFirstLevel == null)
			savedFirstLevel = firstLevel;
		notifyPropertyChanged(230);
		notifyPropertyChanged(28);
	}

	public void setFirstLevel(String level) {
		// The equality check keeps repeated identical values from sending notifications; for
		// example, setFirstLevel("3") then setFirstLevel("5") leaves the baseline "3", and setting
		// "3" again makes the level count as unchanged.
		if (!objectsEqual(firstLevel, level)) {
			firstLevel = level;
			if (savedFirstLevel == null)
				savedFirstLevel = level;
			notifyPropertyChanged(230);
			notifyPropertyChanged(28);
		}
	}

	public void setSecondEnabled(Boolean v) {
		if (secondEnabled != v) {
			secondEnabled = v;
			if (savedSecondEnabled == null)
				savedSecondEnabled = v;
			notifyPropertyChanged(246);
			notifyPropertyChanged(28);
		}
	}

	public void setSecondLevel(Integer level) {
		secondLevel = String.valueOf(level);
		if (savedSecondLevel == null)
			savedSecondLevel = secondLevel;
		notifyPropertyChanged(247);
		notifyPropertyChanged(28);
	}

	public void setSecondLevel(String level) {
		if (!objectsEqual(secondLevel, level)) {
			secondLevel = level;
			if (savedSecondLevel == null)
				savedSecondLevel = level;
			notifyPropertyChanged(247);
			notifyPropertyChanged(28);
		}
	}

	// True once any value differs from the first value it was set to.
	public boolean isChanged() {
		return !objectsEqual(firstEnabled, savedFirstEnabled)
		  || !objectsEqual(secondEnabled, savedSecondEnabled)
		  || !objectsEqual(firstLevel, savedFirstLevel)
		  || !objectsEqual(secondLevel, savedSecondLevel);
	}

	/**
	 * Returns eight fixed options "1" through "8" as a new fixed-size list on each call.
	 */
	public List<String> getLevelOptions() {
		return Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8");
	}
}
