/*
 * Holds profile-editing state for data binding: a PersonalData object plus saving and error flags.
 * The email value is stored in and read from PersonalData's nick name property. setEmail notifies
 * observers only when the value actually changes.
 */
package ru.dranovik.prizrak.screens.profile.edit;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.lk.PersonalData;

public class ProfileEditViewModel extends BindingAdapters {

    private Context context;

    /**
     * Starts with an empty PersonalData, so getEmail reads its nick name rather than returning
     * null until the field is replaced with null.
     */
    public ObservableField<PersonalData> personalData = new ObservableField<>(new PersonalData());
    public ObservableBoolean isSaving = new ObservableBoolean(false);
    public ObservableField<String> errorMessage = new ObservableField<>();
    public ObservableBoolean errorVisible = new ObservableBoolean(false);

    public ProfileEditViewModel(Application application) {
        context = application;
    }

    public void setEmail(String email) {
        PersonalData data = personalData.get();
        // objectsEqual skips the write and the full notifyChange when the same value is set again.
        // It also covers null: setting null over null does nothing.
        if (data != null && !objectsEqual(data.getNickName(), email)) {
            data.setNickName(email);
            notifyChange();
        }
    }

    public void reset() {
        errorVisible.set(false);
        errorMessage.set(null);
    }

    public String getEmail() {
        PersonalData data = personalData.get();
        return data != null ? data.getNickName() : null;
    }

    public boolean hasEmail() {
        String email = getEmail();
        return email != null && !email.isEmpty();
    }
}
