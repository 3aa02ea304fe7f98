/*
 * Maps a Class to a newly built Toothpick MemberInjector for 105 named classes in the
 * ru.dranovik.prizrak packages. The constructor fills classIds with fully qualified class names,
 * each tied to one id from 0 to 104. On each request, getMemberInjector passes the class to
 * createRegistered, which looks up its getName() string, applies a range test to the id, and hands
 * the id to the switch in createFragment. The name table and the switch are two halves of one
 * mapping, joined only by the integer, so adding, removing or moving a class means editing both
 * with the same number. A class that gets no injector from this path goes to
 * getMemberInjectorInChildrenRegistries, inherited from AbstractMemberInjectorRegistry.
 */
package ru.dranovik.prizrak;

import toothpick.MemberInjector;
import java.util.HashMap;
import java.util.Map;

import ru.dranovik.prizrak.fcm.MyFirebaseMessagingServiceInjector;
import ru.dranovik.prizrak.screens.AppActivityMembersInjector;
import ru.dranovik.prizrak.screens.barcode.BarcodeCaptureFragmentMembersInjector;
import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.base.fragment.NavToFragmentMembersInjector;
import ru.dranovik.prizrak.screens.debug.DebugFragmentMembersInjector;
import ru.dranovik.prizrak.screens.debug.SettingServiceUrlMembersInjector;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceByCodeFragmentInjector;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceFragmentInjector;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceUidFragmentInjector;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectionProblemsInfoFragmentInjector;
import ru.dranovik.prizrak.screens.devices.fragment.DeviceDetailFragmentInjector;
import ru.dranovik.prizrak.screens.devices.fragment.DeviceListFragmentInjector;
import ru.dranovik.prizrak.screens.devices.fragment.GsmCodeFragmentInjector;
import ru.dranovik.prizrak.screens.devices.fragment.ImportDevicesFragmentInjector;
import ru.dranovik.prizrak.screens.events.fragment.EventsFilterFragmentMembersInjector;
import ru.dranovik.prizrak.screens.events.fragment.EventsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.ConfirmCodeFragmentInjector;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.LoginILKfromNilkInjector;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.LoginRegisterFragmentInjector;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.NoDeviceFragmentInjector;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.PrivacyFragmentInjector;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.RegisterILKFragmentInjector;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.RestorePasswordFinishILKFragmentInjector;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.RestorePasswordILKFragmentInjector;
import ru.dranovik.prizrak.screens.lk.modify_login.fragment.ModifyLoginFragmentInjector;
import ru.dranovik.prizrak.screens.lk.modify_nickname.fragment.ModifyNicknameFragmentInjector;
import ru.dranovik.prizrak.screens.lk.modify_password.fragment.ModifyPasswordFragmentInjector;
import ru.dranovik.prizrak.screens.lk.profile.fragment.ProfileFragmentMembersInjector;
import ru.dranovik.prizrak.screens.lk.remove.fragment.RemoveILKFragmentMembersInjector;
import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData0Injector;
import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData1Injector;
import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData2Injector;
import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData3Injector;
import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData4Injector;
import ru.dranovik.prizrak.screens.main.dialogs.PasswordDialogFragmentMembersInjector;
import ru.dranovik.prizrak.screens.main.fragment.MainFragmentMembersInjector;
import ru.dranovik.prizrak.screens.main.fragment.SmsCommandsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.main.fragment.SmsSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.map.fragment.MapFragmentInjector;
import ru.dranovik.prizrak.screens.map.fragment.TrackDetailsFragmentInjector;
import ru.dranovik.prizrak.screens.messages.fragment.MessageViewFlashFragmentInjector;
import ru.dranovik.prizrak.screens.messages.fragment.MessageViewFragmentInjector;
import ru.dranovik.prizrak.screens.messages.fragment.MessagesFragmentInjector;
import ru.dranovik.prizrak.screens.odbii.fragment.AboutApplicationFragmentMembersInjector;
import ru.dranovik.prizrak.screens.odbii.fragment.ODBIIErrorsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.fragment.SettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.about.fragment.AboutDeviceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.ComfortSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchOffSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchOnByTempSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchOnByVoltageSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.fan.fragment.FanTimeSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.heater.fragment.HeaterOffSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatDelaySettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatTempSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatTimeSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment.SeasonalComfortSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment.SeasonalComfortSummerSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment.SeasonalComfortWinterSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.settings.common.CommonSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.settings.common.change_access_code.fragment.ChangeAccessCodeFragmentInjector;
import ru.dranovik.prizrak.screens.settings.settings.common.datetime.fragment.DateSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.settings.common.fuel_tank.fragment.FuelTankSizeSettingsInjector;
import ru.dranovik.prizrak.screens.settings.settings.common.privacy.fragment.PrivacySettingsInjector;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.DualSimPriorityFragmentInjector;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.DualSimSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimActionsSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimBalanceSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimNameSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimPhoneSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimRoamingSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.settings.guard.GuardSettingsFragmentMembers;
import ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment.SensorSensitivitySettingsFragmentMembers;
import ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment.SensorsSettingsFragmentMembers;
import ru.dranovik.prizrak.screens.settings.settings.guard.siren.fragment.SirenSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.settings.guard.two_buttons.fragment.TwoButtonsGuardSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.ConnectionLostNotificationsSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.IndividualNotificationSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.NotificationsSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.SelectIndividualNotifyGroupSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.SelectIndividualNotifySettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.SelectUserNotificationsSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.roaming.fragment.RoamingSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.settings.tasks.detail.fragment.TaskScheduleFormFragmentInjector;
import ru.dranovik.prizrak.screens.settings.settings.tasks.detail.fragment.TaskTimerFormFragmentInjector;
import ru.dranovik.prizrak.screens.settings.settings.tasks.list.fragment.TasksListFragmentInjector;
import ru.dranovik.prizrak.screens.settings.settings.valet.fragment.ValetSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings_app.fragment.SettingsAppFragmentInjector;
import ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment.AppPasswordSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment.SetAppPasswordCodeSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings_app.settings_app.data_transfer.fragment.DataTransferSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings_app.settings_app.map.fragment.MapSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings_app.settings_app.other.fragment.SoundSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.fragment.WidgetsListFragmentMembersInjector;
import ru.dranovik.prizrak.screens.support.SupportFormFragmentMembersInjector;
import ru.dranovik.prizrak.screens.users.fragment.ModifyUserFragmentMembersInjector;
import ru.dranovik.prizrak.screens.users.fragment.ProvideRegistrationCodeFragmentMembersInjector;
import ru.dranovik.prizrak.screens.users.fragment.UsersFragmentMembersInjector;

