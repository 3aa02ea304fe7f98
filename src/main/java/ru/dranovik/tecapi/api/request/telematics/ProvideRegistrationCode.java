/*
 * Device-scoped request that adds a permissions object and an hour limit to the base fields. It
 * has the same two fields as ModifyForeignDevice, but no source account id.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.entity.telematics.UserOfDevicePermissions;
import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class ProvideRegistrationCode extends BaseTelematicsRequest implements Serializable {
    @SerializedName("permissions")
    private UserOfDevicePermissions permissions;
    /**
     * An Integer, so it stays null when no limit is set. Any value is stored as given.
     */
    @SerializedName("access_time_limit_hours")
    private Integer accessTimeLimitHours;

    public ProvideRegistrationCode(String apiVersion, String authToken, Long deviceId) {
        super(apiVersion, authToken, deviceId);
    }

    public void setPermissions(UserOfDevicePermissions permissions) {
        this.permissions = permissions;
    }

    public void setAccessTimeLimitHours(Integer accessTimeLimitHours) {
        this.accessTimeLimitHours = accessTimeLimitHours;
    }
}
