/*
 * Holds the device, its version data and its cached state as observable fields for data binding,
 * and answers whether each displayable value is present. setDevice fills all three fields from one
 * Device and then notifies change. Each single check reads the current field value, returns false
 * when it is unset and otherwise tests one string with isKnownValue; the hasAny methods OR groups
 * of these to decide whether a whole section has anything to show.
 */
package ru.dranovik.prizrak.screens.settingsvm;

import androidx.databinding.ObservableField;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.DeviceCachedState;
import ru.dranovik.tecapi.api.entity.telematics.Versions;

public class DeviceSettingsViewModel extends BindingAdapters {

	// a value counts as known unless it is null, empty or "Unknown"
	private boolean isKnownValue(String value) {
		return !((value == null) || "".equals(value) || "Unknown".equals(value));
	}

	public ObservableField<Device> device = new ObservableField<>();
	public ObservableField<Versions> versions = new ObservableField<>();
	public ObservableField<DeviceCachedState> cachedState = new ObservableField<>();

	public boolean hasCanDriverInfo() {
		Versions value = versions.get();
		return value != null && isKnownValue(value.getCanDriverVersion());
	}

	public boolean hasAnyVersion() {
		return hasPrimaryVersion() || hasSecondaryVersion() || hasLoaderVersion();
	}

	public boolean hasCardNumber() {
		Device value = device.get();
		return value != null && isKnownValue(value.getCardNumber());
	}

	/**
	 * Plate type is read from versions, not device, so it needs setDevice to have supplied
	 * versions even though hasAnyDeviceInfo groups it with device fields.
	 */
	public boolean hasPlateType() {
		Versions value = versions.get();
		return value != null && isKnownValue(value.getHardwareType());
	}

	public boolean hasShockSensorInfo() {
		Versions value = versions.get();
		return value != null && isKnownValue(value.getShockSensorVersion());
	}

	public boolean hasPrimaryVersion() {
		Versions value = versions.get();
		return value != null && isKnownValue(value.getFirmwareRevision());
	}

	public boolean hasTertiaryVersion() {
		Versions value = versions.get();
		return value != null && isKnownValue(value.getGsmRevision());
	}

	/**
	 * Only the IMEI decides whether the cached state has a value.
	 */
	public boolean hasCachedStateValue() {
		DeviceCachedState value = cachedState.get();
		return value != null && isKnownValue(value.getImei());
	}

	public boolean hasSecondaryVersion() {
		Versions value = versions.get();
		return value != null && isKnownValue(value.getFirmwareVersion());
	}

	public boolean hasGsmVersion() {
		Versions value = versions.get();
		return value != null && isKnownValue(value.getGsmVersion());
	}

	public boolean hasModel() {
		Device value = device.get();
		return value != null && isKnownValue(value.getModel());
	}

	public boolean hasSerialNumber() {
		Device value = device.get();
		return value != null && isKnownValue(value.getSerialNo());
	}

	public boolean hasAnyDeviceInfo() {
		return hasModel() || hasSerialNumber() || hasPlateType() || hasCardNumber();
	}

	public boolean hasLoaderVersion() {
		Versions value = versions.get();
		return value != null && isKnownValue(value.getLoaderVersion());
	}

	public boolean hasVoiceInfo() {
		Versions value = versions.get();
		return value != null && isKnownValue(value.getVoiceVersion());
	}

	public boolean hasAnyExtendedVersion() {
		return hasTertiaryVersion() || hasGsmVersion() || hasCachedStateValue();
	}

	/**
	 * A null device clears the device field but leaves versions and cachedState as set by the
	 * previous call, so checks on those keep their earlier answers.
	 */
	public void setDevice(final Device device) {
		this.device.set(device);
		if (device != null) {
			this.versions.set(device.getVersions());
			this.cachedState.set(device.getCachedState());
		}
		this.notifyChange();
	}
}
