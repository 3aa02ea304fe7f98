/*
 * Requests coarse and fine location for MapFragment and handles the answer.
 * requestLocationPermission starts location updates at once when both are already held and
 * otherwise asks for them with request code 6. onRequestPermissionsResult reacts only to that
 * code, starting updates when every permission was granted and calling markDetached when any was
 * refused.
 */
package ru.dranovik.prizrak.screens.map.fragment;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class MapFragmentPermissions {

  private static final String[] locationPermissions = {
      Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION
  };

  static void onRequestPermissionsResult(MapFragment fragment, int requestCode, int[] grantResults) {
    if (requestCode == 6) {
      if (PermissionUtils.verifyPermissions(grantResults)) {
        fragment.startLocationUpdates();
      } else {
        // markDetached runs whether or not a rationale would be shown.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, locationPermissions)) {
          fragment.markDetached();
        } else {
          fragment.markDetached();
        }
      }
    }
  }

  static void requestLocationPermission(MapFragment fragment) {
    if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), MapFragmentPermissions.locationPermissions)) {
      fragment.startLocationUpdates();
    } else {
      fragment.requestPermissions(MapFragmentPermissions.locationPermissions, 6);
    }
  }
}
