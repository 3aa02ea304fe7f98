/*
 * Adds no fields: the single auth token goes straight to BaseAuthorizedRequest, so the request
 * carries no version or device id.
 */
package ru.dranovik.tecapi.api.request.telematics;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseAuthorizedRequest;

public class GetAccountPersonalDataState extends BaseAuthorizedRequest implements Serializable {

    public GetAccountPersonalDataState(String authToken) {
        super(authToken);
    }

}
