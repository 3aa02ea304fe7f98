/*
 * Request with six roaming flags: voice and SMS for "critical" and for "info", plus "internet" and
 * "internet_sim2". The fields are boxed Booleans, so each stays null until its setter runs, which
 * keeps "not set" apart from false.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class ConfigureRoaming extends BaseTelematicsRequest implements Serializable {

    @SerializedName("critical_voice")
    private Boolean criticalVoice;

    @SerializedName("critical_sms")
    private Boolean criticalSms;

    @SerializedName("info_voice")
    private Boolean infoVoice;

    @SerializedName("info_sms")
    private Boolean infoSms;

    @SerializedName("internet")
    private Boolean internet;

    @SerializedName("internet_sim2")
    private Boolean internetSim2;

    public ConfigureRoaming(String deviceId, String lkId, Long sessionId) {

        super(deviceId, lkId, sessionId);

    }

    /**
     * Each setter writes only its own flag, so a request can change any subset of the six.
     */
    public void setCriticalSms(Boolean criticalSms) {
        this.criticalSms = criticalSms;
    }

    public void setCriticalVoice(Boolean criticalVoice) {
        this.criticalVoice = criticalVoice;
    }

    public void setInfoSms(Boolean infoSms) {
        this.infoSms = infoSms;
    }

    public void setInfoVoice(Boolean infoVoice) {
        this.infoVoice = infoVoice;
    }

    public void setInternet(Boolean internet) {
        this.internet = internet;
    }

    public void setInternetSim2(Boolean internetSim2) {
        this.internetSim2 = internetSim2;
    }

}
