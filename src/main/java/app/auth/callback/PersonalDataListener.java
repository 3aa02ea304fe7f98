/*
 * Receives profile data fetched for the current session, or an error code.
 */
package app.auth.callback;

import ru.dranovik.tecapi.api.entity.lk.PersonalData;

public interface PersonalDataListener {
    void onPersonalData(PersonalData personalData);

    void onError(int errorCode);
}
