/*
 * Handles the WRITE_EXTERNAL_STORAGE runtime check for MapSettingsFragment with request code 7.
 * requestStoragePermission saves map mode 2 at once when the permission is already held; otherwise
 * it asks through the fragment. The fragment forwards the answer from onRequestPermissionsResult
 * to handlePermissionResult, which saves mode 2 on a grant and calls onStoragePermissionDenied
 * otherwise.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.map.fragment;

import androidx.fragment.app.FragmentActivity;

final class StoragePermissionHelper {

  private static final String[] storagePermissions = { "android.permission.WRITE_EXTERNAL_STORAGE" };

  static void handlePermissionResult(MapSettingsFragment fragment, int requestCode, int[] grantResults) {
    // 7 is the request code used for the storage permission request
    if (requestCode == 7) {
      if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
        fragment.saveMapModeTwo(); // запись разрешена → сохраняем настройку
      } else {
        // Whether or not a rationale should be shown, the outcome is the same denial handling.
        if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(fragment, storagePermissions)) {
          fragment.onStoragePermissionDenied();
        } else {
          fragment.onStoragePermissionDenied();
        }
      }
    }
  }

  static void requestStoragePermission(MapSettingsFragment fragment) {
    FragmentActivity activity = fragment.requireActivity();
    if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
      fragment.saveMapModeTwo();
    } else {
      // This code must match the one checked in handlePermissionResult, or the answer is ignored.
      fragment.requestPermissions(storagePermissions, 7);
    }
  }

}
