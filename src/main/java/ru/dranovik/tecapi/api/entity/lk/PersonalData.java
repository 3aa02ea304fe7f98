/*
 * Models a user profile record that Gson fills from JSON using the key names in the field
 * annotations. The class also offers a shallow clone and an avatar URL builder. getAvatarUrl joins
 * the stored image id with the base URL returned by ServerUrlPreferences. setNickName is the only
 * mutator, so cloning and then calling setNickName changes the copy and leaves the original
 * untouched.
 */
package ru.dranovik.tecapi.api.entity.lk;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.prizrak.core.ServerUrlPreferences;
import timber.log.Timber;

public class PersonalData implements Serializable, Cloneable {

    /**
     * Each field is bound by Gson to the JSON key named in its annotation. Because every field is
     * an object type, a key missing from the response leaves the field null.
     */
    @SerializedName("email")
    private String email;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("nick_name")
    private String nickName;

    @SerializedName("profile_id")
    private String profileId;

    @SerializedName("title")
    private String title;

    @SerializedName("image_id")
    private String imageId;

    @SerializedName("pro_status")
    private String proStatus;

    @SerializedName("birthday")
    private String birthday;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("middle_name")
    private String middleName;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("city")
    private String city;

    @SerializedName("time_zone_code")
    private String timeZoneCode;

    @SerializedName("language")
    private String language;

    @SerializedName("work_company")
    private String workCompany;

    @SerializedName("work_position")
    private String workPosition;

    /**
     * The keys "pro_status" and "prostatus" map to two separate fields, so whichever key a
     * response carries is kept on its own field.
     */
    @SerializedName("prostatus")
    private String prostatus;

    /**
     * Boolean rather than boolean, so an absent key gives null, which is distinct from false.
     */
    @SerializedName("email_exist")
    private Boolean emailExist;

    @SerializedName("mobile_exist")
    private Boolean mobileExist;


    /**
     * Gson can create instances through this no-arg constructor before setting the fields it
     * finds.
     */
    public PersonalData() {
    }

    public String getEmail() {
        return email;
    }

    public String getImageId() {
        return imageId;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            Timber.e(e);
            return null;
        }
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatarUrl() {
        // A null or empty image id yields null rather than a URL, so callers must handle a missing
        // avatar.
        if (getImageId() == null || getImageId().isEmpty())
            return null;
        // Example: imageId "42" gives the base URL followed by "Images/Profiles/42/140.jpg". The
        // base URL is joined into the format pattern before %s is replaced.
        return String.format(ServerUrlPreferences.getImageBaseUrl() + "Images/Profiles/%s/140.jpg", getImageId());
    }

    public void setNickName(String value) {
        this.nickName = value;
    }
}
