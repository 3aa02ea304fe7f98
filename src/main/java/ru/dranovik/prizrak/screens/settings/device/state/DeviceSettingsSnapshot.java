/*
 * Gathers the SIM-related settings of a device into one object that the SIM screen reads through
 * getters. load takes the work mode, period values and roaming flags of both SIMs from a
 * DeviceState, and the SIM names and ids from a Device. Every field stays null until load runs.
 * Boxed types keep null distinct from zero or false, and the readers show null as undefined.
 */
package ru.dranovik.prizrak.screens.settings.device.state;

import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

public class DeviceSettingsSnapshot {
    private String mode;
    private Integer days1;
    private Integer days2;
    private Integer hours1;
    private Integer hours2;
    private String sim1Title;
    private String sim1Id;
    private Boolean roaming1;
    private String sim2Title;
    private String sim2Id;
    private Boolean roaming2;

    public Integer getHours1() {
        return hours1;
    }

    public Integer getHours2() {
        return hours2;
    }

    public Integer getDays1() {
        return days1;
    }

    public Integer getDays2() {
        return days2;
    }

    public String getSim1Title() {
        return sim1Title;
    }

    public String getSim1Id() {
        return sim1Id;
    }

    public Boolean getRoaming1() {
        return roaming1;
    }

    public String getSim2Title() {
        return sim2Title;
    }

    public String getSim2Id() {
        return sim2Id;
    }

    public Boolean getRoaming2() {
        return roaming2;
    }

    public String getMode() {
        return mode;
    }

    /**
     * Each call overwrites all eleven fields, so a reload replaces the previous state entirely.
     */
    public void load(DeviceState deviceState, Device device) {
        mode = deviceState.getSimWorkMode();
        days1 = deviceState.getPayedActionsPeriodDaysSim1();
        days2 = deviceState.getPayedActionsPeriodDaysSim2();
        hours1 = deviceState.getBalanceRequestPeriodHoursSim1();
        hours2 = deviceState.getBalanceRequestPeriodHoursSim2();
        roaming1 = deviceState.getRoamingInternet();
        roaming2 = deviceState.getRoamingInternetSim2();

        sim1Title = device.getSimName1();
        sim2Title = device.getSimName2();
        sim1Id = device.getSim1();
        sim2Id = device.getSim2();
    }
}
