/*
 * Response listing devices and device registrations, both read as Device entries from the devices
 * and registrations keys, plus the inherited result and message.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class GetDevicesResponse extends BaseResponse {
	/**
	 * The null start means a missing key gives a null list rather than an empty one, so callers
	 * check before iterating.
	 */
	@SerializedName("devices")
	private List<Device> devices = null;

	@SerializedName("registrations")
	private List<Device> registrations = null;

	@SerializedName("possible_filters")
	private List<String> possibleFilters = null;

	public List<Device> getDevices() {
		return devices;
	}

	/**
	 * Список регистраций терминалов
	 *
	 * @return Список регистраций терминалов
	 */
	public List<Device> getRegistrations() {
		return registrations;
	}

}
