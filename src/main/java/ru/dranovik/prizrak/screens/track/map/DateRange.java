package ru.dranovik.prizrak.screens.track.map;

import java.util.Calendar;
import java.util.Date;

import app.core.session.DateUtils;

/**
 * A period from a start to an end time, in milliseconds. The map's journal loads tracks and
 * events for it and labels it: today, yesterday, one day, days of one month, or two dates.
 */
public class DateRange {
    private long startMillis;
    private long endMillis;

    public DateRange(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public DateRange(Date start, Date end) {
        this(start.getTime(), (end != null ? end : start).getTime());
    }

    /**
     * The whole day of the date: from midnight to 23:59:59.999.
     */
    public DateRange(Date day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        startMillis = calendar.getTimeInMillis();
        calendar.add(Calendar.DATE, 1);
        endMillis = calendar.getTimeInMillis() - 1;
    }

    public DateRange(DateRange range) {
        setRange(range);
    }

    public void setRange(DateRange range) {
        startMillis = range.startMillis;
        endMillis = range.endMillis;
    }

    public long getStartMillis() {
        return startMillis;
    }

    public void setStartMillis(long startMillis) {
        this.startMillis = startMillis;
    }

    public long getEndMillis() {
        return endMillis;
    }

    public void setEndMillis(long endMillis) {
        this.endMillis = endMillis;
    }

    public Date getStartDate() {
        return new Date(startMillis);
    }

    public Date getEndDate() {
        return new Date(endMillis);
    }

    public boolean isSameDay() {
        return DateUtils.isSameDay(getStartDate(), getEndDate());
    }

    public boolean isSameMonth() {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startMillis);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(endMillis);
        return start.get(Calendar.YEAR) == end.get(Calendar.YEAR) && start.get(Calendar.MONTH) == end.get(Calendar.MONTH);
    }

    /**
     * True when the whole period lies on today.
     */
    public boolean isFirstDayOfWeek() {
        return isSameDay() && DateUtils.isToday(getStartDate());
    }

    /**
     * True when the whole period lies on yesterday.
     */
    public boolean isLastDayOfWeek() {
        return isSameDay() && DateUtils.isYesterday(getStartDate());
    }
}
