/*
 * Response whose notify_array key is read into a list of Alert objects; getNotifyArray returns
 * null if that key is missing.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Alert;
import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class GetCustomNotificationsResponse extends BaseResponse {

	@SerializedName("notify_array")
	private List<Alert> notifyArray;

	public List<Alert> getNotifyArray() {
		return notifyArray;
	}
}
