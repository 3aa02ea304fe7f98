/*
 * Holds the bound state for choosing an access duration: observable access and permission flags,
 * the selected period label, and whether access is temporary. getSelectedHours turns the selected
 * label into hours. getAccessUntilText and getAccessTitle both branch on isTemporaryAccess and on
 * that hour count, showing either an end time or an unlimited-access title. Labels are resolved
 * once when the object is built, and periods are matched by comparing text.
 */
package ru.dranovik.prizrak.screens.useraccess;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.core.session.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;

public class AccessDurationViewModel extends BindingAdapters {

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm");
    public ObservableBoolean accessEnabled = new ObservableBoolean(false);
    public ObservableBoolean allowFlagOne = new ObservableBoolean(false);
    public ObservableBoolean allowFlagTwo = new ObservableBoolean(true);
    public ObservableBoolean allowFlagThree = new ObservableBoolean(true);
    public ObservableBoolean allowFlagFour = new ObservableBoolean(false);
    /**
     * Starts on the 8-hour label, so getSelectedHours returns 8 until another label is set.
     */
    public ObservableField<String> selectedPeriod = new ObservableField<>(resolveLabel(R.string.l8h));

    public ObservableBoolean isTemporaryAccess = new ObservableBoolean(true);
    private String accessUntil;

    private final String label8Hours = resolveLabel(R.string.l8h);
    private final String label24Hours = resolveLabel(R.string.l24h);
    private final String label3Days = resolveLabel(R.string.l3d);
    private final String label7Days = resolveLabel(R.string.l7d);
    private final String label30Days = resolveLabel(R.string.l30d);
    private final String labelInfinity = resolveLabel(R.string.linfinity);
    private final List<String> periodOptions = Arrays.asList(label8Hours, label24Hours, label3Days, label7Days, label30Days, labelInfinity);


    public List<String> getPeriodOptions() {
        return periodOptions;
    }

    /**
     * The unlimited label maps to 0, and any text not among the six options maps to null; the
     * display methods treat both as having no end time.
     */
    public Integer getSelectedHours() {
        if (label8Hours.equals(selectedPeriod.get())) {
            return 8;
        } else if (label24Hours.equals(selectedPeriod.get())) {
            return 24;
        } else if (label3Days.equals(selectedPeriod.get())) {
            return 3 * 24;
        } else if (label7Days.equals(selectedPeriod.get())) {
            return 7 * 24;
        } else if (label30Days.equals(selectedPeriod.get())) {
            return 30 * 24;
        } else if (labelInfinity.equals(selectedPeriod.get())) {
            return 0;
        } else {
            return null;
        }
    }

    public String getAccessUntilText() {
        if (isTemporaryAccess.get()) {
            // With 3 days selected, the current time is moved forward by 72 hours and shown as
            // dd.MM.yyyy HH:mm in the default time zone.
            if (getSelectedHours() != null && (getSelectedHours() != 0)) {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.HOUR, getSelectedHours());
                return DATE_FORMAT.format(cal.getTime());
            } else {
                return "";
            }
        } else {
            // Outside temporary mode, the stored end time, if any, is parsed by DateUtils and
            // reformatted in the same pattern.
            if (accessUntil == null) {
                return "";
            } else {
                return DATE_FORMAT.format(DateUtils.parseDate(accessUntil));
            }
        }
    }

    /**
     * Mirrors getAccessUntilText: whenever that returns a time the title is the until label,
     * otherwise it is the infinite-access label.
     */
    public String getAccessTitle() {
        if (isTemporaryAccess.get()) {
            if (getSelectedHours() != null && (getSelectedHours() != 0)) {
                return resolveLabel(R.string.access_until);
            } else {
                return resolveLabel(R.string.infinite_access);
            }
        } else {
            if (accessUntil == null) {
                return resolveLabel(R.string.infinite_access);
            } else {
                return resolveLabel(R.string.access_until);
            }
        }
    }
}
