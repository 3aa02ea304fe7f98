/*
 * Holds the device's last exchange time string, which Device reads through the firmware key of its
 * state.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

public class Firmware {
    @SerializedName("last_device_exchange_time")
    private String lastDeviceExchangeTime;


    public String getLastDeviceExchangeTime() {
        return lastDeviceExchangeTime;
    }
}
