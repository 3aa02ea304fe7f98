/*
 * Response with the datetime and DT_flag values kept as raw strings, with no parsing here, plus
 * the inherited result and message.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class GetDateTimeResponse extends BaseResponse implements Serializable {

	@SerializedName("datetime")
	private String datetime;

	@SerializedName("DT_flag")
	private String dtFlag;

	public String getDatetime() {
		return datetime;
	}

	public String getDtFlag() {
		return dtFlag;
	}
}
