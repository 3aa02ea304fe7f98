/*
 * Response carrying a device token, a proposed SMS text and a phone number, each a raw string read
 * from its own key, plus the inherited result and message.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class RegistrationDeviceManualSmsResponse extends BaseResponse {

	@SerializedName("device_token")
	private String deviceToken;

	@SerializedName("proposed_sms_body")
	private String proposedSmsBody;

	@SerializedName("phone_number")
	private String phoneNumber;

	public String getDeviceToken() {
		return deviceToken;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getProposedSmsBody() {
		return proposedSmsBody;
	}
}
