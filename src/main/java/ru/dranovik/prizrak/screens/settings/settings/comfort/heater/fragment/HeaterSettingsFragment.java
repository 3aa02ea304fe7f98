/*
 * Provides the heater settings menu: a title from resources and a list holding one entry that
 * opens HeaterOffSettingsScreen.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.heater.fragment;

import java.util.ArrayList;
import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.HeaterOffSettingsScreen;
import ru.dranovik.prizrak.screens.base.fragment.NavToFragment;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;

public class HeaterSettingsFragment extends NavToFragment {

    @Override
    public String getTitle() {
        return getString(R.string.settings_heater);
    }

    @Override
    public List<SettingsItem> getItems() {
        // A new list is built on each call, so a caller can change it without affecting later
        // calls.
        List<SettingsItem> items = new ArrayList<>();

        items.add(new SettingsItem(-1, R.string.off_conditions, new HeaterOffSettingsScreen()));

        return items;
    }
}
