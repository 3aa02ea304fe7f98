/*
 * Response telling whether logs are enabled; getLogsEnabled returns null, not false, when
 * logs_enabled is absent.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class GetLogStatusResponse extends BaseResponse implements Serializable {

	@SerializedName("logs_enabled")
    private Boolean logsEnabled;

	public Boolean getLogsEnabled() {
		return logsEnabled;
	}
}
