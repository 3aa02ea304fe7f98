/*
 * Router screen that builds a new SettingsFragment, with no arguments, each time navigation asks
 * for its fragment.
 */
package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.RouterScreen;
import ru.dranovik.prizrak.screens.settings.fragment.SettingsFragment;

public class SettingsScreen extends RouterScreen {
    @Override
    public Fragment createFragment() {
        return new SettingsFragment();
    }
}
