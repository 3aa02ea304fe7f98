/*
 * Holds on/off flags for car alarm features split into five groups, plus a separate heaterEnabled
 * flag, a title and a subtitle. Each flag setter stores a changed value and calls refresh, which
 * recomputes every group mode from its member flags and then announces a change. In the other
 * direction, a group mode setter forces all its member flags on or off, and setPresetMode pushes
 * one value to all five groups. restoreSettings and getDisabledFeatures translate between the
 * flags and a set of disabled feature names.
 */
package ru.dranovik.prizrak.screens.settings.model;

import java.util.HashSet;
import java.util.Set;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;

public class CarAlarmSettings extends BindingAdapters {
    /**
     * Shown text. Its setter announces a single property and does not recompute group modes.
     */
    private String title;
    private String subtitle;
    private boolean alarm = true;
    private boolean alarmBtn = true;
    private boolean antiHiJack = true;
    private boolean autolaunch = true;
    private boolean heater = true;
    private boolean clearFaultCode = true;
    /**
     * Belongs to no group and has no name in the disabled set, so restoreSettings takes it as a
     * separate argument.
     */
    private boolean heaterEnabled;
    private boolean diagExec = true;
    private boolean fuel = true;
    private boolean speed = true;
    private boolean videoRecorder = true;
    private boolean settings = true;
    private boolean gsmRecover = true;
    private boolean diagnostic = true;
    private boolean seat = true;
    private boolean fan = true;

    /**
     * Recomputes the five group modes from their member flags. presetMode is not derived here and
     * keeps whatever setPresetMode stored. Until the first refresh, every mode stays at -1 even
     * though most flags start true.
     */
    private void updateGroupStates() {
        guardMode = groupState(guardOn, guardOff, alarm, alarmBtn, immobilizer,
                antiHiJack, trigSensor, warnSensor, regularProtection,
                accessPukCode, valetChange);

        heaterMode = groupState(autolaunch, heater, seat, fan);

        // The fan group includes newFaultCode, which starts false. So after a first refresh on
        // fresh settings this group reads -1, while the other four read 1.
        fanMode = groupState(newFaultCode, clearFaultCode, diagExec);

        seatMode = groupState(fuel, speed, videoRecorder);

        alarmModeLevel = groupState(settings, gsmRecover, diagnostic);
    }

    /**
     * Returns the number of flags passed, whatever their values, so each count*All method gives
     * its group size: 11 for guard, 4 for heater and 3 for each of the rest.
     */
    private int countAll(boolean... flags) {
        int count = 0;
        for (boolean flag : flags) {
            count++;
        }
        return count;
    }

    /**
     * Returns 1 when every flag is true, 0 when every flag is false, and -1 when they differ. For
     * example, (true, false, true) gives on=2 and off=1, so -1. An empty call would also give -1.
     */
    private int groupState(boolean... flags) {
        int on = 0, off = 0;
        for (boolean flag : flags) {
            if (flag) on++;
            else off++;
        }
        if (on > 0 && off == 0) return 1;
        if (off > 0 && on == 0) return 0;
        return -1;
    }

    private int countTrue(boolean... flags) {
        int count = 0;
        for (boolean flag : flags) {
            if (flag) count++;
        }
        return count;
    }

    // A feature is enabled unless its name is in the disabled set
    private static boolean isNotDisabled(Set<String> disabled, String name) {
        return disabled == null || disabled.isEmpty() || !disabled.contains(name);
    }

    public boolean isAlarm() {
        return alarm;
    }

    /**
     * Like every boolean feature setter here, it does nothing when the value is unchanged.
     * Otherwise it stores the value and calls refresh, so the owning group's mode is recomputed.
     * For example, guardMode drops from 1 to -1 when only alarm is turned off.
     */
    public void setAlarm(boolean alarm) {
        if (this.alarm != alarm) {
            this.alarm = alarm;
            refresh();
        }
    }

    public boolean isAlarmBtn() {
        return alarmBtn;
    }

    public void setAlarmBtn(boolean alarmBtn) {
        if (this.alarmBtn != alarmBtn) {
            this.alarmBtn = alarmBtn;
            refresh();
        }
    }

    public boolean isAntiHiJack() {
        return antiHiJack;
    }

    public void setAntiHiJack(boolean antiHiJack) {
        if (this.antiHiJack != antiHiJack) {
            this.antiHiJack = antiHiJack;
            refresh();
        }
    }

    public boolean isAutolaunch() {
        return autolaunch;
    }

    public void setAutolaunch(boolean autolaunch) {
        if (this.autolaunch != autolaunch) {
            this.autolaunch = autolaunch;
            refresh();
        }
    }

