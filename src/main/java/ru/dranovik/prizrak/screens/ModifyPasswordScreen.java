/*
 * Router screen that yields a new ModifyPasswordFragment, taking no arguments, whenever navigation
 * asks for its fragment.
 */
package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.RouterScreen;
import ru.dranovik.prizrak.screens.lk.modify_password.fragment.ModifyPasswordFragment;

public class ModifyPasswordScreen extends RouterScreen {
    @Override
    public Fragment createFragment() {
        return new ModifyPasswordFragment();
    }
}
