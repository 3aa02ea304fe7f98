/*
 * Router screen whose createFragment builds a new DateSettingsFragment with no arguments, so each
 * navigation gets its own fragment instance.
 */
package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.RouterScreen;
import ru.dranovik.prizrak.screens.settings.settings.common.datetime.fragment.DateSettingsFragment;

public class DateSettingsScreen extends RouterScreen {
    @Override
    public Fragment createFragment() {
        return new DateSettingsFragment();
    }
}
