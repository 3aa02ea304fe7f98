/*
 * Adds no fields: the single auth token goes straight to BaseAuthorizedRequest, so the request
 * carries no version or device id.
 */
package ru.dranovik.tecapi.api.request.telematics;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseAuthorizedRequest;

public class GetAccountLatestPersonalData extends BaseAuthorizedRequest implements Serializable {

    public GetAccountLatestPersonalData(String authToken) {
        super(authToken);
    }

}
