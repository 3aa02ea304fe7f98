package ru.dranovik.prizrak.screens.devices.fragment;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

/**
 * The request codes passed to requestPermissions must match the cases in handlePermissionResult,
 * or a grant is ignored.
 */
final class ConnectDevicePermissions {
  private static final String[] CONTACTS_PERMISSIONS = {Manifest.permission.READ_CONTACTS};
  private static final String[] SMS_PERMISSIONS = {Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE};

  // Request code 0 is for contacts, 1 for SMS
  static void handlePermissionResult(ConnectDeviceFragment fragment, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 0:
        // The action runs only when PermissionUtils.verifyPermissions accepts the results; any other outcome does nothing.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          fragment.openContactPicker();
        }
        break;
      case 1:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          fragment.startRegistration();
        }
        break;
      // Unknown request codes are ignored.
      default:
        break;
    }
  }

  static void requestContactsPermission(ConnectDeviceFragment fragment) {
    FragmentActivity activity = fragment.requireActivity();
    // When PermissionUtils.hasSelfPermissions accepts the activity and the permission set, the action runs at once and no request
    // is made.
    if (PermissionUtils.hasSelfPermissions(activity, CONTACTS_PERMISSIONS)) {
      fragment.openContactPicker();
      return;
    }
    fragment.requestPermissions(CONTACTS_PERMISSIONS, 0);
  }

  static void requestSmsPermission(ConnectDeviceFragment fragment) {
    FragmentActivity activity = fragment.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, SMS_PERMISSIONS)) {
      fragment.startRegistration();
      return;
    }
    fragment.requestPermissions(SMS_PERMISSIONS, 1);
  }
}
