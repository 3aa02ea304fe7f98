/*
 * Router screen that creates a new SetAppPasswordCodeSettingsFragment, with no arguments, every
 * time the router asks for its fragment.
 */
package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.RouterScreen;
import ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment.SetAppPasswordCodeSettingsFragment;

public class SetAppPasswordCodeScreen extends RouterScreen {
    @Override
    public Fragment createFragment() {
        return new SetAppPasswordCodeSettingsFragment();
    }
}
