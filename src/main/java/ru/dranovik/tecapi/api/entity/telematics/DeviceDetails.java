/*
 * Holds custom device fields: the gov_number and vin values, plus two SIM numbers with their
 * names, all bound by Gson to the annotated keys. Device reads the SIM values through its own
 * getters, which return null when this object is absent.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceDetails implements Serializable {
    @SerializedName("gov_number")
    private String govNumber;
    @SerializedName("vin")
    private String vin;

    /**
     * The SIM number and name fields have setters and can be edited locally; govNumber and vin are
     * only filled by Gson.
     */
    @SerializedName("sim_1")
    private String sim1;

    @SerializedName("sim_2")
    private String sim2;

    @SerializedName("sim_name_1")
    private String simName1;

    @SerializedName("sim_name_2")
    private String simName2;

    public DeviceDetails() {
    }

    public String getSim1() {
        return sim1;
    }

    public String getSim2() {
        return sim2;
    }

    public String getSimName1() {
        return simName1;
    }

    public String getSimName2() {
        return simName2;
    }

    public void setSim1(String sim1) {
        this.sim1 = sim1;
    }

    public void setSim2(String sim2) {
        this.sim2 = sim2;
    }

    public void setSimName1(String simName1) {
        this.simName1 = simName1;
    }

    public void setSimName2(String simName2) {
        this.simName2 = simName2;
    }

    /**
     * Renders the object as JSON through a new default Gson, which omits null fields.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
