/*
 * Static binding helpers that fill text views with a device user's name and access summary. Both
 * leave the view unchanged when the user is null.
 */
package ru.dranovik.prizrak.screens.main.view.users;

import android.content.Context;
import android.widget.TextView;

import java.text.SimpleDateFormat;

import app.core.session.DateUtils;
import ru.dranovik.black.R;
import ru.dranovik.tecapi.api.entity.telematics.UserOfDevice;
import ru.dranovik.tecapi.api.entity.telematics.UserOfDevicePermissions;

public class UserTextBinder {
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");

	/**
	 * An empty or missing title shows the unregistered-user string instead.
	 */
	public static void setUserName(TextView view, UserOfDevice user) {
		if (user != null) {
			if(user.getTitle()!=null&&!user.getTitle().isEmpty()){
				view.setText(user.getTitle());
			}else {
				view.setText(R.string.user_without_registration);
			}
		}
	}
	/**
	 * Access counts as full only when all four permissions are true; any false one gives limited
	 * access. A time limit is parsed and formatted as dd.MM.yyyy HH:mm, then appended straight
	 * after the "until" string with no separator added here.
	 */
	public static void setAccessInfo(TextView view, UserOfDevice user) {
		Context context = view.getContext();

		if (user != null) {
			UserOfDevicePermissions permissions = user.getPermissions();


			int accessText = R.string.limited_access;

			if (permissions.getUserAccessControl() && permissions.getControl() && permissions.getConfiguration() && permissions.getTracksAndEvents()) {
				accessText = R.string.full_access;
			}

			String accessDate = "";
			if (user.getAccessTimeLimit() != null) {
				accessDate = context.getString(R.string.until) + dateFormat.format(DateUtils.parseDate(user.getAccessTimeLimit()));
			}

			view.setText(context.getString(accessText) + accessDate);
		}
	}
}
