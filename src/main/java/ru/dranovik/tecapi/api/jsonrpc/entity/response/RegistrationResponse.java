package ru.dranovik.tecapi.api.jsonrpc.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Registration result filled by Gson. A field stays null when its key is absent from the response.
 */
public class RegistrationResponse implements Serializable {
    @SerializedName("profile_id")
    private String profileId;
    @SerializedName("login")
    private String login;
    @SerializedName("login_type")
    private String loginType;

    /**
     * Возвращает логин
     * @return логин
     */
    public String getLogin() {
        return login;
    }

    /**
     * Возвращает тип логина
     * @return тип логина
     */
    public String getLoginType() {
        return loginType;
    }

    /**
     * Возвращает id профиля
     * @return id профиля
     */
    public String getProfileId() {
        return profileId;
    }
}
