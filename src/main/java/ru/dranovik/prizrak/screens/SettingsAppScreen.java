/*
 * Router screen that returns a fresh SettingsAppFragment, with no arguments, whenever the router
 * requests this screen.
 */
package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.RouterScreen;
import ru.dranovik.prizrak.screens.settings_app.fragment.SettingsAppFragment;

public class SettingsAppScreen extends RouterScreen {
    @Override
    public Fragment createFragment() {
        return new SettingsAppFragment();
    }
}
