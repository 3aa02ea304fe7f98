/*
 * Supplies the ventilation settings menu: a fixed title and a one-entry list whose item opens the
 * fan start-time screen.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.fan.fragment;

import java.util.ArrayList;
import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.FanTimeSettingsScreen;
import ru.dranovik.prizrak.screens.base.fragment.NavToFragment;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;

public class FanSettingsFragment extends NavToFragment {

    @Override
    public List<SettingsItem> getItems() {
        List<SettingsItem> items = new ArrayList<>();
        // A fresh list and a fresh screen object are built on every call, so callers never share
        // item instances.
        items.add(new SettingsItem(-1, R.string.settings_ventilation_start_settings, new FanTimeSettingsScreen()));
        return items;
    }

    @Override
    public String getTitle() {
        return getString(R.string.settings_ventilation);
    }
}
