/*
 * Response carrying only a device_token string beside the inherited result and message.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class RegistrationDeviceResponse extends BaseResponse {

	@SerializedName("device_token")
	private String deviceToken;

	public String getDeviceToken() {
		return deviceToken;
	}

}
