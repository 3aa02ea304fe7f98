/*
 * Adds no fields: the constructor hands the API version, auth token and device id unchanged to
 * BaseTelematicsRequest.
 */
package ru.dranovik.tecapi.api.request.telematics;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class GetLogStatus extends BaseTelematicsRequest implements Serializable {

    public GetLogStatus(String apiVersion, String authToken, Long deviceId) {
        super(apiVersion, authToken, deviceId);
    }

}
