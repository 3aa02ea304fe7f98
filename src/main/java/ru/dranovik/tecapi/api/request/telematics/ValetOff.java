/*
 * Request carrying a puk string together with the session identifiers passed to
 * BaseTelematicsRequest.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class ValetOff extends BaseTelematicsRequest implements Serializable {

    /**
     * Gson writes this under the key "puk"; it stays null until setPuk is called.
     */
    @SerializedName("puk")
    private String puk;

    public ValetOff(String lkId, String sessionId, Long deviceId) {
        super(lkId, sessionId, deviceId);
    }

    public void setPuk(String puk) {
        this.puk = puk;
    }
}
