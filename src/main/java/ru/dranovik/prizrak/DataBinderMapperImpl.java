/*
 * Turns a layout resource id and an inflated root view into the ViewDataBinding paired with that
 * layout. A static SparseIntArray, filled once at class load, converts each known layout id to a
 * local index from 1 to 137. The single-view getDataBinder switches on that index, compares the
 * root view's tag with the one string that layout expects and, on a match, constructs the paired
 * binding class. Unknown ids yield null, a missing tag raises RuntimeException and a wrong tag
 * raises IllegalArgumentException. The View[] overload checks the first view's tag yet returns
 * null whenever it does not throw, and collectDependencies supplies one more mapper.
 */
package ru.dranovik.prizrak;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.DeviceListBinding;
import ru.dranovik.prizrak.binding.ConnectDeviceBindingImpl;
import ru.dranovik.prizrak.binding.DeviceColorSettingsBindingImpl;
import ru.dranovik.prizrak.binding.ItemBindingImpl;
import ru.dranovik.prizrak.binding.TaskItemBindingImpl;
import ru.dranovik.prizrak.binding.DeviceBindingImpl;
import ru.dranovik.prizrak.binding.ConfirmCodeBindingImpl;
import ru.dranovik.prizrak.binding.LoginRegisterBindingImpl;
import ru.dranovik.prizrak.binding.PrivacyFragmentBindingImpl;
import ru.dranovik.prizrak.binding.DataTransferSettingsBindingImpl;
import ru.dranovik.prizrak.binding.PrivacySettingsBindingImpl;
import ru.dranovik.prizrak.binding.SirenSettingsBindingImpl;
import ru.dranovik.prizrak.binding.TaskTimerFormBindingImpl;
import ru.dranovik.prizrak.binding.MessageItemBindingImpl;
import ru.dranovik.prizrak.binding.ItemIconTextBindingImpl;
import ru.dranovik.prizrak.binding.TrackItemBinding;
import ru.dranovik.prizrak.binding.ConnectDeviceUidBindingImpl;
import ru.dranovik.prizrak.binding.FragmentMainBinding;
import ru.dranovik.prizrak.binding.FragmentProfileBinding;
import ru.dranovik.prizrak.binding.DateSettingsBinding;
import ru.dranovik.prizrak.binding.RoamingSettingsFragmentBindingImpl;
import ru.dranovik.prizrak.binding.SmsSettingsBinding;
import ru.dranovik.prizrak.binding.TrackDetailsBinding;
import ru.dranovik.prizrak.binding.MessageFlashBindingImpl;
import ru.dranovik.prizrak.binding.TrackStatsBinding;
import ru.dranovik.prizrak.binding.ItemTrackMiniBindingImpl;
import ru.dranovik.prizrak.binding.ConnectDeviceFragmentBindingImpl;
import ru.dranovik.prizrak.binding.MapScreenBinding;
import ru.dranovik.prizrak.binding.RegistrationCodeBinding;
import ru.dranovik.prizrak.binding.DualSimSettingsBinding;
import ru.dranovik.prizrak.binding.SeasonalComfortSettingsBinding;
import ru.dranovik.prizrak.binding.SoundSettingsBinding;
import ru.dranovik.prizrak.binding.UsersBinding;
import ru.dranovik.prizrak.binding.ActionBindingImpl;
import ru.dranovik.prizrak.binding.TrackDeviceItemBinding;
import ru.dranovik.prizrak.binding.TrackInfoBinding;
import ru.dranovik.prizrak.binding.ConnectDeviceByCodeBindingImpl;
import ru.dranovik.prizrak.binding.MessageViewFlashBindingImpl;
import ru.dranovik.prizrak.binding.RegisterIlkFragmentBinding;
import ru.dranovik.prizrak.binding.DualSimPriorityFragmentBinding;
import ru.dranovik.prizrak.binding.SeasonalComfortSummerSettingsBinding;
import ru.dranovik.prizrak.binding.TaskSchedulesBinding;
import ru.dranovik.prizrak.binding.ProgressDialogBindingImpl;
import ru.dranovik.prizrak.binding.IncludeConnectDeviceBarcode1BindingImpl;
import ru.dranovik.prizrak.binding.ClickableItemBindingImpl;
import ru.dranovik.prizrak.binding.DeviceDetailBindingImpl;
import ru.dranovik.prizrak.binding.ItemTrackParckingInprogressBindingImpl;
import ru.dranovik.prizrak.binding.ConnectionProblemsBinding;
import ru.dranovik.prizrak.binding.MessageViewBindingImpl;
import ru.dranovik.prizrak.binding.RemoveIlkBindingImpl;
import ru.dranovik.prizrak.binding.FanTimeSettingsBindingImpl;
import ru.dranovik.prizrak.binding.SeasonalComfortWinterSettingsBindingImpl;
import ru.dranovik.prizrak.binding.TwoButtonsGuardSettingsBindingImpl;
import ru.dranovik.prizrak.binding.WidgetsListBindingImpl;
import ru.dranovik.prizrak.binding.ConnectDeviceUidFragmentBindingImpl;
import ru.dranovik.prizrak.binding.EventHeaderBinding;
import ru.dranovik.prizrak.binding.DeviceEventItemBinding;
import ru.dranovik.prizrak.binding.TrackBindingImpl;
import ru.dranovik.prizrak.binding.DebugScreenBinding;
import ru.dranovik.prizrak.binding.MessagesBindingImpl;
import ru.dranovik.prizrak.binding.RestorePasswordBindingImpl;
import ru.dranovik.prizrak.binding.FuelTankSizeSettingsBindingImpl;
import ru.dranovik.prizrak.binding.SensorSettingsBinding;
import ru.dranovik.prizrak.binding.ShareRegistrationCodeBinding;
import ru.dranovik.prizrak.binding.MainItemBinding;
import ru.dranovik.prizrak.binding.IncludeConnectDeviceCode1BindingImpl;
import ru.dranovik.prizrak.binding.IncludeConnectDeviceFromBarcode3BindingImpl;
import ru.dranovik.prizrak.binding.ItemClickableTextBindingImpl;
import ru.dranovik.prizrak.binding.EventDeviceItemBindingImpl;
import ru.dranovik.prizrak.binding.UserOfDeviceItemBindingImpl;
import ru.dranovik.prizrak.binding.DeviceDetailFragmentBinding;
import ru.dranovik.prizrak.binding.ModifyLoginBindingImpl;
import ru.dranovik.prizrak.binding.RestorePasswordFinishBindingImpl;
import ru.dranovik.prizrak.binding.HeaterOffSettingsBindingImpl;
import ru.dranovik.prizrak.binding.SettingServiceUrlFragmentBinding;
import ru.dranovik.prizrak.binding.SimPersonalDataBindingImpl;
import ru.dranovik.prizrak.binding.EmptyListEditBindingImpl;
import ru.dranovik.prizrak.binding.MapBinding;
import ru.dranovik.prizrak.binding.FrameBinding;
import ru.dranovik.prizrak.binding.EventItemBinding;
import ru.dranovik.prizrak.binding.UserItemBinding;
import ru.dranovik.prizrak.binding.ScreenDeviceListBindingImpl;
import ru.dranovik.prizrak.binding.ModifyNicknameBindingImpl;
import ru.dranovik.prizrak.binding.AppPasswordSettingsBindingImpl;
import ru.dranovik.prizrak.binding.IndividualNotificationSettingsBindingImpl;
import ru.dranovik.prizrak.binding.SimActionsSettingsBindingImpl;
import ru.dranovik.prizrak.binding.FragmentSimPersonalData1Binding;
import ru.dranovik.prizrak.binding.CalendarBinding;
import ru.dranovik.prizrak.binding.ActionItemBinding;
import ru.dranovik.prizrak.binding.ItemTrackDetailParkingBindingImpl;
import ru.dranovik.prizrak.binding.DragItemBinding;
import ru.dranovik.prizrak.binding.EventsBindingImpl;
import ru.dranovik.prizrak.binding.ModifyPasswordBindingImpl;
import ru.dranovik.prizrak.binding.ComfortSettingsBinding;
import ru.dranovik.prizrak.binding.MapSettingsBindingImpl;
import ru.dranovik.prizrak.binding.SimBalanceSettingsBindingImpl;
import ru.dranovik.prizrak.binding.SimPersonalData2BindingImpl;
import ru.dranovik.prizrak.binding.TracksEventsFragmentBinding;
import ru.dranovik.prizrak.binding.RadioButtonItemBinding;
import ru.dranovik.prizrak.binding.ItemTrackDetailParkingFirstBindingImpl;
import ru.dranovik.prizrak.binding.PageItemBinding;
import ru.dranovik.prizrak.binding.EventsFilterBinding;
import ru.dranovik.prizrak.binding.ModifyUserFragmentBindingImpl;
import ru.dranovik.prizrak.binding.FragmentNotificationsSettingsBinding;
import ru.dranovik.prizrak.binding.SimSettingsFragmentBindingImpl;
import ru.dranovik.prizrak.binding.SimPersonalData3FragmentBinding;
import ru.dranovik.prizrak.binding.AutolaunchOnByTempSettingsBinding;
import ru.dranovik.prizrak.binding.DeviceItemBinding;
import ru.dranovik.prizrak.binding.CommandItemBindingImpl;
import ru.dranovik.prizrak.binding.ItemTrackDetailParkingLastBindingImpl;
import ru.dranovik.prizrak.binding.AboutApplicationBinding;
import ru.dranovik.prizrak.binding.GsmCodeBinding;
import ru.dranovik.prizrak.binding.NoDeviceBinding;
import ru.dranovik.prizrak.binding.AutolaunchOnByVoltageSettingsBinding;
import ru.dranovik.prizrak.binding.PreheatDelaySettingsBinding;
import ru.dranovik.prizrak.binding.SimNameSettingsBinding;
import ru.dranovik.prizrak.binding.SimPersonalData4FragmentBindingImpl;
import ru.dranovik.prizrak.binding.CarDeviceBinding;
import ru.dranovik.prizrak.binding.InfoRowBindingImpl;
import ru.dranovik.prizrak.binding.DeviceDetailsBindingImpl;
import ru.dranovik.prizrak.binding.AboutDeviceBinding;
import ru.dranovik.prizrak.binding.SingleRootBinding;
import ru.dranovik.prizrak.binding.OdbiiErrorsBinding;
import ru.dranovik.prizrak.binding.ChangeAccessCodeBinding;
import ru.dranovik.prizrak.binding.PreheatTempSettingsBinding;
import ru.dranovik.prizrak.binding.SimPhoneSettingsBinding;
import ru.dranovik.prizrak.binding.SmsCommandsFragmentBindingImpl;
import ru.dranovik.prizrak.binding.ItemTitleBinding;
import ru.dranovik.prizrak.binding.InfoTextsBindingImpl;
import ru.dranovik.prizrak.binding.ItemTrackEventBindingImpl;
import ru.dranovik.prizrak.binding.BarcodeScanBinding;
import ru.dranovik.prizrak.binding.LoginFragmentBinding;
import ru.dranovik.prizrak.binding.PasswordScreenBinding;
import ru.dranovik.prizrak.binding.ConnectionLostNotificationsSettingsBindingImpl;
import ru.dranovik.prizrak.binding.PreheatTimeSettingsBindingImpl;
import ru.dranovik.prizrak.binding.ScreenSettingsSimRoamingBinding;
import ru.dranovik.prizrak.binding.ScreenTaskScheduleFormBinding;

