/*
 * Registers the screen-level view models and settings models so Toothpick can create them on
 * request in any scope where this module is installed. Each bind names only the class, with no
 * target, instance or singleton rule, so the class is bound to itself. Construction and sharing
 * are left to the class's own factory. Because App disables reflection, each of these classes
 * needs a factory reachable through the root factory registry.
 */
package ru.dranovik.prizrak.module;

import ru.dranovik.prizrak.screens.auth.model.AuthViewModel;
import ru.dranovik.prizrak.screens.auth.model.CodeConfirmViewModel;
import ru.dranovik.prizrak.screens.auth.model.PasswordChangeViewModel;
import ru.dranovik.prizrak.screens.contact.change.ContactChangeViewModel;
import ru.dranovik.prizrak.screens.profile.edit.ProfileEditViewModel;
import ru.dranovik.prizrak.screens.profile.info.ProfileInfoViewModel;
import ru.dranovik.prizrak.screens.toggle.ToggleViewModel;
import ru.dranovik.prizrak.screens.settings.model.CarAlarmSettings;
import ru.dranovik.prizrak.screens.settings.model.ToggleSettings;
import ru.dranovik.prizrak.screens.device.form.DeviceEditViewModel;
import ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel;
import ru.dranovik.prizrak.screens.device.form.DeviceStateHolder;
import ru.dranovik.prizrak.screens.odbii.model.DeviceStateViewModel;
import ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel.AlertSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel.NotificationSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel.ProfileSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.sim.SimSettings;
import ru.dranovik.prizrak.screens.settings.task.edit.TaskSettings;
import ru.dranovik.prizrak.screens.settings.task.edit.TimerTaskSettings;
import ru.dranovik.prizrak.screens.tasks.model.TaskStatusViewModel;
import ru.dranovik.prizrak.screens.settings_app.settings_app.security.items.SecurityToggles;
import ru.dranovik.prizrak.screens.settings_app.settings_app.sim.items.SimStateItem;
import ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchModeSettings;
import ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchStartConditionsSettings;
import ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchStartVoltageSettings;
import ru.dranovik.prizrak.screens.settings.settings.comfort.fan.model.FanTimerSettings;
import ru.dranovik.prizrak.screens.settings.settings.comfort.heater.model.HeaterSettings;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay.PreHeaterDelayFirst;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay.PreHeaterDelaySecond;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay.PreHeaterDelayThird;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.ClimateSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.ComfortSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.SeasonComfortModeViewModel;
import ru.dranovik.prizrak.screens.settings.settings.common.change_access_code.model.AccessCodeForm;
import ru.dranovik.prizrak.screens.settings.settings.common.fuel_tank.model.FuelTankForm;
import ru.dranovik.prizrak.screens.settings.settings.guard.sensitivity.model.SensorSensitivityState;
import ru.dranovik.prizrak.screens.settings.settings.guard.toggle.model.SensorToggleState;

import toothpick.config.Module;

public class ScreenComponent extends Module
{
    /**
     * Bindings are keyed by class, so their order here does not change what gets injected.
     */
    public ScreenComponent()
    {
        bind(AuthViewModel.class);
        bind(CodeConfirmViewModel.class);
        bind(PasswordChangeViewModel.class);
        bind(ContactChangeViewModel.class);
        bind(TaskSettings.class);
        bind(TaskStatusViewModel.class);
        bind(TimerTaskSettings.class);
        bind(ToggleViewModel.class);
        bind(ProfileInfoViewModel.class);
        // This PasswordChangeViewModel is a different class from the one imported from the auth
        // model package, hence the fully qualified name. Both are bound and resolve separately.
        bind(ru.dranovik.prizrak.screens.password.change.PasswordChangeViewModel.class);
        bind(ProfileEditViewModel.class);
        bind(DeviceFormViewModel.class);
        bind(DeviceStateHolder.class);
        bind(DeviceEditViewModel.class);
        bind(AccessCodeForm.class);
        bind(AutolaunchModeSettings.class);
        bind(HeaterSettings.class);
        // The three pre-heater delay classes are distinct types, each with its own binding, so
        // injecting one never supplies another.
        bind(PreHeaterDelaySecond.class);
        bind(PreHeaterDelayThird.class);
        bind(PreHeaterDelayFirst.class);
        bind(FanTimerSettings.class);
        bind(SimSettings.class);
        bind(SeasonComfortModeViewModel.class);
        bind(ComfortSettingsViewModel.class);
        bind(ClimateSettingsViewModel.class);
        bind(SensorSensitivityState.class);
        bind(FuelTankForm.class);
        bind(SecurityToggles.class);
        bind(SensorToggleState.class);
        bind(ToggleSettings.class);
        bind(AutolaunchStartVoltageSettings.class);
        bind(AutolaunchStartConditionsSettings.class);
        bind(CarAlarmSettings.class);
        bind(SimStateItem.class);
        bind(ProfileSettingsViewModel.class);
        bind(DeviceStateViewModel.class);
        bind(AlertSettingsViewModel.class);
        bind(NotificationSettingsViewModel.class);
    }
}
