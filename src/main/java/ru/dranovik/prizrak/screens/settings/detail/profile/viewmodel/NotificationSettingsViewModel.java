/*
 * Holds the notification channel switches and contact labels for a settings screen. bind copies
 * the three channel flags of a Notification into observables. isChanged compares each observable
 * with the same getter it was copied from, so a flipped toggle shows up as a change.
 * updateContacts sets the has-contact flags and builds the email and SMS labels from personal
 * data, using placeholder strings when a contact is null.
 */
package ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;
import ru.dranovik.tecapi.api.entity.lk.PersonalData;
import ru.dranovik.tecapi.api.entity.telematics.Notification;

public class NotificationSettingsViewModel extends BindingAdapters {

    public final ObservableBoolean emailEnabled = new ObservableBoolean();
    public final ObservableBoolean smsEnabled = new ObservableBoolean();
    public final ObservableBoolean callEnabled = new ObservableBoolean();

    public final ObservableBoolean  hasEmail= new ObservableBoolean();
    public final ObservableBoolean  hasPhone= new ObservableBoolean();

    public final ObservableField<String> emailText = new ObservableField<>();
    public final ObservableField<String> smsText = new ObservableField<>();

    public final ObservableBoolean emailOn = new ObservableBoolean(false);
    public final ObservableBoolean smsOn = new ObservableBoolean(false);

    private Notification notification;

    /**
     * Each label is built as prefix, space, contact. The SMS label also ends with an asterisk: the
     * sms_to text, a space, the number, then "*".
     */
    public void updateContacts(PersonalData personalData, Context context) {

        hasPhone.set(personalData.getEmail() != null);
        hasEmail.set(personalData.getMobile() != null);

        String defaultEmail = context.getString(R.string.undefined_email);
        String email = personalData.getEmail() != null ? personalData.getEmail() : defaultEmail;
        emailText.set(context.getString(R.string.email_to) + " " + email);

        String defaultPhone = context.getString(R.string.undefined_mobile);
        String sms = personalData.getMobile() != null ? personalData.getMobile() : defaultPhone;
        smsText.set(context.getString(R.string.sms_to) + " " + sms + "*");
        notifyChange();

    }

    /**
     * Returns false until bind has stored a notification.
     */
    public boolean isChanged() {
        if (notification != null) {

            if (notification.getPush() != emailEnabled.get()) {
                return true;
            }
            if (notification.getEmail() != smsEnabled.get()) {
                return true;
            }
            if (notification.getSms() != callEnabled.get()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Header row with the personal info title and no target screen.
     */
    public SettingsItem getHeaderOption() {
        return new SettingsItem(-1, R.string.personal_info_title, null);
    }

    /**
     * Stores the notification as the baseline that isChanged compares against, then sets the
     * observables.
     */
    public void bind(Notification notification) {
        this.notification = notification;
        emailEnabled.set(notification.getPush());
        smsEnabled.set(notification.getEmail());
        callEnabled.set(notification.getSms());
        notifyChange();
    }
}
