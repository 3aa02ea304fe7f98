/*
 * Field-less request whose state is just the lkId, session id and device id given to the
 * superclass.
 */
package ru.dranovik.tecapi.api.request.telematics;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class SeasonalComfortOn extends BaseTelematicsRequest implements Serializable {

    public SeasonalComfortOn(String lkId, String sessionId, Long deviceId) {
        super(lkId, sessionId, deviceId);
    }
}
