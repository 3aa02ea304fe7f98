/*
 * Delivers the users of a device as a list, or an empty signal.
 */
package app.main.telematics;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.UserOfDevice;

public interface UserListCallback {

    void onUsersLoaded(List<UserOfDevice> users);

    void onUsersEmpty();
}
