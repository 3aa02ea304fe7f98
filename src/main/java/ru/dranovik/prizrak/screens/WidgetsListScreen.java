/*
 * Router screen that builds a new WidgetsListFragment, taking no arguments, whenever the router
 * asks for this screen's fragment.
 */
package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.RouterScreen;
import ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.fragment.WidgetsListFragment;

public class WidgetsListScreen extends RouterScreen {
    @Override
    public Fragment createFragment() {
        return new WidgetsListFragment();
    }
}
