/*
 * Root of the request bodies; Gson writes api_version, fixed at 1, into each serialized subclass.
 */
package ru.dranovik.tecapi.api.request.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class BaseRequest implements Serializable {
    @SerializedName("api_version")
    protected int apiVersion = 1;
}
