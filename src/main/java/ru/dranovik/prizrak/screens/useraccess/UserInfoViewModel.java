/*
 * Supplies display text for one device user from a Device and a PersonalData, each set separately
 * and each triggering notifyChange so that bound views re-read the getters. While its source is
 * unset, each getter returns null or a fallback label.
 */
package ru.dranovik.prizrak.screens.useraccess;

import androidx.databinding.ObservableBoolean;

import app.core.session.DateUtils;

import java.text.SimpleDateFormat;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.lk.PersonalData;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.UserOfDevicePermissions;

public class UserInfoViewModel extends BindingAdapters {
    public ObservableBoolean accessEnabled = new ObservableBoolean(false);
    private Device device;
    private PersonalData personalData;

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm");

    public void setDevice(Device device) {
        this.device = device;
        notifyChange();
    }

    public void setPersonalData(PersonalData personalData) {
        this.personalData = personalData;
        notifyChange();
    }

    /**
     * Returns the avatar URL field of the personal data, or null before setPersonalData is called.
     */
    public String getEmail() {
        if (personalData != null) {
            return this.personalData.getAvatarUrl();
        }
        return null;
    }

    public String getUserName() {
        if (personalData != null && (personalData.getTitle() != null && !personalData.getTitle().isEmpty())) {
            return personalData.getTitle();
        }
        return resolveLabel(R.string.user_without_registration);
    }

    /**
     * Full access requires all four permissions; if any is off, the limited label is used. When
     * the device has a time limit, the until label and the limit in dd.MM.yyyy HH:mm are appended
     * with no separator added. A missing device or permissions object gives null.
     */
    public String getAccessDescription() {
        if (device != null && device.getPermissions() != null) {
            UserOfDevicePermissions permissions = device.getPermissions();
            boolean fullAccess = permissions.getUserAccessControl()
                    && permissions.getControl()
                    && permissions.getConfiguration()
                    && permissions.getTracksAndEvents();
            String accessTitle = fullAccess
                    ? resolveLabel(R.string.full_access)
                    : resolveLabel(R.string.limited_access);

            String accessDescription = accessTitle;
            if (device.getAccessTimeLimit() != null) {
                String limitTitle = resolveLabel(R.string.until);
                accessDescription += limitTitle + DATE_FORMAT.format(DateUtils.parseDate(device.getAccessTimeLimit()));
            }
            return accessDescription;
        } else {
            return null;
        }

    }


}
