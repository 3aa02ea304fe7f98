/*
 * Device-scoped request with optional paging on top of the base version, token and device id. Gson
 * writes page and pageSize under the keys page and page_size.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class GetCustomNotifications extends BaseTelematicsRequest implements Serializable {
    /**
     * Both paging fields are Integer rather than int, so they stay null until their setters run.
     * No range check is made, so zero or negative values pass through unchanged.
     */
    @SerializedName("page")
    private Integer page;
    @SerializedName("page_size")
    private Integer pageSize;

    public GetCustomNotifications(String apiVersion, String authToken, Long deviceId) {
        super(apiVersion, authToken, deviceId);
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
