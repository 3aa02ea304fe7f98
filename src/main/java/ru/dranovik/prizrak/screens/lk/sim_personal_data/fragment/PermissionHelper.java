package ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

/**
 * Gates pickContact on the READ_CONTACTS permission for the step-1 fragment.
 */
final class PermissionHelper {

    private static final String[] CONTACTS_PERMISSIONS = {
            Manifest.permission.READ_CONTACTS
    };


    static void handlePermissionResult(SimPersonalData1Fragment frag, int requestCode, int[] grantResults) {
        // Code 10 must match the one used in requestContactsPermission. Other codes or any denied
        // result do nothing.
        if (requestCode == 10 &&  PermissionUtils.verifyPermissions(grantResults)) {
            // Успешно получено разрешение от пользователя
            frag.pickContact();
        }
    }

    static void requestContactsPermission(SimPersonalData1Fragment frag) {

        FragmentActivity activity = frag.requireActivity();
        // If permission is already granted the picker opens at once. Otherwise the answer returns
        // through handlePermissionResult.
        if (PermissionUtils.hasSelfPermissions(activity, CONTACTS_PERMISSIONS)) {
            // У приложения уже есть разрешение на использование контактов пользователя
            frag.pickContact();
        } else {
            // Во-первых, метод вывождит системное диалоговое окно с запросом разрешения.
            frag.requestPermissions(CONTACTS_PERMISSIONS, 10);
        }
    }


}
