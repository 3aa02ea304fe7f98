/*
 * Telematics request that changes one device's SIM settings: the work mode, plus the
 * balance-request period in hours and the paid-actions period in days for each of two SIMs. All
 * five fields are boxed and start as null. Only the fields set through setters carry values,
 * because Gson leaves null fields out by default, so a caller can send any subset.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class ChangeSimSettings extends BaseTelematicsRequest implements Serializable {
    /**
     * The mode string is sent exactly as given; this class performs no checks on it.
     */
    @SerializedName("sim_work_mode")
    private String simWorkMode;
    @SerializedName("balance_request_period_hours_sim1")
    private Integer balanceRequestPeriodHoursSim1;
    @SerializedName("balance_request_period_hours_sim2")
    private Integer balanceRequestPeriodHoursSim2;
    /**
     * These day-period keys use "sim_1" and "sim_2" with an underscore, unlike the hour keys
     * "sim1" and "sim2"; keep them as written when editing.
     */
    @SerializedName("payed_actions_period_days_sim_1")
    private Integer payedActionsPeriodDaysSim1;
    @SerializedName("payed_actions_period_days_sim_2")
    private Integer payedActionsPeriodDaysSim2;

    public ChangeSimSettings(String lkId, String sessionId, Long deviceId) {
        super(lkId, sessionId, deviceId);
    }

    public void setBalanceRequestPeriodHoursSim1(Integer balanceRequestPeriodHoursSim1) {
        this.balanceRequestPeriodHoursSim1 = balanceRequestPeriodHoursSim1;
    }

    public void setBalanceRequestPeriodHoursSim2(Integer balanceRequestPeriodHoursSim2) {
        this.balanceRequestPeriodHoursSim2 = balanceRequestPeriodHoursSim2;
    }

    public void setPayedActionsPeriodDaysSim1(Integer payedActionsPeriodDaysSim1) {
        this.payedActionsPeriodDaysSim1 = payedActionsPeriodDaysSim1;
    }

    public void setPayedActionsPeriodDaysSim2(Integer payedActionsPeriodDaysSim2) {
        this.payedActionsPeriodDaysSim2 = payedActionsPeriodDaysSim2;
    }

    public void setSimWorkMode(String simWorkMode) {
        this.simWorkMode = simWorkMode;
    }
}