/**
 * Holds no instance fields. Both lookup methods read only the static table, which is written
 * during class initialization and never changed afterwards, so every instance behaves the same.
 * The mapper listed in collectDependencies shares this class's simple name but lives in another
 * package, so it must be referenced by its full name.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  // Maps layout resource ids to local indices used by the dispatch below
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(137);

  static {
    // Keys are layout resource ids from ru.dranovik.black.R and values are local indices from 1 to
    // 137. The indices only link each put to its case in the switch; they carry no meaning of
    // their own. Index 0 is never used, because SparseIntArray.get returns 0 for a missing key and
    // the lookup code treats 0 as "not mine". Every value must be unique: if two layouts shared an
    // index, both would land in the same case, which checks one tag only, so the other layout
    // would always throw IllegalArgumentException. A put whose index has no case falls out of the
    // switch, and that layout silently gets null. Renumbering an entry means changing its case
    // label too.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_devices_confirm, 1);
    // Indices 2 to 7 cover the six include_connect_device layouts. The numbers follow the
    // alphabetical order of the layout names, but only their uniqueness and their match with a
    // case label matter. A new layout can take the next free index, 138, without renumbering the
    // rest.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_connect_device_1, 2);
    // include_connect_device_2 is dispatched at index 3 to DeviceColorSettingsBindingImpl. The
    // binding class for a layout cannot be inferred from its name in this table, so follow the
    // index to its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_connect_device_2, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_connect_device_barcode_1, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_connect_device_barcode_2, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_connect_device_code_1, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_connect_device_from_barcode_3, 7);
    // include_map (8) and screen_map (68) are distinct layouts with distinct ids and indices, and
    // each is built into a different binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_map, 8);
    // Indices 9 and 10 are the two include_tracks layouts, whose cases build CalendarBinding and
    // TracksEventsFragmentBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_tracks_date_selector, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_tracks_panel, 10);
    // The item_ layouts run from index 11 to 49, one index per layout. Each R.layout field must be
    // a distinct resource id, because a second put with an equal key replaces the first mapping
    // and leaves the earlier index with no key pointing at it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_confirm, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_flash, 16);
    // The three item_nav_to_fragment entries (17, 18, 19) are separate layouts with separate tags
    // and binding classes; the _icon and _include suffixes are part of the layout names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nav_to_fragment, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nav_to_fragment_icon, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nav_to_fragment_include, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_odbiierror, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_progress, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sim, 23);
    // Indices 24 to 29 are the six item_task_schedule and item_task_timer layouts, including their
    // _widget and _run_once variants. Each variant has its own tag string, so a view inflated from
    // one cannot be bound under another's id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_schedule, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_schedule_widget, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_timer, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_timer_run_once, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_timer_run_once_widget, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_timer_widget, 29);
    // Indices 30 to 45 cover the item_track family. The spelling parcking in 43 to 45 appears in
    // the R field names, the tag strings and the case messages, and the field name and tag must
    // agree for the lookup and the comparison to succeed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_date_subheader, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_detail, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_detail_first, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_detail_last, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_detail_parking, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_detail_parking_first, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_detail_parking_last, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_empty, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_event, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_event_date_subheader, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_inprogress, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_mini, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_parcking, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_parcking_inprogress, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_parcking_mini, 45);
    // Indices 46 to 49 are the item_user and item_widget layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_avatar, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_widget, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_widget_removed, 49);
    // The screen_ layouts take indices 50 to 135, the largest block in the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_about_application, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_about_device, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_barcode_capture, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_code_confirm, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_connect_device, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_connect_device_barcode, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_connect_device_code, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_connection_problems_info, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_debug, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_device_detail, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_device_list, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_events, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_events_filter, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_gsm_code, 63);
    // screen_import_devices at 64 is built as SingleRootBinding, a name unrelated to the layout
    // name, so the case at index 64 is the only place this pairing is recorded.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_import_devices, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_login_from_nilk, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_login_register, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_main, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_map, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_message_flash, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_message_view, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_messages, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_modify_login, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_modify_nickname, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_modify_password, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_modify_user, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_no_device, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_odbiierrors, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_pin_code, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_privacy, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_profile, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_provide_registration_code, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_register, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_remove_ilk, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_restore_password, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_restore_password_finish, 85);
    // Indices 86 to 122 are the screen_settings_ layouts, 37 of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_app_password, 86);
    // autolaunch_off, on_temp and on_voltage (87 to 89) are separate layouts, and each has its own
    // binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_autolaunch_off, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_autolaunch_on_temp, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_autolaunch_on_voltage, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_change_access_code, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_connection_lost, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_data_transfer, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_datetime, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_dualsim, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_dualsim_priority, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_fan_time, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_fuel_tank_size, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_heater_off, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_individual_notification, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_map, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_notifications, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_preheat_delay, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_preheat_temp, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_preheat_time, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_privacy, 105);
    // screen_settings_roaming (106) and screen_settings_sim_roaming (117) are distinct entries
    // with distinct binding classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_roaming, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_seasonal_comfort, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_seasonal_comfort_summer, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_seasonal_comfort_winter, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_sensor_sensitivity, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_service_url, 111);
    // The sim settings layouts sit together at 112 to 117 because of the alphabetical numbering.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_sim, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_sim_actions, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_sim_balance, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_sim_name, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_sim_phone, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_sim_roaming, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_siren, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_sms, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_sound, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_tasks_list, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_settings_two_buttons_guard, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_share_registration_code, 123);
    // screen_sim_data_step_0 to step_4 take 124 to 128. The layout names already end in a digit,
    // so the tags in their cases carry a second suffix, for example
    // layout/screen_sim_data_step_0_0 for step_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_sim_data_step_0, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_sim_data_step_1, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_sim_data_step_2, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_sim_data_step_3, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_sim_data_step_4, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_sms_commands, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_task_schedule_form, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_task_timer_form, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_track_details, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_users, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_valet_without_puk, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_widgets_list, 135);
    // The two view_ layouts close the table at 136 and 137.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dualsim_widget, 136);
    // 137 is the highest index and equals the capacity passed to the SparseIntArray constructor,
    // so this fill needs no growth. Further puts still work because SparseIntArray enlarges
    // itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_obd_widget, 137);
  }

  /**
   * Returns the binding for a single root view. The layout id is first converted through the
   * static table, and only a known id leads to the tag check and the switch. For example, layoutId
   * R.layout.item_user gives index 46, and the tag must then equal layout/item_user_0; the result
   * is a new UserItemBinding built from component and view. If the tag is
   * layout/item_user_avatar_0 instead, the call throws IllegalArgumentException naming item_user
   * and quoting the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put. Any layout id outside the table,
    // including 0 or a negative id, therefore yields 0 here rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only values 1 to 137 are stored, so any nonzero result is a known layout. An id not in the
    // table skips straight to return null without reading the view at all.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so an untagged view passed with a foreign
      // layout id gives null rather than an exception. It is captured once in a final local, so
      // every case compares the same object.
      final Object tag = view.getTag();
      // Checked once before the switch, so each case can call equals on a string literal and build
      // its message without meeting a null tag.
      if(tag == null) {
        // A missing tag is reported with RuntimeException, while a present but mismatched tag gets
        // IllegalArgumentException inside the cases, so callers can tell the two apart by type.
        throw new RuntimeException("view must have a tag");
      }
      // Every case below has the same shape: compare the tag, return a new binding on a match,
      // otherwise throw. No case falls through, and every index from 1 to 137 has a case, so for
      // stored indices the switch is left only by return or throw.
      switch(localizedLayoutId) {
        // Index 1 is the only dialog_ layout in the table. Its tag is the layout name with the
        // prefix layout/ and the suffix _0, the form every case uses.
        case  1: {
          // equals is invoked on the literal, so a tag of another type, such as an Integer,
          // compares false and falls to the throw rather than causing a ClassCastException.
          if ("layout/dialog_devices_confirm_0".equals(tag)) {
            // The binding class is DeviceListBinding even though the layout is
            // dialog_devices_confirm. Find pairings by layout name in these cases, not by class
            // name.
            return new DeviceListBinding(component, view);
          }
          // String concatenation renders the tag through its toString, so the message shows the
          // actual value. The tag is non-null here because of the check before the switch.
          throw new IllegalArgumentException("The tag for dialog_devices_confirm is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/include_connect_device_1_0".equals(tag)) {
            // include_connect_device_1 yields ConnectDeviceBindingImpl. Each case constructs with
            // new, so two calls with the same view return two different objects.
            return new ConnectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_connect_device_1 is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/include_connect_device_2_0".equals(tag)) {
            return new DeviceColorSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_connect_device_2 is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/include_connect_device_barcode_1_0".equals(tag)) {
            // Index 4 constructs IncludeConnectDeviceBarcode1BindingImpl. Like every case, it
            // passes component through without this method inspecting it.
            return new IncludeConnectDeviceBarcode1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_connect_device_barcode_1 is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/include_connect_device_barcode_2_0".equals(tag)) {
            // include_connect_device_barcode_2 builds ConnectDeviceUidFragmentBindingImpl, whereas
            // screen_connect_device_barcode at index 55 builds ConnectDeviceUidBindingImpl. The
            // two similar class names belong to different layouts and must not be swapped.
            return new ConnectDeviceUidFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_connect_device_barcode_2 is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/include_connect_device_code_1_0".equals(tag)) {
            return new IncludeConnectDeviceCode1BindingImpl(component, view);
          }
          // The message names the layout without the layout/ prefix or the _0 suffix, so it reads
          // the same as the R.layout field name.
          throw new IllegalArgumentException("The tag for include_connect_device_code_1 is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/include_connect_device_from_barcode_3_0".equals(tag)) {
            return new IncludeConnectDeviceFromBarcode3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_connect_device_from_barcode_3 is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/include_map_0".equals(tag)) {
            // include_map becomes MapBinding, while screen_map at index 68 becomes
            // MapScreenBinding.
            return new MapBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_map is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/include_tracks_date_selector_0".equals(tag)) {
            // include_tracks_date_selector becomes CalendarBinding, a class name unrelated to the
            // layout name.
            return new CalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_tracks_date_selector is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/include_tracks_panel_0".equals(tag)) {
            // include_tracks_panel becomes TracksEventsFragmentBinding.
            return new TracksEventsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_tracks_panel is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_device_0".equals(tag)) {
            // item_device becomes DeviceItemBinding, and item_device_confirm at index 12 becomes
            // CarDeviceBinding. The _confirm suffix separates two layouts with two binding types.
            return new DeviceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_device_confirm_0".equals(tag)) {
            return new CarDeviceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_confirm is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_event_0".equals(tag)) {
            // item_event becomes ItemTitleBinding. The Event-named item classes, such as
            // EventItemBinding and EventDeviceItemBindingImpl, are built for
            // item_track_detail_last and item_track_detail_first instead.
            return new ItemTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_header_0".equals(tag)) {
            // item_header becomes ItemBindingImpl.
            return new ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_message_0".equals(tag)) {
            // item_message and item_message_flash (15, 16) build MessageItemBindingImpl and
            // MessageFlashBindingImpl; the screen-level message layouts appear at 69 to 71.
            return new MessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_message_flash_0".equals(tag)) {
            return new MessageFlashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_flash is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_nav_to_fragment_0".equals(tag)) {
            // The nav_to_fragment layouts build ActionBindingImpl here, ClickableItemBindingImpl
            // at 18 and EventHeaderBinding at 19.
            return new ActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nav_to_fragment is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_nav_to_fragment_icon_0".equals(tag)) {
            return new ClickableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nav_to_fragment_icon is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_nav_to_fragment_include_0".equals(tag)) {
            return new EventHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nav_to_fragment_include is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_odbiierror_0".equals(tag)) {
            // item_odbiierror becomes ItemClickableTextBindingImpl, while the list screen
            // screen_odbiierrors at 77 becomes OdbiiErrorsBinding.
            return new ItemClickableTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_odbiierror is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_progress_0".equals(tag)) {
            // item_progress becomes FrameBinding.
            return new FrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_progress is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_setting_0".equals(tag)) {
            // item_setting becomes ActionItemBinding, while ActionBindingImpl belongs to
            // item_nav_to_fragment at 17.
            return new ActionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_sim_0".equals(tag)) {
            // item_sim becomes RadioButtonItemBinding.
            return new RadioButtonItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sim is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_task_schedule_0".equals(tag)) {
            // The task layouts 24 to 29 build, in order, CommandItemBindingImpl,
            // InfoRowBindingImpl, InfoTextsBindingImpl, TaskItemBindingImpl,
            // ItemIconTextBindingImpl and TrackStatsBinding.
            return new CommandItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_schedule is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_task_schedule_widget_0".equals(tag)) {
            return new InfoRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_schedule_widget is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/item_task_timer_0".equals(tag)) {
            return new InfoTextsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_timer is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/item_task_timer_run_once_0".equals(tag)) {
            return new TaskItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_timer_run_once is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/item_task_timer_run_once_widget_0".equals(tag)) {
            return new ItemIconTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_timer_run_once_widget is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/item_task_timer_widget_0".equals(tag)) {
            return new TrackStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_timer_widget is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/item_track_0".equals(tag)) {
            // item_track becomes TrackDeviceItemBinding. The item_track family from here to index
            // 45 uses sixteen different binding classes, one per layout.
            return new TrackDeviceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/item_track_date_subheader_0".equals(tag)) {
            // item_track_date_subheader becomes DeviceDetailBindingImpl, and item_track_empty at
            // 38 becomes DeviceDetailsBindingImpl. The two class names differ by one letter, so
            // check the case before editing either.
            return new DeviceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_date_subheader is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/item_track_detail_0".equals(tag)) {
            // The plain, _first and _last track detail layouts build DeviceEventItemBinding,
            // EventDeviceItemBindingImpl and EventItemBinding. The parking variants at 35 to 37
            // use classes named after their layouts.
            return new DeviceEventItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_detail is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/item_track_detail_first_0".equals(tag)) {
            return new EventDeviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_detail_first is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/item_track_detail_last_0".equals(tag)) {
            return new EventItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_detail_last is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/item_track_detail_parking_0".equals(tag)) {
            // Each of the three parking detail layouts carries its own tag. A view from
            // item_track_detail_parking_first passed with the id of item_track_detail_parking
            // fails here, because the tags differ in their suffix.
            return new ItemTrackDetailParkingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_detail_parking is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/item_track_detail_parking_first_0".equals(tag)) {
            return new ItemTrackDetailParkingFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_detail_parking_first is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/item_track_detail_parking_last_0".equals(tag)) {
            return new ItemTrackDetailParkingLastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_detail_parking_last is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/item_track_empty_0".equals(tag)) {
            return new DeviceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_empty is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/item_track_event_0".equals(tag)) {
            // item_track_event becomes ItemTrackEventBindingImpl, while its date subheader at 40
            // becomes DeviceBindingImpl.
            return new ItemTrackEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_event is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/item_track_event_date_subheader_0".equals(tag)) {
            return new DeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_event_date_subheader is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/item_track_inprogress_0".equals(tag)) {
            // item_track_inprogress becomes TrackItemBinding.
            return new TrackItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_inprogress is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/item_track_mini_0".equals(tag)) {
            return new ItemTrackMiniBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_mini is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/item_track_parcking_0".equals(tag)) {
            // item_track_parcking becomes TrackInfoBinding.
            return new TrackInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_parcking is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/item_track_parcking_inprogress_0".equals(tag)) {
            // The tag keeps the spelling parcking, so a view tagged with any other spelling fails
            // the comparison and throws.
            return new ItemTrackParckingInprogressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_parcking_inprogress is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/item_track_parcking_mini_0".equals(tag)) {
            // item_track_parcking_mini becomes TrackBindingImpl, while item_track_mini at 42
            // becomes ItemTrackMiniBindingImpl.
            return new TrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_parcking_mini is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/item_user_0".equals(tag)) {
            // item_user becomes UserItemBinding, and item_user_avatar at 47 becomes
            // UserOfDeviceItemBindingImpl.
            return new UserItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/item_user_avatar_0".equals(tag)) {
            return new UserOfDeviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_avatar is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/item_widget_0".equals(tag)) {
            // item_widget becomes DragItemBinding, and item_widget_removed at 49 becomes
            // PageItemBinding.
            return new DragItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_widget is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/item_widget_removed_0".equals(tag)) {
            return new PageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_widget_removed is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/screen_about_application_0".equals(tag)) {
            // This is the first of the screen_ cases; from here to 135, each case handles one
            // screen layout.
            return new AboutApplicationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_about_application is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/screen_about_device_0".equals(tag)) {
            return new AboutDeviceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_about_device is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/screen_barcode_capture_0".equals(tag)) {
            // screen_barcode_capture becomes BarcodeScanBinding.
            return new BarcodeScanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_barcode_capture is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/screen_code_confirm_0".equals(tag)) {
            // screen_code_confirm becomes ConfirmCodeBindingImpl.
            return new ConfirmCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_code_confirm is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/screen_connect_device_0".equals(tag)) {
            // The three screen_connect_device layouts (54 to 56) build
            // ConnectDeviceFragmentBindingImpl, ConnectDeviceUidBindingImpl and
            // ConnectDeviceByCodeBindingImpl. screen_connection_problems_info at 57 is a separate
            // layout despite the shared prefix.
            return new ConnectDeviceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_connect_device is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/screen_connect_device_barcode_0".equals(tag)) {
            return new ConnectDeviceUidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_connect_device_barcode is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/screen_connect_device_code_0".equals(tag)) {
            return new ConnectDeviceByCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_connect_device_code is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/screen_connection_problems_info_0".equals(tag)) {
            return new ConnectionProblemsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_connection_problems_info is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/screen_debug_0".equals(tag)) {
            // screen_debug becomes DebugScreenBinding.
            return new DebugScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_debug is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/screen_device_detail_0".equals(tag)) {
            // screen_device_detail becomes DeviceDetailFragmentBinding, a third class beside the
            // DeviceDetailBindingImpl and DeviceDetailsBindingImpl used by item_track layouts.
            return new DeviceDetailFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_device_detail is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/screen_device_list_0".equals(tag)) {
            // screen_device_list becomes ScreenDeviceListBindingImpl, while DeviceListBinding
            // belongs to dialog_devices_confirm at index 1.
            return new ScreenDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_device_list is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/screen_events_0".equals(tag)) {
            // screen_events becomes EventsBindingImpl, and screen_events_filter at 62 becomes
            // EventsFilterBinding.
            return new EventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_events is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/screen_events_filter_0".equals(tag)) {
            return new EventsFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_events_filter is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/screen_gsm_code_0".equals(tag)) {
            // screen_gsm_code becomes GsmCodeBinding.
            return new GsmCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_gsm_code is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/screen_import_devices_0".equals(tag)) {
            return new SingleRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_import_devices is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/screen_login_from_nilk_0".equals(tag)) {
            // screen_login_from_nilk becomes LoginFragmentBinding, while screen_login_register at
            // 66 becomes LoginRegisterBindingImpl.
            return new LoginFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_login_from_nilk is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/screen_login_register_0".equals(tag)) {
            return new LoginRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_login_register is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/screen_main_0".equals(tag)) {
            // screen_main becomes FragmentMainBinding.
            return new FragmentMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_main is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/screen_map_0".equals(tag)) {
            return new MapScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_map is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/screen_message_flash_0".equals(tag)) {
            // screen_message_flash and screen_message_view (69, 70) build
            // MessageViewFlashBindingImpl and MessageViewBindingImpl, and screen_messages at 71
            // builds MessagesBindingImpl.
            return new MessageViewFlashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_message_flash is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/screen_message_view_0".equals(tag)) {
            return new MessageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_message_view is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/screen_messages_0".equals(tag)) {
            return new MessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_messages is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/screen_modify_login_0".equals(tag)) {
            // Each of the four screen_modify layouts (72 to 75) builds its own Modify binding;
            // only screen_modify_user uses a class with Fragment in its name.
            return new ModifyLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_modify_login is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/screen_modify_nickname_0".equals(tag)) {
            return new ModifyNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_modify_nickname is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/screen_modify_password_0".equals(tag)) {
            return new ModifyPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_modify_password is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/screen_modify_user_0".equals(tag)) {
            return new ModifyUserFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_modify_user is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/screen_no_device_0".equals(tag)) {
            // screen_no_device becomes NoDeviceBinding.
            return new NoDeviceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_no_device is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/screen_odbiierrors_0".equals(tag)) {
            return new OdbiiErrorsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_odbiierrors is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/screen_pin_code_0".equals(tag)) {
            // screen_pin_code becomes PasswordScreenBinding, whereas ModifyPasswordBindingImpl and
            // AppPasswordSettingsBindingImpl belong to indices 74 and 86.
            return new PasswordScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_pin_code is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/screen_privacy_0".equals(tag)) {
            // screen_privacy (79) and screen_settings_privacy (105) are distinct layouts that
            // build PrivacyFragmentBindingImpl and PrivacySettingsBindingImpl.
            return new PrivacyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_privacy is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/screen_profile_0".equals(tag)) {
            return new FragmentProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_profile is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/screen_provide_registration_code_0".equals(tag)) {
            // screen_provide_registration_code and screen_share_registration_code (81, 123) build
            // RegistrationCodeBinding and ShareRegistrationCodeBinding.
            return new RegistrationCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_provide_registration_code is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/screen_register_0".equals(tag)) {
            // screen_register becomes RegisterIlkFragmentBinding, and screen_remove_ilk at 83
            // becomes RemoveIlkBindingImpl.
            return new RegisterIlkFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_register is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/screen_remove_ilk_0".equals(tag)) {
            return new RemoveIlkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_remove_ilk is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/screen_restore_password_0".equals(tag)) {
            // screen_restore_password and its _finish layout (84, 85) build
            // RestorePasswordBindingImpl and RestorePasswordFinishBindingImpl.
            return new RestorePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_restore_password is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/screen_restore_password_finish_0".equals(tag)) {
            return new RestorePasswordFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_restore_password_finish is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/screen_settings_app_password_0".equals(tag)) {
            // The screen_settings_ cases start here and run through index 122.
            return new AppPasswordSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_app_password is invalid. Received: " + tag);
        }
        case  87: {
          if ("layout/screen_settings_autolaunch_off_0".equals(tag)) {
            // screen_settings_autolaunch_off becomes ComfortSettingsBinding, while the on_temp and
            // on_voltage layouts that follow use AutolaunchOn classes.
            return new ComfortSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_autolaunch_off is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/screen_settings_autolaunch_on_temp_0".equals(tag)) {
            return new AutolaunchOnByTempSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_autolaunch_on_temp is invalid. Received: " + tag);
        }
        case  89: {
          if ("layout/screen_settings_autolaunch_on_voltage_0".equals(tag)) {
            return new AutolaunchOnByVoltageSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_autolaunch_on_voltage is invalid. Received: " + tag);
        }
        case  90: {
          if ("layout/screen_settings_change_access_code_0".equals(tag)) {
            // screen_settings_change_access_code becomes ChangeAccessCodeBinding.
            return new ChangeAccessCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_change_access_code is invalid. Received: " + tag);
        }
        case  91: {
          if ("layout/screen_settings_connection_lost_0".equals(tag)) {
            // screen_settings_connection_lost becomes
            // ConnectionLostNotificationsSettingsBindingImpl, whereas
            // screen_settings_notifications at 101 becomes FragmentNotificationsSettingsBinding.
            return new ConnectionLostNotificationsSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_connection_lost is invalid. Received: " + tag);
        }
        case  92: {
          if ("layout/screen_settings_data_transfer_0".equals(tag)) {
            return new DataTransferSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_data_transfer is invalid. Received: " + tag);
        }
        case  93: {
          if ("layout/screen_settings_datetime_0".equals(tag)) {
            // screen_settings_datetime becomes DateSettingsBinding.
            return new DateSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_datetime is invalid. Received: " + tag);
        }
        case  94: {
          if ("layout/screen_settings_dualsim_0".equals(tag)) {
            // The two dualsim settings layouts (94, 95) build DualSimSettingsBinding and
            // DualSimPriorityFragmentBinding, while view_dualsim_widget at 136 uses
            // MainItemBinding.
            return new DualSimSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_dualsim is invalid. Received: " + tag);
        }
        case  95: {
          if ("layout/screen_settings_dualsim_priority_0".equals(tag)) {
            return new DualSimPriorityFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_dualsim_priority is invalid. Received: " + tag);
        }
        case  96: {
          if ("layout/screen_settings_fan_time_0".equals(tag)) {
            // fan_time, fuel_tank_size and heater_off (96 to 98) each build an Impl class named
            // after the setting.
            return new FanTimeSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_fan_time is invalid. Received: " + tag);
        }
        case  97: {
          if ("layout/screen_settings_fuel_tank_size_0".equals(tag)) {
            return new FuelTankSizeSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_fuel_tank_size is invalid. Received: " + tag);
        }
        case  98: {
          if ("layout/screen_settings_heater_off_0".equals(tag)) {
            return new HeaterOffSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_heater_off is invalid. Received: " + tag);
        }
        case  99: {
          if ("layout/screen_settings_individual_notification_0".equals(tag)) {
            // screen_settings_individual_notification becomes
            // IndividualNotificationSettingsBindingImpl.
            return new IndividualNotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_individual_notification is invalid. Received: " + tag);
        }
        case  100: {
          if ("layout/screen_settings_map_0".equals(tag)) {
            // screen_settings_map becomes MapSettingsBindingImpl, the third map-related class
            // beside MapBinding and MapScreenBinding.
            return new MapSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_map is invalid. Received: " + tag);
        }
        case  101: {
          if ("layout/screen_settings_notifications_0".equals(tag)) {
            return new FragmentNotificationsSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_notifications is invalid. Received: " + tag);
        }
        case  102: {
          if ("layout/screen_settings_preheat_delay_0".equals(tag)) {
            // The three preheat settings layouts (102 to 104) build PreheatDelaySettingsBinding,
            // PreheatTempSettingsBinding and PreheatTimeSettingsBindingImpl; only the last has the
            // Impl suffix.
            return new PreheatDelaySettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_preheat_delay is invalid. Received: " + tag);
        }
        case  103: {
          if ("layout/screen_settings_preheat_temp_0".equals(tag)) {
            return new PreheatTempSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_preheat_temp is invalid. Received: " + tag);
        }
        case  104: {
          if ("layout/screen_settings_preheat_time_0".equals(tag)) {
            return new PreheatTimeSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_preheat_time is invalid. Received: " + tag);
        }
        case  105: {
          if ("layout/screen_settings_privacy_0".equals(tag)) {
            return new PrivacySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_privacy is invalid. Received: " + tag);
        }
        case  106: {
          if ("layout/screen_settings_roaming_0".equals(tag)) {
            // screen_settings_roaming becomes RoamingSettingsFragmentBindingImpl.
            return new RoamingSettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_roaming is invalid. Received: " + tag);
        }
        case  107: {
          if ("layout/screen_settings_seasonal_comfort_0".equals(tag)) {
            // The base, summer and winter seasonal comfort layouts take 107 to 109. Only winter's
            // class carries the Impl suffix.
            return new SeasonalComfortSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_seasonal_comfort is invalid. Received: " + tag);
        }
        case  108: {
          if ("layout/screen_settings_seasonal_comfort_summer_0".equals(tag)) {
            return new SeasonalComfortSummerSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_seasonal_comfort_summer is invalid. Received: " + tag);
        }
        case  109: {
          if ("layout/screen_settings_seasonal_comfort_winter_0".equals(tag)) {
            return new SeasonalComfortWinterSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_seasonal_comfort_winter is invalid. Received: " + tag);
        }
        case  110: {
          if ("layout/screen_settings_sensor_sensitivity_0".equals(tag)) {
            // screen_settings_sensor_sensitivity becomes SensorSettingsBinding.
            return new SensorSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_sensor_sensitivity is invalid. Received: " + tag);
        }
        case  111: {
          if ("layout/screen_settings_service_url_0".equals(tag)) {
            // screen_settings_service_url becomes SettingServiceUrlFragmentBinding.
            return new SettingServiceUrlFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_service_url is invalid. Received: " + tag);
        }
        case  112: {
          if ("layout/screen_settings_sim_0".equals(tag)) {
            // The sim settings screens 112 to 117 build six classes, and only
            // ScreenSettingsSimRoamingBinding is named after its layout.
            return new SimSettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_sim is invalid. Received: " + tag);
        }
        case  113: {
          if ("layout/screen_settings_sim_actions_0".equals(tag)) {
            return new SimActionsSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_sim_actions is invalid. Received: " + tag);
        }
        case  114: {
          if ("layout/screen_settings_sim_balance_0".equals(tag)) {
            return new SimBalanceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_sim_balance is invalid. Received: " + tag);
        }
        case  115: {
          if ("layout/screen_settings_sim_name_0".equals(tag)) {
            return new SimNameSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_sim_name is invalid. Received: " + tag);
        }
        case  116: {
          if ("layout/screen_settings_sim_phone_0".equals(tag)) {
            return new SimPhoneSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_sim_phone is invalid. Received: " + tag);
        }
        case  117: {
          if ("layout/screen_settings_sim_roaming_0".equals(tag)) {
            return new ScreenSettingsSimRoamingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_sim_roaming is invalid. Received: " + tag);
        }
        case  118: {
          if ("layout/screen_settings_siren_0".equals(tag)) {
            // screen_settings_siren becomes SirenSettingsBindingImpl.
            return new SirenSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_siren is invalid. Received: " + tag);
        }
        case  119: {
          if ("layout/screen_settings_sms_0".equals(tag)) {
            // screen_settings_sms becomes SmsSettingsBinding, while screen_sms_commands at 129
            // becomes SmsCommandsFragmentBindingImpl.
            return new SmsSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_sms is invalid. Received: " + tag);
        }
        case  120: {
          if ("layout/screen_settings_sound_0".equals(tag)) {
            // screen_settings_sound becomes SoundSettingsBinding.
            return new SoundSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_sound is invalid. Received: " + tag);
        }
        case  121: {
          if ("layout/screen_settings_tasks_list_0".equals(tag)) {
            // screen_settings_tasks_list becomes TaskSchedulesBinding.
            return new TaskSchedulesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_tasks_list is invalid. Received: " + tag);
        }
        case  122: {
          if ("layout/screen_settings_two_buttons_guard_0".equals(tag)) {
            // This is the last screen_settings_ case.
            return new TwoButtonsGuardSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_settings_two_buttons_guard is invalid. Received: " + tag);
        }
        case  123: {
          if ("layout/screen_share_registration_code_0".equals(tag)) {
            return new ShareRegistrationCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_share_registration_code is invalid. Received: " + tag);
        }
        case  124: {
          if ("layout/screen_sim_data_step_0_0".equals(tag)) {
            // The tag must keep both _0 parts. With only one, as in layout/screen_sim_data_step_0,
            // every step_0 view would fail the check and throw.
            return new SimPersonalDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_sim_data_step_0 is invalid. Received: " + tag);
        }
        case  125: {
          if ("layout/screen_sim_data_step_1_0".equals(tag)) {
            // Steps 1 to 4 build FragmentSimPersonalData1Binding, SimPersonalData2BindingImpl,
            // SimPersonalData3FragmentBinding and SimPersonalData4FragmentBindingImpl. The class
            // names vary in prefix and suffix, so copy them from these cases.
            return new FragmentSimPersonalData1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_sim_data_step_1 is invalid. Received: " + tag);
        }
        case  126: {
          if ("layout/screen_sim_data_step_2_0".equals(tag)) {
            return new SimPersonalData2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_sim_data_step_2 is invalid. Received: " + tag);
        }
        case  127: {
          if ("layout/screen_sim_data_step_3_0".equals(tag)) {
            return new SimPersonalData3FragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_sim_data_step_3 is invalid. Received: " + tag);
        }
        case  128: {
          if ("layout/screen_sim_data_step_4_0".equals(tag)) {
            return new SimPersonalData4FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_sim_data_step_4 is invalid. Received: " + tag);
        }
        case  129: {
          if ("layout/screen_sms_commands_0".equals(tag)) {
            // screen_sms_commands becomes SmsCommandsFragmentBindingImpl.
            return new SmsCommandsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_sms_commands is invalid. Received: " + tag);
        }
        case  130: {
          if ("layout/screen_task_schedule_form_0".equals(tag)) {
            // screen_task_schedule_form becomes ScreenTaskScheduleFormBinding, and
            // screen_task_timer_form at 131 becomes TaskTimerFormBindingImpl.
            return new ScreenTaskScheduleFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_task_schedule_form is invalid. Received: " + tag);
        }
        case  131: {
          if ("layout/screen_task_timer_form_0".equals(tag)) {
            return new TaskTimerFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_task_timer_form is invalid. Received: " + tag);
        }
        case  132: {
          if ("layout/screen_track_details_0".equals(tag)) {
            // screen_track_details becomes TrackDetailsBinding.
            return new TrackDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_track_details is invalid. Received: " + tag);
        }
        case  133: {
          if ("layout/screen_users_0".equals(tag)) {
            // screen_users becomes UsersBinding.
            return new UsersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_users is invalid. Received: " + tag);
        }
        case  134: {
          if ("layout/screen_valet_without_puk_0".equals(tag)) {
            // screen_valet_without_puk becomes ProgressDialogBindingImpl, a name unrelated to the
            // layout name.
            return new ProgressDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_valet_without_puk is invalid. Received: " + tag);
        }
        case  135: {
          if ("layout/screen_widgets_list_0".equals(tag)) {
            // screen_widgets_list becomes WidgetsListBindingImpl.
            return new WidgetsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_widgets_list is invalid. Received: " + tag);
        }
        case  136: {
          if ("layout/view_dualsim_widget_0".equals(tag)) {
            // view_dualsim_widget becomes MainItemBinding.
            return new MainItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dualsim_widget is invalid. Received: " + tag);
        }
        case  137: {
          if ("layout/view_obd_widget_0".equals(tag)) {
            // view_obd_widget becomes EmptyListEditBindingImpl.
            return new EmptyListEditBindingImpl(component, view);
          }
          // This is the last case. A layout added at index 138 needs its own case here with the
          // same compare, return and throw shape, or it falls out of the switch and gets null.
          throw new IllegalArgumentException("The tag for view_obd_widget is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the lookup gave 0, since every stored index has a case that
    // returns or throws. Null here therefore means the layout id is not in the table.
    return null;
  }

  /**
   * This is the multi-view overload. It reads the table the same way but has no switch: a known
   * layout with an untagged first view throws RuntimeException, and every other input returns
   * null, so no binding is ever produced on this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before anything else, which also guarantees that views[0]
    // below exists.
    if(views == null || views.length == 0) {
      // The caller cannot tell this result apart from the null given for an unknown layout.
      return null;
    }
    // This is the same lookup as in the single-view method, giving 0 for ids not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining elements of views are not read.
      final Object tag = views[0].getTag();
      // This is the same missing-tag rule as in the single-view method, raised with
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns a one-element list holding the androidx base adapters mapper. A new list and a new
   * mapper are built on each call, so a caller that changes the list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class is named by its full package because it has the same simple name as this class,
    // and importing it would clash with this declaration.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
