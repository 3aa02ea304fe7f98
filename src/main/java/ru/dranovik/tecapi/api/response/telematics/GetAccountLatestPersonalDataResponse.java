/*
 * Response with the latest SIM personal data from personal_data and a list of device ids from
 * devices, beside the inherited result and message.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.dranovik.tecapi.api.entity.lk.SimPersonalData;
import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class GetAccountLatestPersonalDataResponse extends BaseResponse {
	@SerializedName("devices")
	private List<Long> devices;

	@SerializedName("personal_data")
	private SimPersonalData personalData;

	public List<Long> getDevices() {
		return devices;
	}

	public SimPersonalData getPersonalData() {
		return personalData;
	}


}
