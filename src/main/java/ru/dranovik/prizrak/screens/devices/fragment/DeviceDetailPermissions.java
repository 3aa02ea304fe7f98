/*
 * Gates contact picking behind READ_CONTACTS: the request asks only when the permission is not yet
 * granted, and the result handler picks a contact once the grant is verified.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class DeviceDetailPermissions {
  private static final String[] CONTACTS_PERMISSIONS = {Manifest.permission.READ_CONTACTS};

  /**
   * Only request code 4 is handled; other codes fall through without checking grantResults.
   */
  static void handlePermissionResult(DeviceDetailFragment fragment, int requestCode, int[] grantResults) {
    if (requestCode == 4 && PermissionUtils.verifyPermissions(grantResults)) {
      fragment.pickContact();
    }
  }

  static void requestContactsPermission(DeviceDetailFragment fragment) {
    FragmentActivity activity = fragment.requireActivity();
    // When PermissionUtils.hasSelfPermissions accepts, a contact is picked directly and the request is skipped.
    if (PermissionUtils.hasSelfPermissions(activity, CONTACTS_PERMISSIONS)) {
      fragment.pickContact();
      return;
    }
    // Code 4 must match the check in handlePermissionResult, or the answer never reaches
    // pickContact.
    fragment.requestPermissions(CONTACTS_PERMISSIONS, 4);
  }
}
