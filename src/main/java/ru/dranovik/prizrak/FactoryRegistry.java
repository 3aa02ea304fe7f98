/*
 * Resolves a Class to a toothpick Factory through two tables that share integer indices:
 * registerFactories, run once from the constructor, maps fully qualified class names to integers,
 * and createFactory turns each integer into a newly built factory through a switch. getFactory is
 * the entry point and calls findFactory, which looks up clazz.getName(), rejects unknown names and
 * indices of 200 or more, and passes the rest to createFactory. Whenever that chain yields null,
 * getFactory asks the inherited child-registry lookup instead. The two tables stay consistent only
 * because each pairing uses the same integer in both places, so a new type needs a put line and a
 * matching case.
 */
package ru.dranovik.prizrak;

import toothpick.Factory;
import java.util.HashMap;
import java.util.Map;

import ru.dranovik.prizrak.core.LockStateFactory;
import ru.dranovik.prizrak.core.SoundPlayerProvider;
import ru.dranovik.prizrak.core.WidgetMigrationProvider;
import ru.dranovik.prizrak.fingerprint.FingerprintAuthenticatorFactory;
import ru.dranovik.prizrak.fcm.MyFirebaseMessagingServiceFactory;
import ru.dranovik.prizrak.screens.AppActivityFactory;
import ru.dranovik.prizrak.screens.barcode.BarcodeCaptureFragmentFactory;
import ru.dranovik.prizrak.screens.barcode.BarcodeFactory;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentFactory;
import ru.dranovik.prizrak.screens.debug.DebugFragmentFactory;
import ru.dranovik.prizrak.screens.debug.SettingServiceUrlFactory;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceByCodeFragmentFactory;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceFragmentFactory;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceUidFragmentFactory;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectionProblemsInfoFragmentFactory;
import ru.dranovik.prizrak.screens.devices.fragment.DeviceDetailFragmentFactory;
import ru.dranovik.prizrak.screens.devices.fragment.DeviceListFragmentFactory;
import ru.dranovik.prizrak.screens.devices.fragment.GsmCodeFragmentFactory;
import ru.dranovik.prizrak.screens.devices.fragment.ImportDevicesFragmentFactory;
import ru.dranovik.prizrak.screens.device.form.DeviceEditFactory;
import ru.dranovik.prizrak.screens.device.form.DeviceFormFactory;
import ru.dranovik.prizrak.screens.events.fragment.EventsFilterFragmentFactory;
import ru.dranovik.prizrak.screens.events.fragment.EventsFragmentFactory;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.ConfirmCodeFragmentFactory;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.LoginILKfromNilkFactory;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.LoginRegisterFragmentFactory;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.NoDeviceFragmentFactory;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.PrivacyFragmentFactory;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.RegisterILKFragmentFactory;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.RestorePasswordFinishILKFragmentFactory;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.RestorePasswordILKFragmentFactory;
import ru.dranovik.prizrak.screens.auth.model.AuthViewModelFactory;
import ru.dranovik.prizrak.screens.auth.model.CodeConfirmViewModelFactory;
import ru.dranovik.prizrak.screens.auth.model.PasswordChangeViewModelFactory;
import ru.dranovik.prizrak.screens.lk.modify_login.fragment.ModifyLoginFragmentFactory;
import ru.dranovik.prizrak.screens.lk.modify_nickname.fragment.ModifyNicknameFragmentFactory;
import ru.dranovik.prizrak.screens.lk.modify_password.fragment.ModifyPasswordFragmentFactory;
import ru.dranovik.prizrak.screens.lk.profile.fragment.ProfileFragmentFactory;
import ru.dranovik.prizrak.screens.lk.remove.fragment.RemoveILKFragmentFactory;
import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData0Factory;
import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData1Factory;
import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData2Factory;
import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData3Factory;
import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData4Factory;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolderFactory;
import ru.dranovik.prizrak.screens.main.dialogs.PasswordDialogFragmentFactory;
import ru.dranovik.prizrak.screens.main.fragment.MainFragmentFactory;
import ru.dranovik.prizrak.screens.main.fragment.SmsCommandsFragmentFactory;
import ru.dranovik.prizrak.screens.main.fragment.SmsSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.devicestate.DeviceStatusViewModelFactory;
import ru.dranovik.prizrak.screens.devicestate.SimInfoViewModelFactory;
import ru.dranovik.prizrak.screens.map.fragment.MapFragmentFactory;
import ru.dranovik.prizrak.screens.map.fragment.TrackDetailsFragmentFactory;
import ru.dranovik.prizrak.screens.messages.fragment.MessageViewFlashFragmentFactory;
import ru.dranovik.prizrak.screens.messages.fragment.MessageViewFragmentFactory;
import ru.dranovik.prizrak.screens.messages.fragment.MessagesFragmentFactory;
import ru.dranovik.prizrak.screens.messages.model.handler.NewTariffMessage$$Factory;
import ru.dranovik.prizrak.screens.messages.model.handler.StickyMessageHandler$$Factory;
import ru.dranovik.prizrak.screens.messages.model.handler.UndefinedSettingsMessageHandler$$Factory;
import ru.dranovik.prizrak.screens.odbii.fragment.AboutApplicationFragmentFactory;
import ru.dranovik.prizrak.screens.odbii.fragment.ODBIIErrorsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.fragment.SettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.about.fragment.AboutDeviceFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.comfort.ComfortSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchOffSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchOnByTempSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchOnByVoltageSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.comfort.fan.fragment.FanTimeSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.comfort.heater.fragment.HeaterOffSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatDelaySettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatTempSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatTimeSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment.SeasonalComfortSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment.SeasonalComfortSummerSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment.SeasonalComfortWinterSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.common.CommonSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.common.change_access_code.fragment.ChangeAccessCodeFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.common.datetime.fragment.DateSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.common.fuel_tank.fragment.FuelTankSizeSettingsFactory;
import ru.dranovik.prizrak.screens.settings.settings.common.privacy.fragment.PrivacySettingsFactory;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.DualSimPriorityFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.DualSimSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimActionsSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimBalanceSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimNameSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimPhoneSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimRoamingSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.guard.GuardSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment.SensorSensitivitySettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment.SensorsSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.guard.siren.fragment.SirenSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.guard.two_buttons.fragment.TwoButtonsGuardSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.ConnectionLostNotificationsSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.IndividualNotificationSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.NotificationsSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.SelectIndividualNotifyGroupSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.SelectIndividualNotifySettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.SelectUserNotificationsSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.roaming.fragment.RoamingSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.tasks.detail.fragment.TaskScheduleFormFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.tasks.detail.fragment.TaskTimerFormFragmentFactory;
import ru.dranovik.prizrak.screens.settings.settings.tasks.list.fragment.TasksListFragmentProvider;
import ru.dranovik.prizrak.screens.settings.settings.valet.fragment.ValetSettingsFragmentProvider;
import ru.dranovik.prizrak.screens.settings_app.fragment.SettingsAppFragmentFactory;
import ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment.AppPasswordSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment.SetAppPasswordCodeSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings_app.settings_app.data_transfer.fragment.DataTransferSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings_app.settings_app.map.fragment.MapSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings_app.settings_app.other.fragment.SoundSettingsFragmentFactory;
import ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.fragment.WidgetsListFragmentFactory;
import ru.dranovik.prizrak.screens.devicetabs.DeviceTabsFactory;
import ru.dranovik.prizrak.screens.support.SupportFormFragmentFactory;
import ru.dranovik.prizrak.screens.users.fragment.ModifyUserFragmentFactory;
import ru.dranovik.prizrak.screens.users.fragment.ProvideRegistrationCodeFragmentFactory;
import ru.dranovik.prizrak.screens.users.fragment.UsersFragmentFactory;
import ru.dranovik.prizrak.screens.debug.SettingServiceUrlViewModelFactory;
import ru.dranovik.prizrak.screens.device.form.DeviceStateHolderFactory;
import ru.dranovik.prizrak.screens.panel.EventRelayFactory;
import ru.dranovik.prizrak.screens.panel.ScrollListenerRegistryFactory;
import ru.dranovik.prizrak.screens.auth.model.LoadingStateFactory;
import ru.dranovik.prizrak.screens.contact.change.ContactChangeViewModelFactory;
import ru.dranovik.prizrak.screens.profile.edit.ProfileEditViewModelFactory;
import ru.dranovik.prizrak.screens.profile.info.ProfileInfoViewModelFactory;
import ru.dranovik.prizrak.screens.toggle.ToggleViewModelFactory;
import ru.dranovik.prizrak.screens.device.confirm.sim.DeviceSimSelectionFactory;
import ru.dranovik.prizrak.screens.personaldata.PersonalDataViewModelFactory;
import ru.dranovik.prizrak.screens.devicestate.DeviceFlagsViewModelFactory;
import ru.dranovik.prizrak.screens.track.map.TrackingRequirementsFactory;
import ru.dranovik.prizrak.screens.map.MapKitHelperFactory;
import ru.dranovik.prizrak.screens.messages.MessageViewModelFactory;
import ru.dranovik.prizrak.screens.odbii.model.DeviceStateViewModelFactory;
import ru.dranovik.prizrak.screens.settingsmenu.SettingsMenuBuilderFactory;
import ru.dranovik.prizrak.screens.settingsvm.DeviceSettingsViewModelFactory;
import ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchModeSettingsFactory;
import ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchStartConditionsSettingsFactory;
import ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchStartVoltageSettingsFactory;
import ru.dranovik.prizrak.screens.settings.settings.comfort.fan.model.FanTimerSettingsFactory;
import ru.dranovik.prizrak.screens.settings.settings.comfort.heater.model.HeaterSettingsFactory;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay.PreHeaterDelayFirstFactory;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay.PreHeaterDelaySecondFactory;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay.PreHeaterDelayThirdFactory;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.SeasonComfortModeViewModelFactory;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.ComfortSettingsViewModelFactory;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.ClimateSettingsViewModelFactory;
import ru.dranovik.prizrak.screens.settings.settings.common.change_access_code.model.AccessCodeFormFactory;
import ru.dranovik.prizrak.screens.settings.settings.common.datetime.model.DateTimeFormFactory;
import ru.dranovik.prizrak.screens.settings.settings.common.fuel_tank.model.FuelTankFormFactory;
import ru.dranovik.prizrak.screens.settings.settings.common.privacy.model.PrivacySettingsViewModelFactory;
import ru.dranovik.prizrak.screens.settings.device.state.DeviceSettingsSnapshotFactory;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SettingOptionViewModelFactory;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SettingToggleViewModelFactory;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModelFactory;
import ru.dranovik.prizrak.screens.settings.settings.guard.sensitivity.model.SensorSensitivityStateFactory;
import ru.dranovik.prizrak.screens.settings.model.CarAlarmSettingsFactory;
import ru.dranovik.prizrak.screens.settings.settings.guard.switcher.model.ObservableSwitchStateFactory;
import ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel.AlertSettingsViewModelFactory;
import ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel.NotificationSettingsViewModelFactory;
import ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel.ProfileSettingsViewModelFactory;
import ru.dranovik.prizrak.screens.settings.sim.SimSettingsFactory;
import ru.dranovik.prizrak.screens.settings.task.edit.TaskSettingsFactory;
import ru.dranovik.prizrak.screens.settings.task.edit.TimerTaskSettingsFactory;
import ru.dranovik.prizrak.screens.tasks.model.TaskStatusViewModelFactory;
import ru.dranovik.prizrak.screens.settings_app.menu.SettingsMenuFactory;
import ru.dranovik.prizrak.screens.settings_app.settings_app.security.items.SecurityTogglesFactory;
import ru.dranovik.prizrak.screens.settings_app.settings_app.sim.items.SimStateItemFactory;
import ru.dranovik.prizrak.screens.settings_app.settings_app.toggle.items.CheckableItemFactory;
import ru.dranovik.prizrak.screens.devicetabs.TabListBuilderFactory;
import ru.dranovik.prizrak.screens.useraccess.UserAccessViewModelFactory;
import ru.dranovik.prizrak.screens.useraccess.UserInfoViewModelFactory;
import ru.dranovik.prizrak.screens.useraccess.AccessDurationViewModelFactory;
import ru.dranovik.prizrak.screens.settings.settings.guard.toggle.model.SensorToggleStateFactory;
import ru.dranovik.prizrak.screens.settings.model.ToggleSettingsFactory;