/**
 * Gives a newly built MemberInjector injector for a class, using a name-to-id table and a switch on the id.
 * Classes it does not know are passed on to getMemberInjectorInChildrenRegistries.
 */
public final class ScreenRegistry extends toothpick.registries.memberinjector.AbstractMemberInjectorRegistry {
  /**
   * Holds fully qualified class names mapped to injector ids. registerFragments fills it once from
   * the constructor, and the shown code only reads it afterwards. Each id from 0 to 104 appears
   * exactly once, so the map holds 105 entries, and createFragment must have a case for every one
   * of them. If a name were put twice, HashMap.put would keep only the later id, and the earlier
   * class's case would become unreachable.
   */
  private final Map<String, Integer> classIds = new HashMap<>();

  /**
   * The classIds field initializer runs before this constructor body, so the map already exists
   * when registerFragments fills it. Filling the table here means that any getMemberInjector call
   * on a fully constructed registry sees all 105 names.
   */
  public ScreenRegistry() {
    // The registry keeps no other state. After this call the result of a lookup depends only on
    // the contents of classIds and on the fixed switch in createFragment.
    registerFragments();
  }

  /**
   * Pairs each id with its injector. This switch and registerFragments must agree on every number.
   * The cast is unchecked because of erasure, so a wrong pairing throws nothing here. It only
   * fails later, when the returned MemberInjector is used with a class it was not built for. Every call
   * builds a new injector and nothing is cached, so two lookups of the same class give two
   * separate instances.
   */
  @SuppressWarnings("unchecked")
  private <T> MemberInjector<T> createFragment(int id) {
    // The ids run densely from 0 to 104 in the same order as the puts in registerFragments, so the
    // nth put and the nth case describe the same class. For example, EventsFragment is stored with
    // id 19, and case 19 builds EventsFragmentMembersInjector. Any id the switch does not list
    // falls out of it to the null return after it.
    switch (id){
      case 0:
        // Id 0 is a real entry, not a marker for a missing class: the name ru.dranovik.prizrak.App
        // is stored with 0, and this case builds its injector.
        return (MemberInjector<T>) new AppMemberInjector();
      case 1:
        return (MemberInjector<T>) new MyFirebaseMessagingServiceInjector();
      case 2:
        return (MemberInjector<T>) new AppActivityMembersInjector();
      case 3:
        return (MemberInjector<T>) new BarcodeCaptureFragmentMembersInjector();
      case 4:
        return (MemberInjector<T>) new AuthorizedFragmentMembersInjector();
      case 5:
        return (MemberInjector<T>) new ControlServiceFragmentMembersInjector();
      case 6:
        // The neighbouring keys for ids 4 and 5 are BaseAppAuthorizedFragment and
        // BaseAppControlServiceFragment, while cases 4 and 5 build
        // AuthorizedFragmentMembersInjector and ControlServiceFragmentMembersInjector. Matching
        // happens by number alone and never by comparing names, so a key and its injector may be
        // named quite differently.
        return (MemberInjector<T>) new BaseFragmentMembersInjector();
      case 7:
        return (MemberInjector<T>) new NavToFragmentMembersInjector();
      case 8:
        return (MemberInjector<T>) new DebugFragmentMembersInjector();
      case 9:
        return (MemberInjector<T>) new SettingServiceUrlMembersInjector();
      case 10:
        return (MemberInjector<T>) new ConnectDeviceByCodeFragmentInjector();
      case 11:
        return (MemberInjector<T>) new ConnectDeviceFragmentInjector();
      case 12:
        return (MemberInjector<T>) new ConnectDeviceUidFragmentInjector();
      case 13:
        return (MemberInjector<T>) new ConnectionProblemsInfoFragmentInjector();
      case 14:
        return (MemberInjector<T>) new DeviceDetailFragmentInjector();
      case 15:
        return (MemberInjector<T>) new DeviceListFragmentInjector();
      case 16:
        return (MemberInjector<T>) new GsmCodeFragmentInjector();
      case 17:
        return (MemberInjector<T>) new ImportDevicesFragmentInjector();
      case 18:
        return (MemberInjector<T>) new EventsFilterFragmentMembersInjector();
      case 19:
        return (MemberInjector<T>) new EventsFragmentMembersInjector();
      case 20:
        return (MemberInjector<T>) new ConfirmCodeFragmentInjector();
      case 21:
        return (MemberInjector<T>) new LoginILKfromNilkInjector();
      case 22:
        return (MemberInjector<T>) new LoginRegisterFragmentInjector();
      case 23:
        return (MemberInjector<T>) new NoDeviceFragmentInjector();
      case 24:
        return (MemberInjector<T>) new PrivacyFragmentInjector();
      case 25:
        return (MemberInjector<T>) new RegisterILKFragmentInjector();
      case 26:
        return (MemberInjector<T>) new RestorePasswordFinishILKFragmentInjector();
      case 27:
        return (MemberInjector<T>) new RestorePasswordILKFragmentInjector();
      case 28:
        return (MemberInjector<T>) new ModifyLoginFragmentInjector();
      case 29:
        return (MemberInjector<T>) new ModifyNicknameFragmentInjector();
      case 30:
        return (MemberInjector<T>) new ModifyPasswordFragmentInjector();
      case 31:
        return (MemberInjector<T>) new ProfileFragmentMembersInjector();
      case 32:
        return (MemberInjector<T>) new RemoveILKFragmentMembersInjector();
      case 33:
        return (MemberInjector<T>) new SimPersonalData0Injector();
      case 34:
        return (MemberInjector<T>) new SimPersonalData1Injector();
      case 35:
        return (MemberInjector<T>) new SimPersonalData2Injector();
      case 36:
        return (MemberInjector<T>) new SimPersonalData3Injector();
      case 37:
        return (MemberInjector<T>) new SimPersonalData4Injector();
      case 38:
        return (MemberInjector<T>) new PasswordDialogFragmentMembersInjector();
      case 39:
        return (MemberInjector<T>) new MainFragmentMembersInjector();
      case 40:
        return (MemberInjector<T>) new SmsCommandsFragmentMembersInjector();
      case 41:
        return (MemberInjector<T>) new SmsSettingsFragmentMembersInjector();
      case 42:
        return (MemberInjector<T>) new MapFragmentInjector();
      case 43:
        return (MemberInjector<T>) new TrackDetailsFragmentInjector();
      case 44:
        return (MemberInjector<T>) new MessageViewFlashFragmentInjector();
      case 45:
        return (MemberInjector<T>) new MessageViewFragmentInjector();
      case 46:
        return (MemberInjector<T>) new MessagesFragmentInjector();
      case 47:
        return (MemberInjector<T>) new AboutApplicationFragmentMembersInjector();
      case 48:
        return (MemberInjector<T>) new ODBIIErrorsFragmentMembersInjector();
      case 49:
        return (MemberInjector<T>) new SettingsFragmentMembersInjector();
      case 50:
        return (MemberInjector<T>) new AboutDeviceFragmentMembersInjector();
      case 51:
        return (MemberInjector<T>) new ComfortSettingsFragmentMembersInjector();
      case 52:
        return (MemberInjector<T>) new AutolaunchOffSettingsFragmentMembersInjector();
      case 53:
        return (MemberInjector<T>) new AutolaunchOnByTempSettingsFragmentInjector();
      case 54:
        return (MemberInjector<T>) new AutolaunchOnByVoltageSettingsFragmentInjector();
      case 55:
        return (MemberInjector<T>) new AutolaunchSettingsFragmentInjector();
      case 56:
        return (MemberInjector<T>) new FanTimeSettingsFragmentMembersInjector();
      case 57:
        return (MemberInjector<T>) new HeaterOffSettingsFragmentMembersInjector();
      case 58:
        return (MemberInjector<T>) new PreheatDelaySettingsFragmentMembersInjector();
      case 59:
        return (MemberInjector<T>) new PreheatSettingsFragmentMembersInjector();
      case 60:
        return (MemberInjector<T>) new PreheatTempSettingsFragmentMembersInjector();
      case 61:
        return (MemberInjector<T>) new PreheatTimeSettingsFragmentMembersInjector();
      case 62:
        return (MemberInjector<T>) new SeasonalComfortSettingsFragmentInjector();
      case 63:
        return (MemberInjector<T>) new SeasonalComfortSummerSettingsFragmentInjector();
      case 64:
        return (MemberInjector<T>) new SeasonalComfortWinterSettingsFragmentInjector();
      case 65:
        return (MemberInjector<T>) new CommonSettingsFragmentInjector();
      case 66:
        return (MemberInjector<T>) new ChangeAccessCodeFragmentInjector();
      case 67:
        return (MemberInjector<T>) new DateSettingsFragmentInjector();
      case 68:
        return (MemberInjector<T>) new FuelTankSizeSettingsInjector();
      case 69:
        return (MemberInjector<T>) new PrivacySettingsInjector();
      case 70:
        // Id 70 is the only link between this injector and its key in registerFragments. If this
        // case is moved to another number, the put for id 70 must be changed to the same number,
        // or the key will select a different injector.
        return (MemberInjector<T>) new DualSimPriorityFragmentInjector();
      case 71:
        return (MemberInjector<T>) new DualSimSettingsFragmentInjector();
      case 72:
        return (MemberInjector<T>) new SimActionsSettingsFragmentInjector();
      case 73:
        return (MemberInjector<T>) new SimBalanceSettingsFragmentInjector();
      case 74:
        return (MemberInjector<T>) new SimNameSettingsFragmentInjector();
      case 75:
        return (MemberInjector<T>) new SimPhoneSettingsFragmentInjector();
      case 76:
        return (MemberInjector<T>) new SimRoamingSettingsFragmentInjector();
      case 77:
        return (MemberInjector<T>) new SimSettingsFragmentInjector();
      case 78:
        // Cases 78 to 80 build classes whose names end in Members rather than Injector. Erasure
        // removes only the type argument of the cast, so the cast is still checked against
        // MemberInjector at run time. A class here that is not a MemberInjector would throw
        // ClassCastException from this line, not later.
        return (MemberInjector<T>) new GuardSettingsFragmentMembers();
      case 79:
        return (MemberInjector<T>) new SensorSensitivitySettingsFragmentMembers();
      case 80:
        return (MemberInjector<T>) new SensorsSettingsFragmentMembers();
      case 81:
        return (MemberInjector<T>) new SirenSettingsFragmentInjector();
      case 82:
        return (MemberInjector<T>) new TwoButtonsGuardSettingsFragmentInjector();
      case 83:
        return (MemberInjector<T>) new ConnectionLostNotificationsSettingsFragmentMembersInjector();
      case 84:
        return (MemberInjector<T>) new IndividualNotificationSettingsFragmentMembersInjector();
      case 85:
        return (MemberInjector<T>) new NotificationsSettingsFragmentMembersInjector();
      case 86:
        return (MemberInjector<T>) new SelectIndividualNotifyGroupSettingsFragmentMembersInjector();
      case 87:
        return (MemberInjector<T>) new SelectIndividualNotifySettingsFragmentMembersInjector();
      case 88:
        return (MemberInjector<T>) new SelectUserNotificationsSettingsFragmentMembersInjector();
      case 89:
        return (MemberInjector<T>) new RoamingSettingsFragmentInjector();
      case 90:
        return (MemberInjector<T>) new TaskScheduleFormFragmentInjector();
      case 91:
        return (MemberInjector<T>) new TaskTimerFormFragmentInjector();
      case 92:
        return (MemberInjector<T>) new TasksListFragmentInjector();
      case 93:
        return (MemberInjector<T>) new ValetSettingsFragmentInjector();
      case 94:
        return (MemberInjector<T>) new SettingsAppFragmentInjector();
      case 95:
        return (MemberInjector<T>) new AppPasswordSettingsFragmentInjector();
      case 96:
        return (MemberInjector<T>) new SetAppPasswordCodeSettingsFragmentInjector();
      case 97:
        return (MemberInjector<T>) new DataTransferSettingsFragmentInjector();
      case 98:
        return (MemberInjector<T>) new MapSettingsFragmentMembersInjector();
      case 99:
        return (MemberInjector<T>) new SoundSettingsFragmentMembersInjector();
      case 100:
        return (MemberInjector<T>) new WidgetsListFragmentMembersInjector();
      case 101:
        return (MemberInjector<T>) new SupportFormFragmentMembersInjector();
      case 102:
        return (MemberInjector<T>) new ModifyUserFragmentMembersInjector();
      case 103:
        return (MemberInjector<T>) new ProvideRegistrationCodeFragmentMembersInjector();
      case 104:
        // Case 104 is the highest id, and the last put in registerFragments also uses 104. A new
        // class needs the next free number in both places, for example 105 here and 105 in the
        // table. It must stay below 200 to pass the range test in createRegistered.
        return (MemberInjector<T>) new UsersFragmentMembersInjector();
    }
    // Reached for any id without a case. With the current table that can happen only for ids the
    // range test admits but the switch omits, such as 105 to 199 or -199 to -1. The null is not an
    // error: getMemberInjector treats it as a miss and asks the child registries.
    return null;
  }

