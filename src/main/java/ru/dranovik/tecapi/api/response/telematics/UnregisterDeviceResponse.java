/*
 * Response whose state key gives a raw string after unregistration, beside the inherited result
 * and message.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class UnregisterDeviceResponse extends BaseResponse {

	@SerializedName("state")
	private String state;

	/**
	 * Состояние терминала после разрегистрации
	 * @return состояние
	 */
	public String getState() {
		return state;
	}
}
