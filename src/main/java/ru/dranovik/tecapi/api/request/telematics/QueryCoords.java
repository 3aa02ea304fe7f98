/*
 * Adds no fields and cannot be built from outside with real values.
 */
package ru.dranovik.tecapi.api.request.telematics;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class QueryCoords extends BaseTelematicsRequest implements Serializable {

    /**
     * Protected, so only subclasses or code in this package can call it. It passes null for the
     * version, token and device id alike.
     */
    protected QueryCoords() {
        super(null, null, null);
    }

}
