/*
 * Router screen that builds a new SirenSettingsFragment, argument-free, whenever the router
 * requests this screen's fragment.
 */
package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.RouterScreen;
import ru.dranovik.prizrak.screens.settings.settings.guard.siren.fragment.SirenSettingsFragment;

public class SirenSettingsScreen extends RouterScreen {
    @Override
    public Fragment createFragment() {
        return new SirenSettingsFragment();
    }
}