/**
 * Maps class names to the factories that create them.
 */
public final class FactoryRegistry extends toothpick.registries.factory.AbstractFactoryRegistry {

  /**
   * Keys are binary class names exactly as Class.getName() returns them, so package, spelling and
   * case must match character for character. Values are switch labels in createFactory, not
   * positions in a list. They rise by one per entry but skip 58, 66, 67, 71 and 179, and no value
   * is used twice. In the shown code only registerFactories writes this map and only findFactory
   * reads it.
   */
  private final Map<String, Integer> indexByClassName = new HashMap<>();

  /**
   * The table is filled before the constructor returns, so the first getFactory call already sees
   * every entry. If the map were left empty, every lookup would miss and go straight to the child
   * registries.
   */
  public FactoryRegistry() {
    // This is the only call to registerFactories in the shown code. The map is therefore populated
    // once per registry instance and not rebuilt on later lookups.
    registerFactories();
  }

  /**
   * Lookup entry point. The local table is tried first. A class with no entry, or one whose index
   * has no factory here, goes to the inherited getFactoryInChildrenRegistries(clazz), so a missing or misspelled name takes
   * that path instead of throwing.
   */
  @Override public <T> Factory<T> getFactory(Class<T> clazz) {
    // Among the indices the map actually holds, every one has a case in createFactory and all are
    // below 200. So in practice a null here means only that the class name was never registered.
    Factory<T> factory = findFactory(clazz);
    // The children are consulted only on a local miss. A class registered here and also in a child
    // registry always gets this registry's factory, and the child's entry is never reached for it.
    if (factory == null) {
      // This inherited AbstractFactoryRegistry method searches the child registries attached to
      // this one. Its behaviour when none of them knows the class is defined by toothpick, not
      // here.
      factory = getFactoryInChildrenRegistries(clazz);
    }
    // The result is either a freshly built local factory or whatever the child lookup produced
    // after a local miss.
    return factory;
  }

