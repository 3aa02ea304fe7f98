/*
 * Request carrying name, phone, photo and color strings plus a DeviceDetails object under
 * "custom_fields". Each field has its own setter and stays null until that setter runs.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.entity.telematics.DeviceDetails;
import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class ConfigureProfile extends BaseTelematicsRequest implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("phone")
    private String phone;

    @SerializedName("photo")
    private String photo;

    @SerializedName("color")
    private String color;

    /**
     * Gson writes this as a nested JSON object, not as a string like the other fields.
     */
    @SerializedName("custom_fields")
    private DeviceDetails customFields;

    public ConfigureProfile(String deviceId, String lkId, Long sessionId) {

        super(deviceId, lkId, sessionId);

    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCustomFields(DeviceDetails customFields) {
        this.customFields = customFields;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