    public void setClearFaultCode(boolean clearFaultCode) {
        if (this.clearFaultCode != clearFaultCode) {
            this.clearFaultCode = clearFaultCode;
            refresh();
        }
    }

    public boolean isClearFaultCode() {
        return clearFaultCode;
    }

    /**
     * Still calls refresh although no group reads this flag, so listeners get a full change
     * notice.
     */
    public void setHeaterEnabled(boolean heaterEnabled) {
        if (this.heaterEnabled != heaterEnabled) {
            this.heaterEnabled = heaterEnabled;
            refresh();
        }
    }

    /**
     * Sends a single property notice instead of calling refresh, so group modes are not recomputed
     * and no full change is announced.
     */
    public void setTitle(String value) {
        title = value;
        notifyPropertyChanged(38);
    }

    public boolean isHeaterEnabled() {
        return heaterEnabled;
    }

    public void setSubtitle(String value) {
        subtitle = value;
        notifyPropertyChanged(39);
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isDiagExec() {
        return diagExec;
    }

    public void setDiagExec(boolean diagExec) {
        if (this.diagExec != diagExec) {
            this.diagExec = diagExec;
            refresh();
        }
    }

    public boolean isDiagnostic() {
        return diagnostic;
    }

    public void setDiagnostic(boolean diagnostic) {
        if (this.diagnostic != diagnostic) {
            this.diagnostic = diagnostic;
            refresh();
        }
    }

    public boolean isVideoRecorder() {
        return videoRecorder;
    }

    public void setVideoRecorder(boolean videoRecorder) {
        if (this.videoRecorder != videoRecorder) {
            this.videoRecorder = videoRecorder;
            refresh();
        }
    }

    public boolean isFan() {
        return fan;
    }

    public void setFan(boolean fan) {
        if (this.fan != fan) {
            this.fan = fan;
            refresh();
        }
    }

    /**
     * Sets each of the 24 grouped flags to true unless its exact, case-sensitive name is in
     * disabled, so a null or empty set turns all of them on. Values go straight into the fields,
     * bypassing the setters, and one refresh at the end recomputes the modes and sends a single
     * change notice. Given the output of getDisabledFeatures with the same heaterEnabled, title
     * and subtitle, it rebuilds the same flag state.
     */
    public void restoreSettings(Set<String> disabled, boolean heaterEnabled, String title, String subtitle) {
        this.guardOn = isNotDisabled(disabled, "GuardOn");
        this.guardOff = isNotDisabled(disabled, "GuardOff");
        alarm = isNotDisabled(disabled, "Alarm");
        alarmBtn = isNotDisabled(disabled, "AlarmBtn");
        this.immobilizer = isNotDisabled(disabled, "Immobilizer");
        antiHiJack = isNotDisabled(disabled, "AntiHiJack");
        this.trigSensor = isNotDisabled(disabled, "TrigSensor");
        this.warnSensor = isNotDisabled(disabled, "WarnSensor");
        this.regularProtection = isNotDisabled(disabled, "RegularProtection");
        accessPukCode = isNotDisabled(disabled, "AccessPUKCode");
        this.valetChange = isNotDisabled(disabled, "ValetChange");
        autolaunch = isNotDisabled(disabled, "Autolaunch");
        this.heater = isNotDisabled(disabled, "Heater");
        this.seat = isNotDisabled(disabled, "Seat");
        fan = isNotDisabled(disabled, "Fan");
        this.newFaultCode = isNotDisabled(disabled, "NewFaultCode");
        this.clearFaultCode = isNotDisabled(disabled, "ClearFaultCode");
        diagExec = isNotDisabled(disabled, "DiagExec");
        this.fuel = isNotDisabled(disabled, "Fuel");
        this.speed = isNotDisabled(disabled, "Speed");
        this.videoRecorder = isNotDisabled(disabled, "VideoRecorder");
        this.settings = isNotDisabled(disabled, "Settings");
        this.gsmRecover = isNotDisabled(disabled, "GSMRecover");
        this.diagnostic = isNotDisabled(disabled, "Diagnostic");
        this.heaterEnabled = heaterEnabled;
        this.title = title;
        this.subtitle = subtitle;
        refresh();
    }

    public void setFuel(boolean fuel) {
        if (this.fuel != fuel) {
            this.fuel = fuel;
            refresh();
        }
    }

    public boolean isFuel() {
        return fuel;
    }

    /**
     * Builds a new set holding the name of every grouped flag that is false, spelled as
     * restoreSettings expects. heaterEnabled, title and subtitle are not included. With all flags
     * on, the set is empty.
     */
    public Set<String> getDisabledFeatures() {
        Set<String> disabled = new HashSet<>();
        if (!guardOn) disabled.add("GuardOn");
        if (!guardOff) disabled.add("GuardOff");
        if (!alarm) disabled.add("Alarm");
        if (!alarmBtn) disabled.add("AlarmBtn");
        if (!immobilizer) disabled.add("Immobilizer");
        if (!antiHiJack) disabled.add("AntiHiJack");
        if (!trigSensor) disabled.add("TrigSensor");
        if (!warnSensor) disabled.add("WarnSensor");
        if (!regularProtection) disabled.add("RegularProtection");
        if (!accessPukCode) disabled.add("AccessPUKCode");
        if (!valetChange) disabled.add("ValetChange");
        if (!autolaunch) disabled.add("Autolaunch");
        if (!heater) disabled.add("Heater");
        if (!seat) disabled.add("Seat");
        if (!fan) disabled.add("Fan");
        if (!newFaultCode) disabled.add("NewFaultCode");
        if (!clearFaultCode) disabled.add("ClearFaultCode");
        if (!diagExec) disabled.add("DiagExec");
        if (!fuel) disabled.add("Fuel");
        if (!speed) disabled.add("Speed");
        if (!videoRecorder) disabled.add("VideoRecorder");
        if (!settings) disabled.add("Settings");
        if (!gsmRecover) disabled.add("GSMRecover");
        if (!diagnostic) disabled.add("Diagnostic");
        return disabled;
    }

    /**
     * Although declared after the methods, these initializers run with the other field
     * initializers at construction, before any method can run.
     */
    private boolean guardOn = true;
    private boolean guardOff = true;
    private boolean immobilizer = true;
    private boolean trigSensor = true;
    private boolean warnSensor = true;
    private boolean regularProtection = true;
    private boolean accessPukCode = true;
    private boolean valetChange = true;

    // Group-level states: 1=ON, 0=OFF, -1=mixed
    private int guardMode = -1;
    private int heaterMode = -1;
    private int fanMode = -1;
    private int seatMode = -1;
    private int alarmModeLevel = -1;
    /**
     * Never recomputed from the flags, so after single toggles it can disagree with the group
     * modes.
     */
    private int presetMode = -1;

    /**
     * Starts false, unlike every other grouped flag.
     */
    private boolean newFaultCode = false;

    /**
     * Only 1 counts as on, so setting a mode to 0 or to -1 both switch its flags off.
     */
    private boolean isModeOn(int mode) { return mode == 1; }

    /**
     * Compares against the stored mode, which refresh keeps in step with the flags. Any value
     * other than 1 turns all eleven guard flags off, and refresh then recomputes guardMode from
     * them. So setGuardMode(-1) on an all-on group leaves guardMode at 0, not -1.
     */
    public void setGuardMode(int v) {
        if (guardMode != v) {
            guardMode = v;
            guardOn = guardOff = alarm = alarmBtn = immobilizer =
            antiHiJack = trigSensor = warnSensor = regularProtection =
            accessPukCode = valetChange = isModeOn(v);
            refresh();
        }
    }
    /**
     * Same pattern for autolaunch, heater, seat and fan.
     */
    public void setHeaterMode(int v) {
        if (heaterMode != v) {
            heaterMode = v;
            autolaunch = heater = seat = fan = isModeOn(v);
            refresh();
        }
    }
    /**
     * Same pattern for newFaultCode, clearFaultCode and diagExec.
     */
    public void setFanMode(int v) {
        if (fanMode != v) {
            fanMode = v;
            newFaultCode = clearFaultCode = diagExec = isModeOn(v);
            refresh();
        }
    }
    public void setSeatMode(int v) {
        if (seatMode != v) {
            seatMode = v;
            fuel = speed = videoRecorder = isModeOn(v);
            refresh();
        }
    }
    public void setAlarmModeLevel(int v) {
        if (alarmModeLevel != v) {
            alarmModeLevel = v;
            settings = gsmRecover = diagnostic = isModeOn(v);
            refresh();
        }
    }
    /**
     * Applies the same value to all five groups through their setters, and each setter refreshes
     * on its own, so one call can send up to five change notices. A group already at v is skipped.
     * A repeated preset value returns at once, even if groups have changed since.
     */
    public void setPresetMode(int v) {
        if (presetMode != v) {
            presetMode = v;
            setGuardMode(v); setHeaterMode(v); setFanMode(v);
            setSeatMode(v); setAlarmModeLevel(v);
        }
    }

    public int getGuardMode() { return guardMode; }
    public int getHeaterMode() { return heaterMode; }
    public int getFanMode() { return fanMode; }
    public int getSeatMode() { return seatMode; }
    public int getAlarmModeLevel() { return alarmModeLevel; }
    public int getPresetMode() { return presetMode; }

    public void setNewFaultCode(boolean newFaultCode) {
        if (this.newFaultCode != newFaultCode) {
            this.newFaultCode = newFaultCode;
            refresh();
        }
    }

    /**
     * Each enabled count pairs with its All count. For example, a guard group with 7 of 11 flags
     * on reads 7 and 11.
     */
    public int countGuardEnabled() { return countTrue(guardOn, guardOff, alarm, alarmBtn, immobilizer, antiHiJack, trigSensor, warnSensor, regularProtection, accessPukCode, valetChange); }
    public int countGuardAll() { return countAll(guardOn, guardOff, alarm, alarmBtn, immobilizer, antiHiJack, trigSensor, warnSensor, regularProtection, accessPukCode, valetChange); }

    public int countHeaterEnabled() { return countTrue(autolaunch, heater, seat, fan); }
    public int countHeaterAll() { return countAll(autolaunch, heater, seat, fan); }

    public int countFanEnabled() { return countTrue(newFaultCode, clearFaultCode, diagExec); }
    public int countFanAll() { return countAll(newFaultCode, clearFaultCode, diagExec); }

    public int countSeatEnabled() { return countTrue(fuel, speed, videoRecorder); }
    public int countSeatAll() { return countAll(fuel, speed, videoRecorder); }

    public int countAlarmEnabled() { return countTrue(settings, gsmRecover, diagnostic); }
    public int countAlarmAll() { return countAll(settings, gsmRecover, diagnostic); }

    public boolean isNewFaultCode() {
        return newFaultCode;
    }

    public void setGsmRecover(boolean gsmRecover) {
        if (this.gsmRecover != gsmRecover) {
            this.gsmRecover = gsmRecover;
            refresh();
        }
    }

    /**
     * guardOff and guardOn are independent flags. Both may be on at once, which counts toward a
     * guard mode of 1.
     */
    public void setGuardOff(boolean guardOff) {
        if (this.guardOff != guardOff) {
            this.guardOff = guardOff;
            refresh();
        }
    }

    public void setGuardOn(boolean guardOn) {
        if (this.guardOn != guardOn) {
            this.guardOn = guardOn;
            refresh();
        }
    }

    public boolean isGsmRecover() {
        return gsmRecover;
    }

    public boolean isGuardOff() {
        return guardOff;
    }

    public boolean isGuardOn() {
        return guardOn;
    }

    public boolean isHeater() {
        return heater;
    }

    public void setHeater(boolean heater) {
        if (this.heater != heater) {
            this.heater = heater;
            refresh();
        }
    }

    public void setImmobilizer(boolean immobilizer) {
        if (this.immobilizer != immobilizer) {
            this.immobilizer = immobilizer;
            refresh();
        }
    }

    public boolean isImmobilizer() {
        return immobilizer;
    }

    public void setRegularProtection(boolean regularProtection) {
        if (this.regularProtection != regularProtection) {
            this.regularProtection = regularProtection;
            refresh();
        }
    }

    public boolean isRegularProtection() {
        return regularProtection;
    }

    public void setSeat(boolean seat) {
        if (this.seat != seat) {
            this.seat = seat;
            refresh();
        }
    }

    public boolean isSeat() {
        return seat;
    }

    public void setSettings(boolean settings) {
        if (this.settings != settings) {
            this.settings = settings;
            refresh();
        }
    }

    public boolean isSettings() {
        return settings;
    }

    public void setSpeed(boolean speed) {
        if (this.speed != speed) {
            this.speed = speed;
            refresh();
        }
    }

    public boolean isSpeed() {
        return speed;
    }

    public void setTrigSensor(boolean trigSensor) {
        if (this.trigSensor != trigSensor) {
            this.trigSensor = trigSensor;
            refresh();
        }
    }

    public boolean isTrigSensor() {
        return trigSensor;
    }

    public void setValetChange(boolean valetChange) {
        if (this.valetChange != valetChange) {
            this.valetChange = valetChange;
            refresh();
        }
    }

    public boolean isValetChange() {
        return valetChange;
    }

    public boolean isAccessPukCode() {
        return accessPukCode;
    }

    public void setAccessPukCode(boolean accessPukCode) {
        if (this.accessPukCode != accessPukCode) {
            this.accessPukCode = accessPukCode;
            refresh();
        }
    }

    /**
     * This is the last of the eleven guard flag setters. Each of them refreshes, so guardMode
     * reflects the change as soon as the call returns.
     */
    public void setWarnSensor(boolean warnSensor) {
        if (this.warnSensor != warnSensor) {
            this.warnSensor = warnSensor;
            refresh();
        }
    }

    public boolean isWarnSensor() {
        return warnSensor;
    }

    /**
     * Group states are recomputed before the change is announced, so listeners see the updated
     * modes.
     */
    public void refresh() {
        updateGroupStates();
        notifyChange();
    }
}
