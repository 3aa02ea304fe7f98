/*
 * Router screen for valet settings that keeps the boolean given at construction and passes it to
 * ValetSettingsFragment.newInstance.
 */
package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.RouterScreen;
import ru.dranovik.prizrak.screens.settings.settings.valet.fragment.ValetSettingsFragment;

public class ValetSettingsScreen extends RouterScreen {
    /**
     * Fixed for the life of this screen object; each createFragment call forwards the same value.
     */
    boolean pukRequired;
    public ValetSettingsScreen(boolean pukRequired){
        this.pukRequired = pukRequired;
    }
    @Override
    public Fragment createFragment() {
        return ValetSettingsFragment.newInstance(pukRequired);
    }
}
