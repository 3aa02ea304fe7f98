/*
 * Builds the fixed list of top-level settings entries: password, data transfer, map and other
 * sounds, in that order. The entries are static, so every SettingsMenu shares the same item and
 * screen objects, which are created once when the class loads. The constructor stores the session
 * and fills the list at once.
 */
package ru.dranovik.prizrak.screens.settings_app.menu;

import java.util.ArrayList;
import java.util.List;

import app.core.session.SessionStore;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.AppPasswordSettingsScreen;
import ru.dranovik.prizrak.screens.DataTransferSettingsScreen;
import ru.dranovik.prizrak.screens.MapSettingsScreen;
import ru.dranovik.prizrak.screens.SoundSettingsScreen;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;

public class SettingsMenu {
    private SessionStore owner;

    private List<SettingsItem> items = new ArrayList<>();

    public List<SettingsItem> getItems() {
        return items;
    }

    private static final SettingsItem passwordItem = new SettingsItem(-1, R.string.settings_password, new AppPasswordSettingsScreen() );
    private static final SettingsItem dataTransferItem = new SettingsItem(-1, R.string.settings_data_transfer, new DataTransferSettingsScreen());
    private static final SettingsItem mapItem = new SettingsItem(-1, R.string.settings_map, new MapSettingsScreen());
    private static final SettingsItem otherSoundItem = new SettingsItem(-1, R.string.settings_other_sound, new SoundSettingsScreen());

    public SettingsMenu( SessionStore owner ) {
        this.owner = owner;
        buildItems();
    }

    /**
     * Builds a new list and swaps it in only at the end, so a list obtained earlier from getItems
     * keeps its old contents instead of changing under the caller.
     */
    public void buildItems(){
        List<SettingsItem> result = new ArrayList<>();

        // Privatnost
        result.add(passwordItem);

        // Peredacha dannyh
        result.add(dataTransferItem);

        // Kart
        result.add(mapItem);

        // Droogiye zvuki
        result.add(otherSoundItem);

        items = result;
    }
}
