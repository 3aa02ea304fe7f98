/*
 * Response with one DeviceSimData entry per device from the devices key, beside the inherited
 * result and message; the list is null if the key is absent.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.DeviceSimData;
import ru.dranovik.tecapi.api.response.base.BaseResponse;

/**
 * Получить информацию о данных в личном кабинете запрос
 */
public class GetAccountPersonalDataStateResponse  extends BaseResponse {
	@SerializedName("devices")
	private List<DeviceSimData> devices;

	public List<DeviceSimData> getDevices() {
		return devices;
	}
}
