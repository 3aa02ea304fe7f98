/*
 * Router screen that returns a fresh SettingServiceUrlFragment, argument-free, whenever the router
 * requests this screen.
 */
package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.RouterScreen;
import ru.dranovik.prizrak.screens.debug.SettingServiceUrlFragment;

public class SettingServiceUrlScreen extends RouterScreen {
    @Override
    public Fragment createFragment() {
        return new SettingServiceUrlFragment();
    }
}
