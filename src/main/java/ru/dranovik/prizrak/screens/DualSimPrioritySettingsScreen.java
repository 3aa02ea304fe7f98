/*
 * Router screen that builds a fresh DualSimPriotitySettingsFragment, with no arguments, each time
 * navigation requests its fragment.
 */
package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.RouterScreen;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.DualSimPriotitySettingsFragment;

public class DualSimPrioritySettingsScreen extends RouterScreen {
    @Override
    public Fragment createFragment() {
        return new DualSimPriotitySettingsFragment();
    }
}
