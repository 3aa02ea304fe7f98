/*
 * Callback receiving the user picked from a user list.
 */
package ru.dranovik.prizrak.screens.main.view.users;

import ru.dranovik.tecapi.api.entity.telematics.UserOfDevice;

public interface UserClickListener {
	void onUserSelected(UserOfDevice device);
}
