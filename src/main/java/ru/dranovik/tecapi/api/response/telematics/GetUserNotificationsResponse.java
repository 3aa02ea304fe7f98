/*
 * Response mapping each key of the notifications object to its Notification, kept in JSON order by
 * LinkedHashMap; it is null when the key is missing.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

import ru.dranovik.tecapi.api.entity.telematics.Notification;
import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class GetUserNotificationsResponse extends BaseResponse {

	@SerializedName("notifications")
	private LinkedHashMap<String, Notification> notifications = null;

	public LinkedHashMap<String, Notification> getNotifications() {
		return notifications;
	}

}
