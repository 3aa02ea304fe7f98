/*
 * A user's profile from JSON; only the image id has a getter, and UserOfDevice uses it to build
 * the profile image URL.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserOfDeviceProfile implements Serializable {
    @SerializedName("profile_id")
    private String profileId;

    @SerializedName("title")
    private String title;

    @SerializedName("image_id")
    private String imageId;

    public String getImageId() {
        return imageId;
    }
}
