/*
 * Navigation target that supplies a fresh DataTransferSettingsFragment each time the router asks
 * this screen for its fragment.
 */
package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.RouterScreen;
import ru.dranovik.prizrak.screens.settings_app.settings_app.data_transfer.fragment.DataTransferSettingsFragment;

public class DataTransferSettingsScreen extends RouterScreen {
    @Override
    public Fragment createFragment() {
        return new DataTransferSettingsFragment();
    }
}
