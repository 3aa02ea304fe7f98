/*
 * Receives the profile returned after SessionManager sends a nickname, or an error.
 */
package app.auth.callback;

import ru.dranovik.tecapi.api.entity.lk.PersonalData;

public interface PersonalDataLoadListener {
    void onPersonalDataLoaded(PersonalData data);

    void onError(int errorCode);
}
