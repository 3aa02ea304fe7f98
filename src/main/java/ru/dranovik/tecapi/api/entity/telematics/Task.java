/*
 * Describes one scheduled device task from JSON: an action and type, a calendar trigger given as
 * an "HH:mm" time plus a list of days, a timer period, and flags. getCalendarHour and
 * getCalendarMinute parse the time string again on each call. isValid asks State whether both the
 * action and the type are recognized.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import util.log.Logger;

import ru.dranovik.tecapi.api.entity.telematics.state.State;

public class Task {
    @SerializedName("action")
    private String action;

    @SerializedName("type")
    private String type;

    @SerializedName("number")
    private java.lang.Integer number;

    @SerializedName("calendar_time")
    private String calendarTime;

    /**
     * Stays null when the JSON leaves out the key; no empty list is put in its place.
     */
    @SerializedName("calendar_days")
    private List<Integer> calendarDays = null;

    @SerializedName("timer_period")
    private java.lang.Integer timerPeriod;

    @SerializedName("timer_period_start")
    private java.lang.Integer timerPeriodStart;

    @SerializedName("balance_for_users")
    private List<Integer> balanceForUsers = null;

    @SerializedName("run_once")
    private Boolean runOnce;

    @SerializedName("enabled")
    private Boolean enabled;

    /**
     * Builds a new formatter on each call, so no formatter state is shared between calls, and a
     * string that fails to parse is logged and yields null. Parsing is lenient and reads only a
     * leading match, so "07:45:30" gives 07:45 and "25:10" rolls over to 01:10 on the next day.
     */
    private Date parseTime(String calendarTime) {
        final SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);

        Date time;
        try {
            time = format.parse(calendarTime);
        } catch (ParseException exception) {
            Logger.d(exception);

            time = null;
        }

        return time;
    }

    public String getAction() {
        return action;
    }

    public List<java.lang.Integer> getCalendarDays() {
        return calendarDays;
    }

    public String getCalendarTime() {
        return calendarTime;
    }

    /**
     * Returns 0 for a missing or unparseable time and also for a real midnight time, so 0 alone
     * cannot tell these cases apart; "07:45" gives 7. The Date is read in the default time zone,
     * the same zone the formatter parsed in, so the hour matches the string.
     */
    public int getCalendarHour() {
        if (getCalendarTime() == null) return 0;
        Date time = parseTime(getCalendarTime());
        if (time == null) return 0;
        return time.getHours();
    }

    /**
     * Uses the same parsing and the same zero fallback as getCalendarHour; "07:45" gives 45.
     */
    public int getCalendarMinute() {
        if (getCalendarTime() == null) return 0;
        Date time = parseTime(getCalendarTime());
        if (time == null) return 0;
        return time.getMinutes();
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public java.lang.Integer getNumber() {
        return number;
    }

    public Boolean getRunOnce() {
        return runOnce;
    }

    public java.lang.Integer getTimerPeriod() {
        return timerPeriod;
    }

    public java.lang.Integer getTimerPeriodStart() {
        return timerPeriodStart;
    }

    public String getType() {
        return type;
    }

    public boolean isValid() {
        return State.isKnown(getAction()) && State.isKnown(getType());
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCalendarDays(List<java.lang.Integer> calendarDays) {
        this.calendarDays = calendarDays;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setNumber(java.lang.Integer number) {
        this.number = number;
    }

    public void setRunOnce(Boolean runOnce) {
        this.runOnce = runOnce;
    }

    public void setTimerPeriod(java.lang.Integer timerPeriod) {
        this.timerPeriod = timerPeriod;
    }

    public void setType(String type) {
        this.type = type;
    }
}
