/*
 * Router screen that returns a new ODBIIErrorsFragment, with no arguments, each time the router
 * requests it.
 */
package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.RouterScreen;
import ru.dranovik.prizrak.screens.odbii.fragment.ODBIIErrorsFragment;

public class ODBIIErrorsScreen extends RouterScreen {
    @Override
    public Fragment createFragment() {
        return new ODBIIErrorsFragment();
    }
}