  /**
   * Returns null instead of throwing so that getFactory can fall back.
   */
  private <T> Factory<T> findFactory(Class<T> clazz) {
    // Lookup goes by the name string, not the Class object. Two distinct Class objects with the
    // same name, for example from different class loaders, reach the same entry. clazz itself must
    // be non-null, since getName is called on it directly.
    Integer index = indexByClassName.get(clazz.getName());
    // HashMap.get gives null for any name that was never put. That covers classes outside the
    // registered set and names whose spelling differs from the stored key in any character.
    if (index == null) {
      return null;
    } else if (index / 200 != 0) {
      // only indices below 200 are served by this registry
      return null;
    }
    // Example: "ru.dranovik.prizrak.screens.debug.DebugFragment" maps to 6, and 6 / 200 = 0 passes
    // the check, giving a new DebugFragmentFactory. Integer division truncates, so 0..199 pass and
    // 200 gives 1 and is rejected. Indices 182..199 pass the check but reach the default case and
    // also return null.
    return createFactory(index);
  }

  /**
   * The cast is unchecked because the switch returns factories for many unrelated product types
   * while the method promises Factory<T>. It holds only because findFactory passes the index
   * stored under T's own class name. Passing an index that belongs to another class would compile
   * and return without error, and the mismatch would surface later where the product is used as T.
   */
  @SuppressWarnings("unchecked")
  private <T> Factory<T> createFactory(int index) {
    // No factory is cached, so each call constructs a new factory object even for the same index.
    // The labels follow the numbering in registerFactories. Each registered value has exactly one
    // case, and 58, 66, 67, 71 and 179 have neither a map entry nor a case.
    switch (index) {
      // Index 0 is stored under the class name ru.dranovik.prizrak.App but is built by
      // AppInjector. AppInjector has no import, so it resolves from this same package. The pairing
      // comes only from the shared index, not from the names.
      case 0: return (Factory<T>) new AppInjector();
      case 1: return (Factory<T>) new MyFirebaseMessagingServiceFactory();
      case 2: return (Factory<T>) new AppActivityFactory();
      // The key for index 3 names BarcodeHolder while the factory here is BarcodeFactory. As with
      // index 0, the key's class and the factory's name need not share a stem, and only the
      // integer links them.
      case 3: return (Factory<T>) new BarcodeFactory();
      case 4: return (Factory<T>) new BarcodeCaptureFragmentFactory();
      case 5: return (Factory<T>) new BaseFragmentFactory();
      case 6: return (Factory<T>) new DebugFragmentFactory();
      // Index 7 is keyed by SettingServiceUrlFragment, and index 8 by its view model. Renaming
      // either class changes its getName() value, so its key string must be updated by hand, or
      // lookups for it will miss and go to the child registries.
      case 7: return (Factory<T>) new SettingServiceUrlFactory();
      case 8: return (Factory<T>) new SettingServiceUrlViewModelFactory();
      case 9: return (Factory<T>) new ConnectDeviceByCodeFragmentFactory();
      case 10: return (Factory<T>) new ConnectDeviceFragmentFactory();
      case 11: return (Factory<T>) new ConnectDeviceUidFragmentFactory();
      case 12: return (Factory<T>) new ConnectionProblemsInfoFragmentFactory();
      case 13: return (Factory<T>) new DeviceDetailFragmentFactory();
      case 14: return (Factory<T>) new DeviceListFragmentFactory();
      case 15: return (Factory<T>) new GsmCodeFragmentFactory();
      case 16: return (Factory<T>) new ImportDevicesFragmentFactory();
      // Indices 17 and 18 are keyed by DeviceFormViewModel and DeviceEditViewModel, but their
      // factories drop the ViewModel suffix. Index 19 keeps the full name. Reading the switch
      // alone does not reveal which class an index builds, so check the put line with the same
      // number.
      case 17: return (Factory<T>) new DeviceFormFactory();
      case 18: return (Factory<T>) new DeviceEditFactory();
      case 19: return (Factory<T>) new DeviceStateHolderFactory();
      case 20: return (Factory<T>) new EventsFilterFragmentFactory();
      case 21: return (Factory<T>) new EventsFragmentFactory();
      case 22: return (Factory<T>) new EventRelayFactory();
      case 23: return (Factory<T>) new ScrollListenerRegistryFactory();
      case 24: return (Factory<T>) new ConfirmCodeFragmentFactory();
      // Index 25 is keyed by LoginILKfromNilkFragment, and its factory omits the Fragment part.
      // The rest of the block from 24 to 31 pairs each fragment key with a factory of the same
      // stem.
      case 25: return (Factory<T>) new LoginILKfromNilkFactory();
      case 26: return (Factory<T>) new LoginRegisterFragmentFactory();
      case 27: return (Factory<T>) new NoDeviceFragmentFactory();
      case 28: return (Factory<T>) new PrivacyFragmentFactory();
      case 29: return (Factory<T>) new RegisterILKFragmentFactory();
      case 30: return (Factory<T>) new RestorePasswordFinishILKFragmentFactory();
      case 31: return (Factory<T>) new RestorePasswordILKFragmentFactory();
      // Indices 32 to 35 all come from the auth.model package. Index 34 is this package's
      // PasswordChangeViewModel, which has the same simple name as the class at index 41.
      case 32: return (Factory<T>) new AuthViewModelFactory();
      case 33: return (Factory<T>) new LoadingStateFactory();
      case 34: return (Factory<T>) new PasswordChangeViewModelFactory();
      case 35: return (Factory<T>) new CodeConfirmViewModelFactory();
      case 36: return (Factory<T>) new ModifyLoginFragmentFactory();
      case 37: return (Factory<T>) new ContactChangeViewModelFactory();
      case 38: return (Factory<T>) new ModifyNicknameFragmentFactory();
      case 39: return (Factory<T>) new ProfileEditViewModelFactory();
      case 40: return (Factory<T>) new ModifyPasswordFragmentFactory();
      // The fully qualified name is needed here because the simple name
      // PasswordChangeViewModelFactory is already imported from the auth.model package for index
      // 34. Java allows only one single-type import per simple name, so this second factory from
      // the password.change package has to be written out in full.
      case 41: return (Factory<T>) new ru.dranovik.prizrak.screens.password.change.PasswordChangeViewModelFactory();
      case 42: return (Factory<T>) new ProfileFragmentFactory();
      case 43: return (Factory<T>) new ProfileInfoViewModelFactory();
      case 44: return (Factory<T>) new RemoveILKFragmentFactory();
      case 45: return (Factory<T>) new ToggleViewModelFactory();
      // Indices 46 to 50 are keyed by SimPersonalData0Fragment through SimPersonalData4Fragment.
      // Their factories drop the Fragment suffix but keep the digit, so each step number maps to
      // the factory with the same digit.
      case 46: return (Factory<T>) new SimPersonalData0Factory();
      case 47: return (Factory<T>) new SimPersonalData1Factory();
      case 48: return (Factory<T>) new SimPersonalData2Factory();
      case 49: return (Factory<T>) new SimPersonalData3Factory();
      case 50: return (Factory<T>) new SimPersonalData4Factory();
      case 51: return (Factory<T>) new DeviceSimSelectionFactory();
      case 52: return (Factory<T>) new PersonalDataViewModelFactory();
      case 53: return (Factory<T>) new DevicesConnectionStateHolderFactory();
      case 54: return (Factory<T>) new PasswordDialogFragmentFactory();
      case 55: return (Factory<T>) new MainFragmentFactory();
      case 56: return (Factory<T>) new SmsCommandsFragmentFactory();
      case 57: return (Factory<T>) new SmsSettingsFragmentFactory();
      // Index 58 is skipped, so this case follows 57 directly. A future entry at 58 would need
      // both a put line and a case here. Without the case it would resolve to null and go to the
      // child registries.
      case 59: return (Factory<T>) new DeviceStatusViewModelFactory();
      case 60: return (Factory<T>) new DeviceFlagsViewModelFactory();
      case 61: return (Factory<T>) new SimInfoViewModelFactory();
      case 62: return (Factory<T>) new MapFragmentFactory();
      case 63: return (Factory<T>) new TrackDetailsFragmentFactory();
      // Indices 66 and 67 are skipped after this group, so the next case is 68. An entry
      // registered with either value today would fall through to the default branch.
      case 64: return (Factory<T>) new TrackingRequirementsFactory();
      case 65: return (Factory<T>) new MapKitHelperFactory();
      case 68: return (Factory<T>) new MessageViewFlashFragmentFactory();
      case 69: return (Factory<T>) new MessageViewFragmentFactory();
      case 70: return (Factory<T>) new MessagesFragmentFactory();
      // These three factories use a double-dollar naming form, unlike the others in the switch.
      // They are imported like ordinary classes, and their keys in registerFactories use the plain
      // class names without that suffix. Index 71 is skipped before this group.
      case 72: return (Factory<T>) new NewTariffMessage$$Factory();
      case 73: return (Factory<T>) new StickyMessageHandler$$Factory();
      case 74: return (Factory<T>) new UndefinedSettingsMessageHandler$$Factory();
      // Index 75 is keyed by MessageViewModel in the messages package, not in its fragment
      // subpackage. Indices 76 to 78 then switch to the odbii package, so the numbering follows
      // registration order rather than package.
      case 75: return (Factory<T>) new MessageViewModelFactory();
      case 76: return (Factory<T>) new AboutApplicationFragmentFactory();
      case 77: return (Factory<T>) new ODBIIErrorsFragmentFactory();
      case 78: return (Factory<T>) new DeviceStateViewModelFactory();
      case 79: return (Factory<T>) new SettingsFragmentFactory();
      case 80: return (Factory<T>) new SettingsMenuBuilderFactory();
      case 81: return (Factory<T>) new AboutDeviceFragmentFactory();
      case 82: return (Factory<T>) new DeviceSettingsViewModelFactory();
      case 83: return (Factory<T>) new ComfortSettingsFragmentFactory();
      case 84: return (Factory<T>) new AutolaunchOffSettingsFragmentFactory();
      case 85: return (Factory<T>) new AutolaunchOnByTempSettingsFragmentFactory();
      case 86: return (Factory<T>) new AutolaunchOnByVoltageSettingsFragmentFactory();
      case 87: return (Factory<T>) new AutolaunchSettingsFragmentFactory();
      // Indices 88 to 90 are keyed by classes in the comfort.launch.model package, while the
      // fragments at 84 to 87 live in comfort.autolaunch.fragment. Both groups sit in one
      // contiguous range here.
      case 88: return (Factory<T>) new AutolaunchModeSettingsFactory();
      case 89: return (Factory<T>) new AutolaunchStartConditionsSettingsFactory();
      case 90: return (Factory<T>) new AutolaunchStartVoltageSettingsFactory();
      case 91: return (Factory<T>) new FanTimeSettingsFragmentFactory();
      case 92: return (Factory<T>) new FanTimerSettingsFactory();
      case 93: return (Factory<T>) new HeaterOffSettingsFragmentFactory();
      case 94: return (Factory<T>) new HeaterSettingsFactory();
      case 95: return (Factory<T>) new PreheatDelaySettingsFragmentFactory();
      case 96: return (Factory<T>) new PreheatSettingsFragmentFactory();
      case 97: return (Factory<T>) new PreheatTempSettingsFragmentFactory();
      case 98: return (Factory<T>) new PreheatTimeSettingsFragmentFactory();
      // Indices 99 to 101 build three separate factories for the first, second and third delay
      // classes. Each key is a distinct class, so each gets its own factory and none is shared.
      case 99: return (Factory<T>) new PreHeaterDelayFirstFactory();
      case 100: return (Factory<T>) new PreHeaterDelaySecondFactory();
      case 101: return (Factory<T>) new PreHeaterDelayThirdFactory();
      case 102: return (Factory<T>) new SeasonalComfortSettingsFragmentFactory();
      case 103: return (Factory<T>) new SeasonalComfortSummerSettingsFragmentFactory();
      case 104: return (Factory<T>) new SeasonalComfortWinterSettingsFragmentFactory();
      case 105: return (Factory<T>) new SeasonComfortModeViewModelFactory();
      case 106: return (Factory<T>) new ComfortSettingsViewModelFactory();
      case 107: return (Factory<T>) new ClimateSettingsViewModelFactory();
      case 108: return (Factory<T>) new CommonSettingsFragmentFactory();
      case 109: return (Factory<T>) new ChangeAccessCodeFragmentFactory();
      case 110: return (Factory<T>) new AccessCodeFormFactory();
      case 111: return (Factory<T>) new DateSettingsFragmentFactory();
      case 112: return (Factory<T>) new DateTimeFormFactory();
      // Index 113 is keyed by FuelTankSizeSettingsFragment, and index 115 by
      // PrivacySettingsFragment. Their factories drop the Fragment part of the name, while the
      // form and view model entries at 114 and 116 keep full stems.
      case 113: return (Factory<T>) new FuelTankSizeSettingsFactory();
      case 114: return (Factory<T>) new FuelTankFormFactory();
      case 115: return (Factory<T>) new PrivacySettingsFactory();
      case 116: return (Factory<T>) new PrivacySettingsViewModelFactory();
      // Index 117 is keyed by a class spelled DualSimPriotitySettingsFragment, and the factory
      // here is DualSimPriorityFragmentFactory. The lookup works only with the key's exact
      // spelling, because getName() must equal the stored string.
      case 117: return (Factory<T>) new DualSimPriorityFragmentFactory();
      case 118: return (Factory<T>) new DualSimSettingsFragmentFactory();
      case 119: return (Factory<T>) new SimActionsSettingsFragmentFactory();
      case 120: return (Factory<T>) new SimBalanceSettingsFragmentFactory();
      case 121: return (Factory<T>) new SimNameSettingsFragmentFactory();
      case 122: return (Factory<T>) new SimPhoneSettingsFragmentFactory();
      case 123: return (Factory<T>) new SimRoamingSettingsFragmentFactory();
      case 124: return (Factory<T>) new SimSettingsFragmentFactory();
      case 125: return (Factory<T>) new DeviceSettingsSnapshotFactory();
      case 126: return (Factory<T>) new SettingOptionViewModelFactory();
      // Indices 125 to 128 come from the settings.device.state and settings.detail.device.sim
      // packages and sit between the dual SIM fragments and the guard fragments. The numbering
      // again follows registration order, not package.
      case 127: return (Factory<T>) new SettingToggleViewModelFactory();
      case 128: return (Factory<T>) new SimSettingsViewModelFactory();
      case 129: return (Factory<T>) new GuardSettingsFragmentFactory();
      case 130: return (Factory<T>) new SensorSensitivitySettingsFragmentFactory();
      case 131: return (Factory<T>) new SensorsSettingsFragmentFactory();
      case 132: return (Factory<T>) new SensorSensitivityStateFactory();
      case 133: return (Factory<T>) new SirenSettingsFragmentFactory();
      case 134: return (Factory<T>) new CarAlarmSettingsFactory();
      case 135: return (Factory<T>) new TwoButtonsGuardSettingsFragmentFactory();
      case 136: return (Factory<T>) new ObservableSwitchStateFactory();
      case 137: return (Factory<T>) new ConnectionLostNotificationsSettingsFragmentFactory();
      case 138: return (Factory<T>) new IndividualNotificationSettingsFragmentFactory();
      case 139: return (Factory<T>) new NotificationsSettingsFragmentFactory();
      case 140: return (Factory<T>) new SelectIndividualNotifyGroupSettingsFragmentFactory();
      case 141: return (Factory<T>) new SelectIndividualNotifySettingsFragmentFactory();
      case 142: return (Factory<T>) new SelectUserNotificationsSettingsFragmentFactory();
      case 143: return (Factory<T>) new AlertSettingsViewModelFactory();
      case 144: return (Factory<T>) new NotificationSettingsViewModelFactory();
      case 145: return (Factory<T>) new ProfileSettingsViewModelFactory();
      case 146: return (Factory<T>) new RoamingSettingsFragmentFactory();
      case 147: return (Factory<T>) new SimSettingsFactory();
      case 148: return (Factory<T>) new TaskScheduleFormFragmentFactory();
      case 149: return (Factory<T>) new TaskTimerFormFragmentFactory();
      case 150: return (Factory<T>) new TaskSettingsFactory();
      case 151: return (Factory<T>) new TimerTaskSettingsFactory();
      // Indices 152 and 154 are built by classes named Provider rather than Factory. The cast to
      // Factory<T> still compiles, so both are used as toothpick factories here.
      case 152: return (Factory<T>) new TasksListFragmentProvider();
      case 153: return (Factory<T>) new TaskStatusViewModelFactory();
      case 154: return (Factory<T>) new ValetSettingsFragmentProvider();
      case 155: return (Factory<T>) new SettingsAppFragmentFactory();
      case 156: return (Factory<T>) new SettingsMenuFactory();
      case 157: return (Factory<T>) new AppPasswordSettingsFragmentFactory();
      case 158: return (Factory<T>) new SetAppPasswordCodeSettingsFragmentFactory();
      case 159: return (Factory<T>) new SecurityTogglesFactory();
      case 160: return (Factory<T>) new DataTransferSettingsFragmentFactory();
      case 161: return (Factory<T>) new SimStateItemFactory();
      case 162: return (Factory<T>) new MapSettingsFragmentFactory();
      case 163: return (Factory<T>) new SoundSettingsFragmentFactory();
      case 164: return (Factory<T>) new CheckableItemFactory();
      case 165: return (Factory<T>) new WidgetsListFragmentFactory();
      case 166: return (Factory<T>) new TabListBuilderFactory();
      // Index 167 is keyed by devicetabs.TabAvailability but built by DeviceTabsFactory. Index
      // 166, TabListBuilder, pairs with TabListBuilderFactory. Which class a factory serves is set
      // only by the index in the put line.
      case 167: return (Factory<T>) new DeviceTabsFactory();
      case 168: return (Factory<T>) new SupportFormFragmentFactory();
      case 169: return (Factory<T>) new ModifyUserFragmentFactory();
      case 170: return (Factory<T>) new ProvideRegistrationCodeFragmentFactory();
      case 171: return (Factory<T>) new UsersFragmentFactory();
      case 172: return (Factory<T>) new UserAccessViewModelFactory();
      case 173: return (Factory<T>) new UserInfoViewModelFactory();
      case 174: return (Factory<T>) new AccessDurationViewModelFactory();
      // Indices 175 to 178 are keyed by classes in the core and fingerprint packages. For example,
      // index 175 maps ru.dranovik.prizrak.core.LockState to 175, and 175 / 200 = 0, so
      // findFactory reaches this case.
      case 175: return (Factory<T>) new LockStateFactory();
      // Indices 176 and 177 are keyed by SoundPlayer and WidgetMigration but built by classes
      // named with a Provider suffix, as at 152 and 154.
      case 176: return (Factory<T>) new SoundPlayerProvider();
      case 177: return (Factory<T>) new WidgetMigrationProvider();
      // Index 178 is keyed by FingerprintManagerAuthenticator and built by
      // FingerprintAuthenticatorFactory. Index 179 follows with neither a key nor a case.
      case 178: return (Factory<T>) new FingerprintAuthenticatorFactory();
      // Index 180 resumes after the gap at 179. For example, SensorToggleState maps to 180, and
      // 180 / 200 = 0 passes the range check, so this case runs.
      case 180: return (Factory<T>) new SensorToggleStateFactory();
      // Index 181 is the highest label in the switch and the highest value in the map. Values from
      // 182 up to 199 would pass findFactory's range check but land in the default branch.
      case 181: return (Factory<T>) new ToggleSettingsFactory();
      // The registered indices 0..179 all have a case. Any other index ends here, and getFactory then uses
      // the fallback.
      default: return null;
    }
  }

