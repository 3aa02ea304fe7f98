/*
 * Models a telematics device as Gson reads it, and answers feature questions from its nested
 * parts. Most availability checks read string flags from the DeviceCachedState bound to the state
 * key and treat null and "Disabled", and usually "Unknown", as off. Version checks read the GPRS
 * interface version from Versions, and the SIM getters delegate to the DeviceDetails from
 * custom_fields. Each such method returns false or null when the nested object is missing. Image
 * URLs join the image id with the base URL from ServerUrlPreferences.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.dranovik.prizrak.core.ServerUrlPreferences;
import ru.dranovik.tecapi.api.entity.telematics.state.Function;

public class Device implements Serializable {
    /**
     * The JSON key is "state". Changing this annotation would stop Gson filling the object that
     * every availability check below reads.
     */
    @SerializedName("state")
    private DeviceCachedState cachedState;

    @SerializedName("card_number")
    private String cardNumber;
    @SerializedName("color")
    private String color;
    @SerializedName("custom_fields")
    private DeviceDetails customFields;
    @SerializedName("device_id")
    private Long deviceId;
    @SerializedName("device_token")
    private String deviceToken;
    @SerializedName("is_gsm_code")
    private Boolean gsmCode;
    @SerializedName("image_id")
    private String imageId;
    @SerializedName("model")
    private String model;
    @SerializedName("name")
    private String name;
    @SerializedName("permissions")
    private UserOfDevicePermissions permissions;
    @SerializedName("phone")
    private String phone;
    /**
     * Set to an empty list in the constructor. A response without this key keeps the empty list,
     * while an explicit null in the JSON replaces it with null.
     */
    @SerializedName("possible_functions")
    private List<String> possibleFunctions;
    @SerializedName("telematics_mode")
    private Boolean telematicsMode;
    @SerializedName("tracks_mode")
    private String tracksMode;
    /**
     * Primitive int, so a missing key leaves it at 0.
     */
    @SerializedName("unread_alarm_events_count")
    private int unreadAlarmEventsCount;
    @SerializedName("versions")
    private Versions versions;

    public Device() {
        this.possibleFunctions = new ArrayList<>();
    }

    public Boolean getTelematicsMode() {
        return this.telematicsMode;
    }

    public String getTracksMode() {
        return this.tracksMode;
    }

    /**
     * These fields sit below methods, but Gson binds them by annotation just like the ones above.
     */
    @SerializedName("access_time_begin")
    private String accessTimeBegin;
    @SerializedName("access_time_limit")
    private String accessTimeLimit;
    @SerializedName("error_param")
    private Integer errorParam;
    @SerializedName("failure_reason")
    private String failureReason;
    @SerializedName("registration_time")
    private String registrationTime;

    @SerializedName("registration_state")
    private String registrationState;


    @SerializedName("serial_no")
    private String serialNo;

    @SerializedName("current_track")
    private CurrentTrack currentTrack;

    @SerializedName("shared")
    private Boolean shared;

    /**
     * Null or empty image id gives null. Otherwise, for example, id "7" gives the base URL
     * followed by "Images/Cars/7/256.jpg".
     */
    public String getImageUrl() {
        if (getImageId() == null || getImageId().isEmpty())
            return null;
        return String.format(ServerUrlPreferences.getImageBaseUrl() + "Images/Cars/%s/256.jpg", getImageId());
    }

    public Versions getVersions() {
        return versions;
    }

    /**
     * Only the exact string "Yes" counts; "yes", null or a missing state give false.
     */
    public boolean isCheckControlEnabled() {
        if (cachedState != null)
            return "Yes".equals(cachedState.getCheckControlEnabled());
        return false;
    }

    /**
     * Membership is decided by Function.listContains applied to the possibleFunctions list.
     */
    public boolean supportsFunction(String functionName) {
        return Function.listContains(possibleFunctions, functionName);
    }

    /**
     * Compares the intValue of the interface version. A value of 2 makes this false and
     * isVersionTwo true; any other value, or null, makes both false.
     */
    public boolean isVersionOne() {
        return getVersions() != null
                && getVersions().getGprsInterfaceVersion() != null
                && getVersions().getGprsInterfaceVersion().intValue() == 1;
    }

    public boolean isVersionTwo() {
        return getVersions() != null
                && getVersions().getGprsInterfaceVersion() != null
                && getVersions().getGprsInterfaceVersion().intValue() == 2;
    }

    public boolean isCoordinatesSourceAvailable() {
        if (this.cachedState != null) {
            String coordinates_source = this.cachedState.getCoordinatesSource();
            // Only null and "Disabled" count as unavailable here; unlike the autolaunch, heater
            // and DVR checks, "Unknown" counts as available.
            return coordinates_source != null && !"Disabled".equals(coordinates_source);
        }
        return false;
    }

    public boolean isAutolaunchOrHeaterEnabled() {
        if (this.cachedState != null) {
            String heater = this.cachedState.getAutolaunch();
            String heater1 = this.cachedState.getHeater();
            // && binds tighter than ||, so the result is true when either the autolaunch value
            // (held in heater) or the heater value (held in heater1) is non-null and neither
            // "Disabled" nor "Unknown".
            return heater != null && !"Disabled".equals(heater) && !"Unknown".equals(heater) ||
                    heater1 != null && !"Disabled".equals(heater1) && !"Unknown".equals(heater1);
        }
        return false;
    }

    public String getAccessTimeLimit() {
        return accessTimeLimit;
    }

    public boolean isAutolaunchAvailable() {
        if (this.cachedState != null) {
            String autolaunch = this.cachedState.getAutolaunch();
            // The equals calls are made on literals, so a null autolaunch reaches the final null
            // test safely and gives false.
            return !"Unknown".equals(autolaunch) && !"Disabled".equals(autolaunch) && autolaunch != null;
        }
        return false;
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public String getColor() {
        return this.color;
    }

    public DeviceDetails getCustomFields() {
        return this.customFields;
    }

    public Long getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceToken() {
        return this.deviceToken;
    }

    public boolean isDvrAvailable() {
        if (this.cachedState != null) {
            String dvr = this.cachedState.getDvr();
            // Same rule as the heater and autolaunch checks: null, "Unknown" and "Disabled" all
            // mean unavailable.
            return !"Unknown".equals(dvr) && !"Disabled".equals(dvr) && dvr != null;
        }
        return false;
    }

    public Integer getErrorParam() {
        return this.errorParam;
    }

    public String getFailureReason() {
        return this.failureReason;
    }

    public boolean isHeaterAvailable() {
        if (this.cachedState != null) {
            String heater = this.cachedState.getHeater();
            return !"Unknown".equals(heater) && !"Disabled".equals(heater) && heater != null;
        }
        return false;
    }

    public String getImageId() {
        return this.imageId;
    }

    public Boolean getGsmCode() {
        // Maps a missing flag to FALSE, so callers can unbox the result without a null check.
        return gsmCode == null ? Boolean.FALSE : gsmCode;
    }

    public String getLastDeviceExchangeTime() {
        // Walks state, then firmware, then exchange time, returning null at the first missing
        // link.
        if (
                getCachedState() != null
                        && getCachedState().getFirmware() != null
                        && getCachedState().getFirmware().getLastDeviceExchangeTime() != null
        ) {
            return getCachedState().getFirmware().getLastDeviceExchangeTime();
        } else {
            return null;
        }
    }

    public String getModel() {
        return this.model;
    }

    public String getName() {
        return this.name;
    }

    public UserOfDevicePermissions getPermissions() {
        return this.permissions;
    }

    public String getPhone() {
        return this.phone;
    }

    public List<String> getPossibleFunctions() {
        return this.possibleFunctions;
    }

    public String getRegistrationState() {
        return this.registrationState;
    }

    @Override
    public String toString() {
        // Serialises the whole device, nested objects included, with a fresh default Gson, using
        // the annotated key names. Null fields are left out.
        return new Gson().toJson(this);
    }

    public String getSerialNo() {
        return this.serialNo;
    }

    public String getSim1() {
        // Each SIM getter returns null when custom_fields was absent, and otherwise whatever
        // DeviceDetails holds.
        if (this.getCustomFields() == null) {
            return null;
        }

        return this.getCustomFields().getSim1();
    }

    public String getSim2() {
        if (this.getCustomFields() == null) {
            return null;
        }

        return this.getCustomFields().getSim2();
    }

    public String getSimName1() {
        if (this.getCustomFields() == null) {
            return null;
        }

        return this.getCustomFields().getSimName1();
    }

    public String getSimName2() {
        if (this.getCustomFields() == null) {
            return null;
        }

        return this.getCustomFields().getSimName2();
    }

    public DeviceCachedState getCachedState() {
        return this.cachedState;
    }
}