   /**
    * Turns a Class into an injector in two stages, a name lookup in classIds and then the id
    * switch in createFragment. Every kind of miss ends as a null return rather than an exception,
    * so the single fallback decision stays in getMemberInjector.
    */
   private <T> MemberInjector<T> createRegistered(Class<T> className) {
    // Keys are Class.getName() strings, so a nested class has to be registered under its binary
    // name with a '$'. A class that is renamed or moved stops matching without any compile error.
    // An unmatched name gives null here, and the call then falls back to getMemberInjectorInChildrenRegistries in getMemberInjector.
    Integer id = classIds.get(className.getName());
    // The range test after this line uses integer division, which truncates toward zero. For
    // example, 104 / 200 is 0 and passes, while 250 / 200 is 1 and is refused. Likewise -1 / 200
    // is 0 and passes, and -250 / 200 is -1 and is refused. The test therefore admits every id
    // from -199 to 199, and createFragment's final return covers the ones it has no case for.
    if (id == null) return null;

     // only ids below 200 are handled by this registry
     if(id / 200 != 0)
       return null;
    else return createFragment(id);
  }

  /**
   * The puts follow the same order as the imports and the switch cases, so each key can be checked
   * against the case with the same number by reading down both lists. Keys are plain string
   * literals, so the compiler cannot tell whether a class with that name exists. A misspelt key is
   * simply never matched, and its class falls through to the child registries.
   */
  private void registerFragments() {
    // createRegistered tests the looked-up Integer for null, not for zero, so App with id 0
    // reaches case 0 like any other entry.
    classIds.put("ru.dranovik.prizrak.App", 0);
    classIds.put("ru.dranovik.prizrak.fcm.MyFirebaseMessagingService", 1);
    classIds.put("ru.dranovik.prizrak.screens.AppActivity", 2);
    classIds.put("ru.dranovik.prizrak.screens.barcode.BarcodeCaptureFragment", 3);
    // Ids 4 and 5 select AuthorizedFragmentMembersInjector and
    // ControlServiceFragmentMembersInjector. Neither injector name contains the BaseApp part of
    // its key, which is harmless because only the number is compared.
    classIds.put("ru.dranovik.prizrak.screens.base.fragment.BaseAppAuthorizedFragment", 4);
    classIds.put("ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment", 5);
    // This name has to equal getName() of the injected class exactly. Id 6 pairs it with
    // BaseFragmentMembersInjector.
    classIds.put("ru.dranovik.prizrak.screens.base.fragment.BaseFragment", 6);
    classIds.put("ru.dranovik.prizrak.screens.base.fragment.NavToFragment", 7);
    classIds.put("ru.dranovik.prizrak.screens.debug.DebugFragment", 8);
    classIds.put("ru.dranovik.prizrak.screens.debug.SettingServiceUrlFragment", 9);
    classIds.put("ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceByCodeFragment", 10);
    classIds.put("ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceFragment", 11);
    classIds.put("ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceUidFragment", 12);
    classIds.put("ru.dranovik.prizrak.screens.devices.fragment.ConnectionProblemsInfoFragment", 13);
    classIds.put("ru.dranovik.prizrak.screens.devices.fragment.DeviceDetailFragment", 14);
    classIds.put("ru.dranovik.prizrak.screens.devices.fragment.DeviceListFragment", 15);
    classIds.put("ru.dranovik.prizrak.screens.devices.fragment.GsmCodeFragment", 16);
    classIds.put("ru.dranovik.prizrak.screens.devices.fragment.ImportDevicesFragment", 17);
    classIds.put("ru.dranovik.prizrak.screens.events.fragment.EventsFilterFragment", 18);
    classIds.put("ru.dranovik.prizrak.screens.events.fragment.EventsFragment", 19);
    classIds.put("ru.dranovik.prizrak.screens.lk.login_register.fragment.ConfirmCodeFragment", 20);
    classIds.put("ru.dranovik.prizrak.screens.lk.login_register.fragment.LoginILKfromNilkFragment", 21);
    classIds.put("ru.dranovik.prizrak.screens.lk.login_register.fragment.LoginRegisterFragment", 22);
    classIds.put("ru.dranovik.prizrak.screens.lk.login_register.fragment.NoDeviceFragment", 23);
    classIds.put("ru.dranovik.prizrak.screens.lk.login_register.fragment.PrivacyFragment", 24);
    classIds.put("ru.dranovik.prizrak.screens.lk.login_register.fragment.RegisterILKFragment", 25);
    classIds.put("ru.dranovik.prizrak.screens.lk.login_register.fragment.RestorePasswordFinishILKFragment", 26);
    classIds.put("ru.dranovik.prizrak.screens.lk.login_register.fragment.RestorePasswordILKFragment", 27);
    classIds.put("ru.dranovik.prizrak.screens.lk.modify_login.fragment.ModifyLoginFragment", 28);
    classIds.put("ru.dranovik.prizrak.screens.lk.modify_nickname.fragment.ModifyNicknameFragment", 29);
    classIds.put("ru.dranovik.prizrak.screens.lk.modify_password.fragment.ModifyPasswordFragment", 30);
    classIds.put("ru.dranovik.prizrak.screens.lk.profile.fragment.ProfileFragment", 31);
    classIds.put("ru.dranovik.prizrak.screens.lk.remove.fragment.RemoveILKFragment", 32);
    // The five SimPersonalData keys take the consecutive ids 33 to 37, and the digit in each key
    // matches the digit of the injector built by the case with the same id. For example,
    // SimPersonalData2Fragment is stored with 35, and case 35 builds SimPersonalData2Injector.
    // Inserting a class inside this run would shift these pairs unless both lists are renumbered
    // together.
    classIds.put("ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData0Fragment", 33);
    classIds.put("ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData1Fragment", 34);
    classIds.put("ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData2Fragment", 35);
    classIds.put("ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData3Fragment", 36);
    classIds.put("ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData4Fragment", 37);
    classIds.put("ru.dranovik.prizrak.screens.main.dialogs.PasswordDialogFragment", 38);
    classIds.put("ru.dranovik.prizrak.screens.main.fragment.MainFragment", 39);
    classIds.put("ru.dranovik.prizrak.screens.main.fragment.SmsCommandsFragment", 40);
    classIds.put("ru.dranovik.prizrak.screens.main.fragment.SmsSettingsFragment", 41);
    classIds.put("ru.dranovik.prizrak.screens.map.fragment.MapFragment", 42);
    classIds.put("ru.dranovik.prizrak.screens.map.fragment.TrackDetailsFragment", 43);
    classIds.put("ru.dranovik.prizrak.screens.messages.fragment.MessageViewFlashFragment", 44);
    classIds.put("ru.dranovik.prizrak.screens.messages.fragment.MessageViewFragment", 45);
    classIds.put("ru.dranovik.prizrak.screens.messages.fragment.MessagesFragment", 46);
    classIds.put("ru.dranovik.prizrak.screens.odbii.fragment.AboutApplicationFragment", 47);
    classIds.put("ru.dranovik.prizrak.screens.odbii.fragment.ODBIIErrorsFragment", 48);
    classIds.put("ru.dranovik.prizrak.screens.settings.fragment.SettingsFragment", 49);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.about.fragment.AboutDeviceFragment", 50);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.comfort.ComfortSettingsFragment", 51);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchOffSettingsFragment", 52);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchOnByTempSettingsFragment", 53);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchOnByVoltageSettingsFragment", 54);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchSettingsFragment", 55);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.comfort.fan.fragment.FanTimeSettingsFragment", 56);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.comfort.heater.fragment.HeaterOffSettingsFragment", 57);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatDelaySettingsFragment", 58);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatSettingsFragment", 59);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatTempSettingsFragment", 60);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatTimeSettingsFragment", 61);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment.SeasonalComfortSettingsFragment", 62);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment.SeasonalComfortSummerSettingsFragment", 63);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment.SeasonalComfortWinterSettingsFragment", 64);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.common.CommonSettingsFragment", 65);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.common.change_access_code.fragment.ChangeAccessCodeFragment", 66);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.common.datetime.fragment.DateSettingsFragment", 67);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.common.fuel_tank.fragment.FuelTankSizeSettingsFragment", 68);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.common.privacy.fragment.PrivacySettingsFragment", 69);
    // This key must equal getName() of the class being injected, character for character. Its id
    // 70 selects DualSimPriorityFragmentInjector, whose name is spelt differently from the key, so
    // the two stay tied only by the number 70.
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.DualSimPriotitySettingsFragment", 70);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.DualSimSettingsFragment", 71);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimActionsSettingsFragment", 72);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimBalanceSettingsFragment", 73);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimNameSettingsFragment", 74);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimPhoneSettingsFragment", 75);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimRoamingSettingsFragment", 76);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimSettingsFragment", 77);
    // Ids 78 to 80 pair these guard keys with the classes named GuardSettingsFragmentMembers,
    // SensorSensitivitySettingsFragmentMembers and SensorsSettingsFragmentMembers in the switch.
    // The table does not care what an injector is called, only that its id has a case.
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.guard.GuardSettingsFragment", 78);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment.SensorSensitivitySettingsFragment", 79);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment.SensorsSettingsFragment", 80);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.guard.siren.fragment.SirenSettingsFragment", 81);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.guard.two_buttons.fragment.TwoButtonsGuardSettingsFragment", 82);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.ConnectionLostNotificationsSettingsFragment", 83);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.IndividualNotificationSettingsFragment", 84);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.NotificationsSettingsFragment", 85);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.SelectIndividualNotifyGroupSettingsFragment", 86);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.SelectIndividualNotifySettingsFragment", 87);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.SelectUserNotificationsSettingsFragment", 88);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.roaming.fragment.RoamingSettingsFragment", 89);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.tasks.detail.fragment.TaskScheduleFormFragment", 90);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.tasks.detail.fragment.TaskTimerFormFragment", 91);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.tasks.list.fragment.TasksListFragment", 92);
    classIds.put("ru.dranovik.prizrak.screens.settings.settings.valet.fragment.ValetSettingsFragment", 93);
    classIds.put("ru.dranovik.prizrak.screens.settings_app.fragment.SettingsAppFragment", 94);
    classIds.put("ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment.AppPasswordSettingsFragment", 95);
    classIds.put("ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment.SetAppPasswordCodeSettingsFragment", 96);
    classIds.put("ru.dranovik.prizrak.screens.settings_app.settings_app.data_transfer.fragment.DataTransferSettingsFragment", 97);
    classIds.put("ru.dranovik.prizrak.screens.settings_app.settings_app.map.fragment.MapSettingsFragment", 98);
    classIds.put("ru.dranovik.prizrak.screens.settings_app.settings_app.other.fragment.SoundSettingsFragment", 99);
    classIds.put("ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.fragment.WidgetsListFragment", 100);
    classIds.put("ru.dranovik.prizrak.screens.support.SupportFormFragment", 101);
    classIds.put("ru.dranovik.prizrak.screens.users.fragment.ModifyUserFragment", 102);
    classIds.put("ru.dranovik.prizrak.screens.users.fragment.ProvideRegistrationCodeFragment", 103);
    // 104 is the last id. A class added after it takes 105 here and a case 105 in createFragment.
    // Leaving out either half makes the class fall through to the child registries: without the
    // put its name is unknown, and without the case createFragment returns null.
    classIds.put("ru.dranovik.prizrak.screens.users.fragment.UsersFragment", 104);
  }

  /**
   * Returns this registry's injector for className, or the result of getMemberInjectorInChildrenRegistries when this registry has
   * none. A null className throws NullPointerException from getName() in createRegistered, before
   * any fallback is tried.
   */
  @Override
  public <T> MemberInjector<T> getMemberInjector(Class<T> className) {
    // T flows unchanged from className through createRegistered and createFragment, so the
    // returned injector is typed for the requested class without any further cast here. The result
    // is either a new injector for a class covered by this registry or null.
    MemberInjector<T> fragmentInjector = createRegistered(className);
    if (fragmentInjector == null) {
      // Both null paths in createRegistered end here: an unknown name and an id without a case.
      // Every class this registry does not cover is handed to getMemberInjectorInChildrenRegistries.
      return getMemberInjectorInChildrenRegistries(className);
    }
    // A non-null result is returned directly, so the child registries are never asked about a
    // class this registry knows. If a child could also supply an injector for the same class, the
    // one built here is the one used.
    return fragmentInjector;
  }
}
