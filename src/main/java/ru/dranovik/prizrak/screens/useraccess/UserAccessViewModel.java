/*
 * Edits one user's permissions on a device. bindUser copies the user's four permissions into both
 * a snapshot and the observable flags, picks a default period from the user's access limit and
 * leaves temporary mode off. The screen then changes the flags or the period, and
 * hasUnsavedChanges compares the flags with the snapshot; this comparison is meaningful only after
 * bindUser, since the snapshot stays null until then. getSelectedHours, getAccessUntilText and
 * getAccessTitle turn the period and the stored limit into displayed text.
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
import ru.dranovik.tecapi.api.entity.telematics.UserOfDevice;

public class UserAccessViewModel extends BindingAdapters {

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm");
    public ObservableBoolean accessEnabled = new ObservableBoolean(false);
    public ObservableBoolean allowFlagOne = new ObservableBoolean(false);
    public ObservableBoolean allowFlagTwo = new ObservableBoolean(false);
    public ObservableBoolean allowFlagThree = new ObservableBoolean(false);
    public ObservableBoolean allowFlagFour = new ObservableBoolean(false);
    public ObservableField<String> selectedPeriod = new ObservableField<>(resolveLabel(R.string.l8h));
    /**
     * Shown until bindUser finds a non-empty user title to replace it.
     */
    public ObservableField<String> periodMessage = new ObservableField<>(resolveLabel(R.string.user_without_registration));
    public ObservableBoolean isTemporaryAccess = new ObservableBoolean(false);
    private String accessUntil;
    /**
     * Snapshot of the permissions as loaded; null before bindUser runs.
     */
    private Boolean initialFlagOne;
    private Boolean initialFlagTwo;
    private Boolean initialFlagThree;
    private Boolean initialFlagFour;
    private final String label8Hours = resolveLabel(R.string.l8h);
    private final String label24Hours = resolveLabel(R.string.l24h);
    private final String label3Days = resolveLabel(R.string.l3d);
    private final String label7Days = resolveLabel(R.string.l7d);
    private final String label30Days = resolveLabel(R.string.l30d);
    private final String labelInfinity = resolveLabel(R.string.linfinity);
    private final List<String> periodOptions = Arrays.asList(label8Hours, label24Hours, label3Days, label7Days, label30Days, labelInfinity);



    /**
     * Temporary mode counts as a change on its own. Otherwise any flag that differs from its
     * snapshot does, for example a user loaded with control off whose second flag is now on.
     */
    public boolean hasUnsavedChanges() {

        return isTemporaryAccess.get() ||
                !objectsEqual(initialFlagOne, allowFlagOne.get()) ||
                !objectsEqual(initialFlagTwo, allowFlagTwo.get()) ||
                !objectsEqual(initialFlagThree, allowFlagThree.get()) ||
                !objectsEqual(initialFlagFour, allowFlagFour.get());
    }

    public List<String> getPeriodOptions() {
        return periodOptions;
    }

    public void bindUser(UserOfDevice user) {
        // Flag mapping: one is user access control, two is control, three is tracks and events,
        // four is configuration. Each getter must return a non-null value, because set takes a
        // primitive and unboxing null throws NullPointerException.
        initialFlagOne = user.getPermissions().getUserAccessControl();
        initialFlagTwo = user.getPermissions().getControl();
        initialFlagThree = user.getPermissions().getTracksAndEvents();
        initialFlagFour = user.getPermissions().getConfiguration();

        allowFlagOne.set(initialFlagOne);
        allowFlagFour.set(initialFlagFour);
        allowFlagTwo.set(initialFlagTwo);
        allowFlagThree.set(initialFlagThree);

        if (user.getTitle() != null && !user.getTitle().isEmpty()) {
            periodMessage.set(user.getTitle());
        }
        accessUntil = user.getAccessTimeLimit();
        // A user with a stored time limit starts on the first option, 8 hours; a user without one
        // starts on the last, the unlimited label.
        if (accessUntil != null) {
            selectedPeriod.set(periodOptions.get(0));
        } else {
            selectedPeriod.set(periodOptions.get(periodOptions.size() - 1));
        }
        // Turning temporary mode off makes the loaded limit, not a computed one, the value shown,
        // and lets hasUnsavedChanges start false when the flags match; notifyChange then refreshes
        // all bindings at once.
        isTemporaryAccess.set(false);
        notifyChange();
    }

    public Integer getSelectedHours() {
        if (label8Hours.equals(selectedPeriod.get())) {
            return 8;
        } else if (label24Hours.equals(selectedPeriod.get())) {
            return 24;
        } else if (label3Days.equals(selectedPeriod.get())) {
            return 3 * 24;
        } else if (label7Days.equals(selectedPeriod.get())) {
            return 7 * 24;
        }else if (label30Days.equals(selectedPeriod.get())) {
            return 30 * 24;
        }else if (labelInfinity.equals(selectedPeriod.get())) {
            return 0;
        } else {
            return null;
        }
    }

    /**
     * In temporary mode the end time is now plus the selected hours; otherwise it is the loaded
     * limit reformatted, or empty when the user has none.
     */
    public String getAccessUntilText() {
        if (isTemporaryAccess.get()) {
            if (getSelectedHours() != null && (getSelectedHours() != 0)) {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.HOUR, getSelectedHours());
                return DATE_FORMAT.format(cal.getTime());
            } else {
                return "";
            }
        } else {
            if (accessUntil == null) {
                return "";
            } else {
                return DATE_FORMAT.format(DateUtils.parseDate(accessUntil));
            }
        }
    }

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
