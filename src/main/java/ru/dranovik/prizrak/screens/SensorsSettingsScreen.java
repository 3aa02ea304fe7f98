/*
 * Router screen that builds a fresh SensorsSettingsFragment, argument-free, whenever navigation
 * asks for this screen's fragment.
 */
package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.RouterScreen;
import ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment.SensorsSettingsFragment;

public class SensorsSettingsScreen extends RouterScreen {
    @Override
    public Fragment createFragment() {
        return new SensorsSettingsFragment();
    }
}
