package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

/**
 * Static helpers for NotificationsSettingsFragment: they request READ_CONTACTS and start contact
 * picking once the permission is available.
 */
final class NotificationsSettingsFragmentPermissionHelper {

    /**
     * Массив имен разрешений, необходимых для получения возможности импорта данных мз списка контактов.
     */
    private static final String[] contactsPermissions = new String[]{
            Manifest.permission.READ_CONTACTS,
    };
    /**
     * Реакция на получение результата по запросу о разрешениях доступа к списку контактов.
     *
     * @param requestCode  Код запроса.
     * @param grantResults Список результатов по разрешениям.
     */
    static void onRequestPermissionsResult(final NotificationsSettingsFragment notificationsSettingsFragment, final int requestCode, final int[] grantResults) {
        // Must equal the request code passed to requestPermissions in requestContactsPermission.
        // Results that carry any other code are ignored.
        if (requestCode == 8) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                // Picking starts only when the check on grantResults passes; otherwise nothing
                // happens.
                notificationsSettingsFragment.pickPhoneContact();
            }
        }
    }

    /**
     * Осуществляет запрос разрешений доступа к списку контактов.
     */
    static void requestContactsPermission(final NotificationsSettingsFragment notificationsSettingsFragment) {
        // Проверить наличие всех необходимых разрешений.
        if (PermissionUtils.hasSelfPermissions(notificationsSettingsFragment.requireActivity(), contactsPermissions)) {
            // Если они уже есть, то можно сразу произвести импорт данных.
            notificationsSettingsFragment.pickPhoneContact();
        } else {
            // Если хотя бы одного разрешения нет, то требуется запрос нужных разрешений.
            notificationsSettingsFragment.requestPermissions(contactsPermissions, 8);
        }
    }
}
