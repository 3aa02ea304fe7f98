package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseAuthorizedLKIdRequest;

/**
 * The account's devices, from the given update on.
 */
public class GetDevicesPage extends BaseAuthorizedLKIdRequest implements Serializable {

    @SerializedName("updated_from")
    private Integer updatedFrom;

    public GetDevicesPage(String lkId, String sessionId, Integer updatedFrom) {
        super(lkId, sessionId);
        this.updatedFrom = updatedFrom;
    }
}
