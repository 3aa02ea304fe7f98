/*
 * Response listing a device's user profiles from the profiles key. It is Serializable so it can be
 * passed on whole, and the list is null when profiles is absent.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.UserOfDevice;
import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class GetUsersOfDeviceResponse extends BaseResponse implements Serializable {

	@SerializedName("profiles")
	private List<UserOfDevice> profiles = null;

	public List<UserOfDevice> getProfiles() {
		return profiles;
	}

}
