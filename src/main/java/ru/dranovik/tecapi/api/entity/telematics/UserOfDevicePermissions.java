/*
 * Holds four per-user permission flags for a device, read from capitalized JSON keys, with setters
 * so they can be sent back.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserOfDevicePermissions implements Serializable {
    /**
     * Each flag is a Boolean object, so a key missing from the JSON leaves null. Callers must
     * handle that apart from false before unboxing, since every getter passes the null straight
     * through.
     */
    @SerializedName("Configuration")
    private Boolean configuration;

    @SerializedName("Control")
    private Boolean control;

    @SerializedName("TracksAndEvents")
    private Boolean tracksAndEvents;

    @SerializedName("UserAccessControl")
    private Boolean userAccessControl;

    public Boolean getConfiguration() {
        return configuration;
    }

    public Boolean getControl() {
        return control;
    }

    public Boolean getTracksAndEvents() {
        return tracksAndEvents;
    }

    public Boolean getUserAccessControl() {
        return userAccessControl;
    }

    public void setConfiguration(Boolean configuration) {
        this.configuration = configuration;
    }

    public void setControl(Boolean control) {
        this.control = control;
    }

    public void setTracksAndEvents(Boolean tracksAndEvents) {
        this.tracksAndEvents = tracksAndEvents;
    }

    public void setUserAccessControl(Boolean userAccessControl) {
        this.userAccessControl = userAccessControl;
    }
}
