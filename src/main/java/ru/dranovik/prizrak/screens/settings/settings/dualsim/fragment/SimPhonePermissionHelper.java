package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

/**
 * Utility class designed to perform all operations related to obtaining permissions for sim phone settings
 */
final class SimPhonePermissionHelper {

    /**
     * The same array is used for the check and for the request, so both always cover the same
     * permission.
     */
    private static final String[] contactsPermissions = new String[] {
            Manifest.permission.READ_CONTACTS
    };

    // 11 is the request code of the contacts permission request
    static void onRequestPermissionsResult(SimPhoneSettingsFragment fragment, int requestCode, int[] grantResults) {
        // This code must match the one passed to requestPermissions below, and results for any
        // other code are ignored.
        if (requestCode == 11 && PermissionUtils.verifyPermissions(grantResults))
            fragment.pickContact();
    }

    static void requestContactsPermission(SimPhoneSettingsFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();
        // When the permission is already held the contact is picked at once. Otherwise picking
        // waits for the result callback.
        if (PermissionUtils.hasSelfPermissions(activity, contactsPermissions))
            fragment.pickContact();
        else
            fragment.requestPermissions(contactsPermissions, 11);
    }

}
