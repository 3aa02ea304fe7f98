/*
 * Decides which settings entries to show for one device and in what order. Callers set the device
 * and its state through the setters, call rebuildItems, then read the result from getItems; the
 * builder keeps these as mutable state between calls. The eight possible entries are static
 * constants, so every builder instance shares the same SettingsItem and screen objects, created
 * once when the class loads.
 */
package ru.dranovik.prizrak.screens.settingsmenu;

import java.util.ArrayList;
import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.AboutDeviceScreen;
import ru.dranovik.prizrak.screens.CommonSettingsScreen;
import ru.dranovik.prizrak.screens.ComfortSettingsScreen;
import ru.dranovik.prizrak.screens.DualSimSettingsScreen;
import ru.dranovik.prizrak.screens.GuardSettingsScreen;
import ru.dranovik.prizrak.screens.RoamingSettingsScreen;
import ru.dranovik.prizrak.screens.SelectUserNotificationsSettingsScreen;
import ru.dranovik.prizrak.screens.SmsSettingsScreen;
import ru.dranovik.prizrak.screens.track.map.TrackingRequirements;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;
import ru.dranovik.prizrak.screens.settings.settings.comfort.ComfortSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.common.CommonSettingsFragment;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.entity.telematics.state.Settings;

public class SettingsMenuBuilder {

	/**
	 * Each entry pairs a drawable, a string resource and the screen opened for it; SettingsItem
	 * equality looks at the drawable and string only.
	 */
	private static final SettingsItem comfortItem = new SettingsItem(
			R.drawable.ic_sett_comfort,
			R.string.comfort,
			new ComfortSettingsScreen());

	private static final SettingsItem notificationItem = new SettingsItem(
			R.drawable.ic_sett_notification,
			R.string.settings_notifications,
			new SelectUserNotificationsSettingsScreen());

	private static final SettingsItem guardItem = new SettingsItem(
			R.drawable.ic_sett_guard,
			R.string.guard_settings,
			new GuardSettingsScreen());

	private static final SettingsItem dualSimItem = new SettingsItem(
			R.drawable.ic_sett_gsm,
			R.string.dual_sim_settings,
			new DualSimSettingsScreen());

	private static final SettingsItem roamingItem = new SettingsItem(
			R.drawable.ic_sett_roaming,
			R.string.settings_roaming,
			new RoamingSettingsScreen());

	private static final SettingsItem smsItem = new SettingsItem(
			R.drawable.ic_sett_sms,
			R.string.main_sms_mode,
			new SmsSettingsScreen());

	private static final SettingsItem otherItem = new SettingsItem(
			R.drawable.ic_sett_other,
			R.string.common_settings,
			new CommonSettingsScreen());

	private static final SettingsItem aboutItem = new SettingsItem(
			R.drawable.ic_sett_info,
			R.string.info_device_about,
			new AboutDeviceScreen());

	private Device device;
	private DeviceState deviceState;
	/**
	 * Starts empty and is only ever replaced by rebuildItems, never added to in place.
	 */
	private List<SettingsItem> items = new ArrayList<>();
	/**
	 * Used only to ask CommonSettingsFragment whether the common settings entry applies.
	 */
	private TrackingRequirements callback;

	public SettingsMenuBuilder(TrackingRequirements callback) {

		this.callback = callback;
	}

	public List<SettingsItem> getItems() {
		return items;
	}


	public void rebuildItems() {
		// A fresh list is built and assigned at the end, so a list returned earlier by getItems
		// keeps its old contents.
		List<SettingsItem> list = new ArrayList<>();
		// Without both a device and its state the menu is empty; for example, a call after
		// setDevice but before setDeviceState yields zero items.
		if ((deviceState != null) && (device != null)) {
			if (ComfortSettingsFragment.isAnySettingAvailable(device, deviceState)) {
				list.add(comfortItem);
			}
			if (Settings.hasNotifications(device)) {
				list.add(notificationItem);
			}
			// Guard, SMS and about entries appear whenever device and state are set; the rest
			// depend on capabilities, so a device with comfort, notifications and common settings
			// but no dual SIM or roaming gets six entries.
			list.add(guardItem);
			if (Settings.hasDualSim(device)) {
				list.add(dualSimItem);
			}
			if (Settings.hasRoamingSettings(device)) {
				list.add(roamingItem);
			}
			list.add(smsItem);
			if (CommonSettingsFragment.hasAnySettings(device, deviceState, callback)) {
				list.add(otherItem);
			}
			list.add(aboutItem);
		}
		items = list;
	}

	public void setDevice(Device device) {
		this.device = device;
	}

	public void setDeviceState(DeviceState deviceState) {
		this.deviceState = deviceState;
	}
}
