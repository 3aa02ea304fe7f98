/*
 * Holds a GPS reading taken from JSON: a state string plus latitude and longitude as nullable
 * Doubles. Gson fills the fields by their JSON keys, only the coordinates have setters, and
 * toString turns the object back into JSON.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Geo implements Serializable {

    @SerializedName("gps_state")
    private String gpsState;

    @SerializedName("lat")
    private Double latitude;

    @SerializedName("lon")
    private Double longitude;

    public String getGpsState() {
        return gpsState;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