  /**
   * Must run before any lookup, which the constructor guarantees. HashMap.put replaces the value
   * on a repeated key, so if a name were added twice only the later index would be kept. Adding a
   * type takes a key here and a case with the same integer in createFactory. An entry whose index
   * has no case returns null and goes to the child registries, and an index of 200 or more is
   * refused by findFactory whatever the switch holds.
   */
  private void registerFactories() {
    // The key here is App, while case 0 builds AppInjector. For example, a request for App's Class
    // object reads 0 from this map, passes 0 / 200 = 0, and gets a new AppInjector.
    indexByClassName.put("ru.dranovik.prizrak.App", 0);
    indexByClassName.put("ru.dranovik.prizrak.fcm.MyFirebaseMessagingService", 1);
    indexByClassName.put("ru.dranovik.prizrak.screens.AppActivity", 2);
    // Index 3 stores BarcodeHolder, and index 4 the capture fragment. Keys are plain strings with
    // no compile-time link to the classes, so renaming or moving a class does not update them.
    indexByClassName.put("ru.dranovik.prizrak.screens.barcode.BarcodeHolder", 3);
    indexByClassName.put("ru.dranovik.prizrak.screens.barcode.BarcodeCaptureFragment", 4);
    indexByClassName.put("ru.dranovik.prizrak.screens.base.fragment.BaseFragment", 5);
    indexByClassName.put("ru.dranovik.prizrak.screens.debug.DebugFragment", 6);
    // The debug package contributes indices 6 to 8, pairing a fragment, a settings fragment and a
    // view model with their factories.
    indexByClassName.put("ru.dranovik.prizrak.screens.debug.SettingServiceUrlFragment", 7);
    indexByClassName.put("ru.dranovik.prizrak.screens.debug.SettingServiceUrlViewModel", 8);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceByCodeFragment", 9);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceFragment", 10);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceUidFragment", 11);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.fragment.ConnectionProblemsInfoFragment", 12);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.fragment.DeviceDetailFragment", 13);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.fragment.DeviceListFragment", 14);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.fragment.GsmCodeFragment", 15);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.fragment.ImportDevicesFragment", 16);
    // Indices 17 to 19 are keyed by classes in device.form, while 9 to 16 are in the
    // devices.fragment package. The two package names differ by one letter, and the key strings
    // must keep that difference.
    indexByClassName.put("ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel", 17);
    indexByClassName.put("ru.dranovik.prizrak.screens.device.form.DeviceEditViewModel", 18);
    indexByClassName.put("ru.dranovik.prizrak.screens.device.form.DeviceStateHolder", 19);
    indexByClassName.put("ru.dranovik.prizrak.screens.events.fragment.EventsFilterFragment", 20);
    indexByClassName.put("ru.dranovik.prizrak.screens.events.fragment.EventsFragment", 21);
    indexByClassName.put("ru.dranovik.prizrak.screens.panel.EventRelay", 22);
    indexByClassName.put("ru.dranovik.prizrak.screens.panel.ScrollListenerRegistry", 23);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.login_register.fragment.ConfirmCodeFragment", 24);
    // The key ends in LoginILKfromNilkFragment, but the factory at case 25 omits Fragment. Lookups
    // use this longer string.
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.login_register.fragment.LoginILKfromNilkFragment", 25);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.login_register.fragment.LoginRegisterFragment", 26);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.login_register.fragment.NoDeviceFragment", 27);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.login_register.fragment.PrivacyFragment", 28);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.login_register.fragment.RegisterILKFragment", 29);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.login_register.fragment.RestorePasswordFinishILKFragment", 30);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.login_register.fragment.RestorePasswordILKFragment", 31);
    indexByClassName.put("ru.dranovik.prizrak.screens.auth.model.AuthViewModel", 32);
    indexByClassName.put("ru.dranovik.prizrak.screens.auth.model.LoadingState", 33);
    // Indices 34 and 41 hold two different PasswordChangeViewModel classes whose simple names
    // match. Because keys are fully qualified names, the two entries stay distinct in the map.
    indexByClassName.put("ru.dranovik.prizrak.screens.auth.model.PasswordChangeViewModel", 34);
    indexByClassName.put("ru.dranovik.prizrak.screens.auth.model.CodeConfirmViewModel", 35);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.modify_login.fragment.ModifyLoginFragment", 36);
    indexByClassName.put("ru.dranovik.prizrak.screens.contact.change.ContactChangeViewModel", 37);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.modify_nickname.fragment.ModifyNicknameFragment", 38);
    indexByClassName.put("ru.dranovik.prizrak.screens.profile.edit.ProfileEditViewModel", 39);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.modify_password.fragment.ModifyPasswordFragment", 40);
    indexByClassName.put("ru.dranovik.prizrak.screens.password.change.PasswordChangeViewModel", 41);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.profile.fragment.ProfileFragment", 42);
    indexByClassName.put("ru.dranovik.prizrak.screens.profile.info.ProfileInfoViewModel", 43);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.remove.fragment.RemoveILKFragment", 44);
    indexByClassName.put("ru.dranovik.prizrak.screens.toggle.ToggleViewModel", 45);
    // These five keys differ only in the digit after SimPersonalData. A typo in one digit would
    // silently point that class at a neighbouring step's factory.
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData0Fragment", 46);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData1Fragment", 47);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData2Fragment", 48);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData3Fragment", 49);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData4Fragment", 50);
    indexByClassName.put("ru.dranovik.prizrak.screens.device.confirm.sim.DeviceSimSelection", 51);
    indexByClassName.put("ru.dranovik.prizrak.screens.personaldata.PersonalDataViewModel", 52);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder", 53);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.dialogs.PasswordDialogFragment", 54);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.fragment.MainFragment", 55);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.fragment.SmsCommandsFragment", 56);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.fragment.SmsSettingsFragment", 57);
    // Index 58 is not put, so 57 is followed by 59. findFactory never produces 58 because no key
    // maps to it.
    indexByClassName.put("ru.dranovik.prizrak.screens.devicestate.DeviceStatusViewModel", 59);
    indexByClassName.put("ru.dranovik.prizrak.screens.devicestate.DeviceFlagsViewModel", 60);
    indexByClassName.put("ru.dranovik.prizrak.screens.devicestate.SimInfoViewModel", 61);
    indexByClassName.put("ru.dranovik.prizrak.screens.map.fragment.MapFragment", 62);
    indexByClassName.put("ru.dranovik.prizrak.screens.map.fragment.TrackDetailsFragment", 63);
    indexByClassName.put("ru.dranovik.prizrak.screens.track.map.TrackingRequirements", 64);
    indexByClassName.put("ru.dranovik.prizrak.screens.map.MapKitHelper", 65);
    // Indices 66, 67 and 71 are also absent from this table, matching their absence from the
    // switch. Lookups can only produce the values written here.
    indexByClassName.put("ru.dranovik.prizrak.screens.messages.fragment.MessageViewFlashFragment", 68);
    indexByClassName.put("ru.dranovik.prizrak.screens.messages.fragment.MessageViewFragment", 69);
    indexByClassName.put("ru.dranovik.prizrak.screens.messages.fragment.MessagesFragment", 70);
    // These three keys are the plain handler class names. The matching cases 72 to 74 build the
    // double-dollar-named factories.
    indexByClassName.put("ru.dranovik.prizrak.screens.messages.model.handler.NewTariffMessage", 72);
    indexByClassName.put("ru.dranovik.prizrak.screens.messages.model.handler.StickyMessageHandler", 73);
    indexByClassName.put("ru.dranovik.prizrak.screens.messages.model.handler.UndefinedSettingsMessageHandler", 74);
    indexByClassName.put("ru.dranovik.prizrak.screens.messages.MessageViewModel", 75);
    indexByClassName.put("ru.dranovik.prizrak.screens.odbii.fragment.AboutApplicationFragment", 76);
    indexByClassName.put("ru.dranovik.prizrak.screens.odbii.fragment.ODBIIErrorsFragment", 77);
    indexByClassName.put("ru.dranovik.prizrak.screens.odbii.model.DeviceStateViewModel", 78);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.fragment.SettingsFragment", 79);
    indexByClassName.put("ru.dranovik.prizrak.screens.settingsmenu.SettingsMenuBuilder", 80);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.about.fragment.AboutDeviceFragment", 81);
    indexByClassName.put("ru.dranovik.prizrak.screens.settingsvm.DeviceSettingsViewModel", 82);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.comfort.ComfortSettingsFragment", 83);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchOffSettingsFragment", 84);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchOnByTempSettingsFragment", 85);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchOnByVoltageSettingsFragment", 86);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchSettingsFragment", 87);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchModeSettings", 88);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchStartConditionsSettings", 89);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchStartVoltageSettings", 90);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.comfort.fan.fragment.FanTimeSettingsFragment", 91);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.comfort.fan.model.FanTimerSettings", 92);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.comfort.heater.fragment.HeaterOffSettingsFragment", 93);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.comfort.heater.model.HeaterSettings", 94);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatDelaySettingsFragment", 95);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatSettingsFragment", 96);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatTempSettingsFragment", 97);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatTimeSettingsFragment", 98);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay.PreHeaterDelayFirst", 99);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay.PreHeaterDelaySecond", 100);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay.PreHeaterDelayThird", 101);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment.SeasonalComfortSettingsFragment", 102);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment.SeasonalComfortSummerSettingsFragment", 103);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment.SeasonalComfortWinterSettingsFragment", 104);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.SeasonComfortModeViewModel", 105);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.ComfortSettingsViewModel", 106);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.ClimateSettingsViewModel", 107);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.common.CommonSettingsFragment", 108);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.common.change_access_code.fragment.ChangeAccessCodeFragment", 109);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.common.change_access_code.model.AccessCodeForm", 110);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.common.datetime.fragment.DateSettingsFragment", 111);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.common.datetime.model.DateTimeForm", 112);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.common.fuel_tank.fragment.FuelTankSizeSettingsFragment", 113);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.common.fuel_tank.model.FuelTankForm", 114);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.common.privacy.fragment.PrivacySettingsFragment", 115);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.common.privacy.model.PrivacySettingsViewModel", 116);
    // The key keeps the spelling DualSimPriotitySettingsFragment. Any class whose getName()
    // differs, even by one letter, misses this entry and goes to the child registries.
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.DualSimPriotitySettingsFragment", 117);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.DualSimSettingsFragment", 118);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimActionsSettingsFragment", 119);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimBalanceSettingsFragment", 120);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimNameSettingsFragment", 121);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimPhoneSettingsFragment", 122);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimRoamingSettingsFragment", 123);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimSettingsFragment", 124);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.device.state.DeviceSettingsSnapshot", 125);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.detail.device.sim.SettingOptionViewModel", 126);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.detail.device.sim.SettingToggleViewModel", 127);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel", 128);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.guard.GuardSettingsFragment", 129);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment.SensorSensitivitySettingsFragment", 130);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment.SensorsSettingsFragment", 131);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.guard.sensitivity.model.SensorSensitivityState", 132);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.guard.siren.fragment.SirenSettingsFragment", 133);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.model.CarAlarmSettings", 134);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.guard.two_buttons.fragment.TwoButtonsGuardSettingsFragment", 135);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.guard.switcher.model.ObservableSwitchState", 136);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.ConnectionLostNotificationsSettingsFragment", 137);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.IndividualNotificationSettingsFragment", 138);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.NotificationsSettingsFragment", 139);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.SelectIndividualNotifyGroupSettingsFragment", 140);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.SelectIndividualNotifySettingsFragment", 141);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.SelectUserNotificationsSettingsFragment", 142);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel.AlertSettingsViewModel", 143);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel.NotificationSettingsViewModel", 144);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel.ProfileSettingsViewModel", 145);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.roaming.fragment.RoamingSettingsFragment", 146);
    // Indices 147, 150 and 151 are model classes under settings.sim and settings.task.edit. They
    // are interleaved with the fragments at 146, 148 and 149 in the order they were registered.
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.sim.SimSettings", 147);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.tasks.detail.fragment.TaskScheduleFormFragment", 148);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.tasks.detail.fragment.TaskTimerFormFragment", 149);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.task.edit.TaskSettings", 150);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.task.edit.TimerTaskSettings", 151);
    // Indices 152 and 154 are fragments whose cases build Provider-named classes. The map itself
    // does not distinguish providers from factories.
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.tasks.list.fragment.TasksListFragment", 152);
    indexByClassName.put("ru.dranovik.prizrak.screens.tasks.model.TaskStatusViewModel", 153);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.valet.fragment.ValetSettingsFragment", 154);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings_app.fragment.SettingsAppFragment", 155);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings_app.menu.SettingsMenu", 156);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment.AppPasswordSettingsFragment", 157);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment.SetAppPasswordCodeSettingsFragment", 158);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings_app.settings_app.security.items.SecurityToggles", 159);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings_app.settings_app.data_transfer.fragment.DataTransferSettingsFragment", 160);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings_app.settings_app.sim.items.SimStateItem", 161);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings_app.settings_app.map.fragment.MapSettingsFragment", 162);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings_app.settings_app.other.fragment.SoundSettingsFragment", 163);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings_app.settings_app.toggle.items.CheckableItem", 164);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.fragment.WidgetsListFragment", 165);
    indexByClassName.put("ru.dranovik.prizrak.screens.devicetabs.TabListBuilder", 166);
    // TabAvailability is stored at 167, so a request for that class gets a DeviceTabsFactory from
    // the switch.
    indexByClassName.put("ru.dranovik.prizrak.screens.devicetabs.TabAvailability", 167);
    indexByClassName.put("ru.dranovik.prizrak.screens.support.SupportFormFragment", 168);
    indexByClassName.put("ru.dranovik.prizrak.screens.users.fragment.ModifyUserFragment", 169);
    indexByClassName.put("ru.dranovik.prizrak.screens.users.fragment.ProvideRegistrationCodeFragment", 170);
    indexByClassName.put("ru.dranovik.prizrak.screens.users.fragment.UsersFragment", 171);
    indexByClassName.put("ru.dranovik.prizrak.screens.useraccess.UserAccessViewModel", 172);
    indexByClassName.put("ru.dranovik.prizrak.screens.useraccess.UserInfoViewModel", 173);
    indexByClassName.put("ru.dranovik.prizrak.screens.useraccess.AccessDurationViewModel", 174);
    // Indices 175 to 178 are the last contiguous run. Index 179 is skipped, and the table ends
    // with two entries at 180 and 181.
    indexByClassName.put("ru.dranovik.prizrak.core.LockState", 175);
    indexByClassName.put("ru.dranovik.prizrak.core.SoundPlayer", 176);
    indexByClassName.put("ru.dranovik.prizrak.core.WidgetMigration", 177);
    indexByClassName.put("ru.dranovik.prizrak.fingerprint.FingerprintManagerAuthenticator", 178);
    // Index 180 is the first value after the gap at 179. Both it and 181 have cases, so every
    // value in this table resolves to a factory.
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.settings.guard.toggle.model.SensorToggleState", 180);
    // Index 181 is the largest value stored. Every value in the map is therefore below 200, so
    // findFactory's range check never rejects a registered entry.
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.model.ToggleSettings", 181);
  }
}
