/*
 * Holds the editable delivery options of one alert for one user slot and writes them back to that
 * alert. bind copies three things into observables: the per-user voice call, SMS and approve flags
 * for the given index, and the alert-wide voice-call mode flags. bind also sets the label text.
 * isChanged compares those observables with the alert's current values, and buildAlert writes them
 * into the same alert object when something differs.
 */
package ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import ru.dranovik.prizrak.core.NotificationTextMap;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.telematics.Alert;
import util.log.Logger;

public class AlertSettingsViewModel extends BindingAdapters {

    public final ObservableField<String> text = new ObservableField<>();

    public final ObservableBoolean option1 = new ObservableBoolean();
    public final ObservableBoolean option2 = new ObservableBoolean();
    public final ObservableBoolean option3 = new ObservableBoolean();

    public final ObservableBoolean sequential = new ObservableBoolean();

    public final ObservableBoolean option4 = new ObservableBoolean();

    public final ObservableBoolean loading = new ObservableBoolean();

    private Alert alert;

    /**
     * User slot passed to every per-user getter and setter of the alert; bind replaces it.
     */
    public Integer index = 1;

    /**
     * Changes and returns the bound alert itself rather than a new object. The voice-call mode is
     * taken from sequential alone: checked writes "Sequential", otherwise "Equal". When nothing
     * has changed, the alert is returned untouched.
     */
    public Alert buildAlert() {
        if (isChanged()) {
            alert.setApproveUser(index, option3.get());
            alert.setSmsUser(index, option2.get());
            alert.setVoiceCallUser(index, option1.get());
            if (sequential.get()) {
                alert.setVoiceCall("Sequential");
            } else {
                alert.setVoiceCall("Equal");
            }
            notifyChange();
        }
        return alert;
    }

    /**
     * Returns false when no alert is bound.
     */
    public boolean isChanged() {
        Logger.log("getChanged");
        if (alert != null) {
            if (alert.hasVoiceCallUser(index) != option1.get()) {
                return true;
            }
            if (alert.hasSmsUser(index) != option2.get()) {
                return true;
            }
            if (alert.hasApproveUser(index) != option3.get()) {
                return true;
            }
            if (alert.isVoiceCallSequential() != sequential.get()) {
                return true;
            }
            if (alert.isVoiceCallEqual() != option4.get()) {
                return true;
            }
        }
        return false;
    }


    public void bind(Integer index, Alert alert) {
        this.index = index;
        this.alert = alert;
        text.set(resolveLabel(NotificationTextMap.getStringResource(alert.getAlert())));
        option1.set(alert.hasVoiceCallUser(index));
        option2.set(alert.hasSmsUser(index));
        option3.set(alert.hasApproveUser(index));
        sequential.set(alert.isVoiceCallSequential());
        option4.set(alert.isVoiceCallEqual());
        notifyChange();
    }
}
