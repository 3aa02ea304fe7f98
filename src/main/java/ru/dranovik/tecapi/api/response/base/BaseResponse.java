/*
 * Holds the result code and message that most responses here inherit, read by Gson from the result
 * and message keys.
 */
package ru.dranovik.tecapi.api.response.base;

import com.google.gson.annotations.SerializedName;

/**
 * Базовый класс ответа
 */
public class BaseResponse {

    @SerializedName("result")
    protected String result;

    @SerializedName("message")
    protected String message;

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }
}
