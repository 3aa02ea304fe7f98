/*
 * Request with no fields of its own; it carries only the deviceId, lkId and sessionId passed to
 * its base class.
 */
package ru.dranovik.tecapi.api.request.telematics;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class FanOff extends BaseTelematicsRequest implements Serializable {

    public FanOff(String deviceId, String lkId, Long sessionId) {

        super(deviceId, lkId, sessionId);

    }
}
