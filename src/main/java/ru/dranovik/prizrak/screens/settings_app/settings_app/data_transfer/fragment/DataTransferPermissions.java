/*
 * Runtime permission helper for the data transfer screen. Each request method acts on the fragment
 * at once when the permission is already held, otherwise asks the system; the fragment forwards
 * the result to onPermissionsResult, which runs the same action when the grant succeeds.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.data_transfer.fragment;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class DataTransferPermissions {
    /**
     * Request codes tie a permission result back to its request: 2 is SMS, 3 is phone state.
     */
    private static final int REQUEST_CODE_SMS_PERMISSION = 2;
    private static final int REQUEST_CODE_PHONE_STATE = 3;

    private static final String[] SMS_PERMISSIONS = {
            "android.permission.SEND_SMS",
    };

    private static final String[] PHONE_STATE_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
    };

    static void requestSmsPermission(DataTransferSettingsFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, SMS_PERMISSIONS)) {
            fragment.enableDataTransfer();
        } else {
            fragment.requestPermissions(SMS_PERMISSIONS, REQUEST_CODE_SMS_PERMISSION);
        }
    }

    static void requestPhoneStatePermission(DataTransferSettingsFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PHONE_STATE_PERMISSIONS)) {
            fragment.refreshSimCards();
        } else {
            fragment.requestPermissions(PHONE_STATE_PERMISSIONS, REQUEST_CODE_PHONE_STATE);
        }
    }

    static void onPermissionsResult(DataTransferSettingsFragment fragment, int requestCode, int[] grantResults) {
        // A request code other than 2 or 3 is ignored, and a denied grant returns without calling
        // the fragment.
        switch (requestCode) {
            case REQUEST_CODE_PHONE_STATE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.refreshSimCards();
                }
                break;
            case REQUEST_CODE_SMS_PERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.enableDataTransfer();
                }
                break;
        }
    }
}
