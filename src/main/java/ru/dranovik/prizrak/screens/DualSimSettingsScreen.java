/*
 * Router screen producing a new DualSimSettingsFragment, without arguments, on every
 * createFragment call from the router.
 */
package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.RouterScreen;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.DualSimSettingsFragment;

public class DualSimSettingsScreen extends RouterScreen {
    @Override
    public Fragment createFragment() {
        return new DualSimSettingsFragment();
    }
}
