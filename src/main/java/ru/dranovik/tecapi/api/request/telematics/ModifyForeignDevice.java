/*
 * Telematics request that carries a source account id, a permissions object and an optional access
 * time limit in hours. All three are filled through setters after construction.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.entity.telematics.UserOfDevicePermissions;
import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class ModifyForeignDevice extends BaseTelematicsRequest implements Serializable {
    @SerializedName("from_lk_id")
    private String fromLkId;
    @SerializedName("permissions")
    private UserOfDevicePermissions permissions;
    /**
     * An Integer, so it stays null when no limit is set. A zero or negative value is stored
     * unchecked.
     */
    @SerializedName("access_time_limit_hours")
    private Integer accessTimeLimitHours;

    /**
     * Passes null as the device id to the base, so this constructor leaves the base device id
     * unset.
     */
    public ModifyForeignDevice(String apiVersion, String authToken) {
        super(apiVersion, authToken, null);
    }

    public void setFromLkId(String fromLkId) {
        this.fromLkId = fromLkId;
    }

    public void setPermissions(UserOfDevicePermissions permissions) {
        this.permissions = permissions;
    }

    public void setAccessTimeLimitHours(Integer accessTimeLimitHours) {
        this.accessTimeLimitHours = accessTimeLimitHours;
    }
}
