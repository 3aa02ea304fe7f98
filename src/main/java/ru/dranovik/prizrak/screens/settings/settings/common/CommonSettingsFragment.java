/*
 * Builds the list of common settings entries for the current device. The injector sets deviceStore
 * and featureSupport. getItems reads the current device and its state from deviceStore, checks
 * each entry against Settings or featureSupport, and returns the entries that pass in a fixed
 * order. The entries are static SettingsItem objects, each pointing to the screen it opens.
 * hasAnySettings tests the same conditions without a fragment, from values the caller passes in.
 */
package ru.dranovik.prizrak.screens.settings.settings.common;

import java.util.ArrayList;
import java.util.List;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.track.map.TrackingRequirements;
import ru.dranovik.prizrak.screens.base.fragment.NavToFragment;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;
import ru.dranovik.prizrak.screens.ChangeAccessCodeScreen;
import ru.dranovik.prizrak.screens.DateSettingsScreen;
import ru.dranovik.prizrak.screens.FuelTankSizeSettingsScreen;
import ru.dranovik.prizrak.screens.PrivacySettingsScreen;
import ru.dranovik.prizrak.screens.TwoButtonsGuardSettingsScreen;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.entity.telematics.state.Settings;

public class CommonSettingsFragment extends NavToFragment {

    /**
     * These items are static, so the same instances are returned by every call and every fragment.
     * Both access-code items open a ChangeAccessCodeScreen and differ only in their label.
     */
    private static final SettingsItem accessCodeItem = new SettingsItem(-1, R.string.settings_access_code, new ChangeAccessCodeScreen());
    private static final SettingsItem gsmCodeItem = new SettingsItem(-1, R.string.settings_gsm_code, new ChangeAccessCodeScreen());
    private static final SettingsItem dateTimeItem = new SettingsItem(-1, R.string.settings_date_time, new DateSettingsScreen());
    private static final SettingsItem fuelTankItem = new SettingsItem(-1, R.string.settings_fueltank, new FuelTankSizeSettingsScreen());
    private static final SettingsItem privacyItem = new SettingsItem(-1, R.string.settings_privacy, new PrivacySettingsScreen());
    private static final SettingsItem twoButtonsGuardItem = new SettingsItem(-1, R.string.setting_two_buttons_guard, new TwoButtonsGuardSettingsScreen());

    /**
     * Written directly by CommonSettingsFragmentInjector, so the injector relies on these fields
     * staying accessible.
     */
    public TelematicsRepository deviceStore;
    public TrackingRequirements featureSupport;

    @Override
    public List<SettingsItem> getItems() {
        List<SettingsItem> items = new ArrayList<>();
        Device device = deviceStore.currentDevice();
        // currentState() is checked for null before getDeviceState() is called. A null state
        // leaves deviceState null.
        DeviceState deviceState = (deviceStore.currentState() != null) ? deviceStore.currentState().getDeviceState() : null;
        // A missing device or state returns an empty list, so even the two-buttons guard item is
        // left out.
        if (device == null || deviceState == null)
            return items;

        // The GSM flag only decides which label is shown. Both items open ChangeAccessCodeScreen,
        // and each is added only when Settings.hasChangeAccessCode(device) is true.
        if (device.getGsmCode()) {
            if (Settings.hasChangeAccessCode(device)) {
                items.add(gsmCodeItem);
            }
        } else {
            if (Settings.hasChangeAccessCode(device)) {
                items.add(accessCodeItem);
            }
        }

        // Entries are added in this order: access code, date and time, fuel tank, privacy,
        // two-buttons guard. Example: a GSM device with access-code support, alwaysAvailable true,
        // no fuel-tank support and no tracks gives gsmCodeItem, dateTimeItem, twoButtonsGuardItem.
        if (Settings.alwaysAvailable()) {
            items.add(dateTimeItem);
        }

        if (Settings.isFuelTankSizeAvailable(device, deviceState)) {
            items.add(fuelTankItem);
        }

        // The privacy item depends only on featureSupport, not on the device.
        if (featureSupport.isTracksAvailable())
            items.add(privacyItem);

        // Added whenever a device and its state exist, with no further check.
        items.add(twoButtonsGuardItem);

        return items;
    }

    /**
     * ORs the access-code, date, fuel-tank and tracks checks, stopping at the first true. It is
     * static and takes its inputs as parameters, so a caller can test it before creating the
     * fragment.
     */
    public static boolean hasAnySettings(Device device, DeviceState deviceState, TrackingRequirements featureSupport) {
        return Settings.hasChangeAccessCode(device) ||
                Settings.alwaysAvailable() ||
                Settings.isFuelTankSizeAvailable(device, deviceState) ||
                featureSupport.isTracksAvailable();
    }

    @Override
    public String getTitle() {
        return getString(R.string.common_settings);
    }
}
