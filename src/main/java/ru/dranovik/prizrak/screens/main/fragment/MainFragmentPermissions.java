/*
 * Guards opening the map behind the write-external-storage permission. requestStoragePermission
 * opens the map at once when the permission is already held, and otherwise asks for it under
 * request code 5. handlePermissionResult reacts only to that code: it opens the map on grant and
 * calls onWriteStoragePermissionDenied otherwise.
 */
package ru.dranovik.prizrak.screens.main.fragment;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class MainFragmentPermissions {

    /**
     * The same array is used for the check, the request and the rationale test, so all three
     * concern one permission.
     */
    private static final String[] storagePermissions = new String[]{
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    // Request code 5 identifies the storage permission request.
    static void requestStoragePermission(MainFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            fragment.openMap();
        } else {
            fragment.requestPermissions(storagePermissions, 5);
        }
    }

    /**
     * Other request codes fall through untouched. Both refusal branches, with or without a
     * rationale to show, end in onWriteStoragePermissionDenied.
     */
    static void handlePermissionResult(MainFragment fragment, int request, int[] grantResults) {
        if (request == 5) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.openMap();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, storagePermissions)) {
                fragment.onWriteStoragePermissionDenied();
            } else {
                fragment.onWriteStoragePermissionDenied();
            }
        }
    }
}
