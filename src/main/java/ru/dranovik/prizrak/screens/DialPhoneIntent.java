package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;


/**
 * Overrides createIntent(Context) to return a dialer intent, not a fragment.
 */
public class DialPhoneIntent extends RouterScreen {

	String phoneNumber;

	public DialPhoneIntent(String phoneNumber) {

		// Must be non-null: createIntent() calls replaceAll on it without a check.
		this.phoneNumber = phoneNumber;
	}

	@Override
	public Intent createIntent(Context context) {

		// drop spaces, brackets, dashes and other non-dialable characters
		String uri = "tel:" + phoneNumber.replaceAll("[^0-9|\\+]", "");
		// ACTION_DIAL only shows the number in the dialer and does not place the call.
		Intent intent = new Intent(Intent.ACTION_DIAL);
		intent.setData(Uri.parse(uri));
		return intent;
	}

}
