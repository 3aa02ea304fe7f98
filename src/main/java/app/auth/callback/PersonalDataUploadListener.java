/*
 * Receives the profile returned after an avatar upload, or an error code.
 */
package app.auth.callback;

import ru.dranovik.tecapi.api.entity.lk.PersonalData;

public interface PersonalDataUploadListener {
    void onPersonalDataUploaded(PersonalData data);

    void onError(int errorCode);
}
