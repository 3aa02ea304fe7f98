/*
 * Router screen that returns a fresh UsersFragment, with no arguments, each time navigation
 * requests it.
 */
package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.RouterScreen;
import ru.dranovik.prizrak.screens.users.fragment.UsersFragment;

public class UsersScreen extends RouterScreen {
    @Override
    public Fragment createFragment() {
        return new UsersFragment();
    }
}
