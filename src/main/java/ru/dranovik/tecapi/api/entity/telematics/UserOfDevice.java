/*
 * Describes one user who has access to a device, read from JSON: title, id, access-window strings,
 * permission flags and a profile. getProfileImageUrl builds an image address from the profile's
 * image id and the server's image base URL.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.prizrak.core.ServerUrlPreferences;

public class UserOfDevice implements Serializable {
    @SerializedName("access_time_limit")
    private String accessTimeLimit;

    @SerializedName("permissions")
    private UserOfDevicePermissions permissions;

    @SerializedName("profile")
    private UserOfDeviceProfile profile;

    @SerializedName("title")
    private String title;

    @SerializedName("id")
    private String id;

    @SerializedName("access_time_begin")
    private String accessTimeBegin;

    public String getAccessTimeLimit() {
        return accessTimeLimit;
    }

    public String getId() {
        return id;
    }

    public String getProfileImageId() {
        if (getProfile() != null) {
            return getProfile().getImageId();
        }

        return null;
    }

    public UserOfDevicePermissions getPermissions() {
        return permissions;
    }

    public UserOfDeviceProfile getProfile() {
        return profile;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns null when there is no profile or its image id is null or empty. Otherwise it appends
     * "Images/Profiles/", the id and "/140.jpg" to the base with no separator added, so the id
     * "abc" gives base + "Images/Profiles/abc/140.jpg".
     */
    public String getProfileImageUrl() {
        if (getProfileImageId() == null || getProfileImageId().isEmpty()) {
            return null;
        }

        return ServerUrlPreferences.getImageBaseUrl() + "Images/Profiles/" + getProfileImageId() + "/140.jpg";
    }
}
