/*
 * Router screen that yields a new ModifyNicknameFragment, taking no arguments, whenever navigation
 * asks for its fragment.
 */
package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.RouterScreen;
import ru.dranovik.prizrak.screens.lk.modify_nickname.fragment.ModifyNicknameFragment;

public class ModifyNicknameScreen extends RouterScreen {
    @Override
    public Fragment createFragment() {
        return new ModifyNicknameFragment();
    }
}
