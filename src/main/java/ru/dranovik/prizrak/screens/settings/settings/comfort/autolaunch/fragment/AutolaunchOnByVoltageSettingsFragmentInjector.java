package ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchStartVoltageSettings;

/**
 * Same shape as the temperature injector, but the view model here is
 * AutolaunchStartVoltageSettings.
 */
public final class AutolaunchOnByVoltageSettingsFragmentInjector implements e_2<AutolaunchOnByVoltageSettingsFragment> {

	private e_2 baseInjector = new ControlServiceFragmentMembersInjector();

	@Override
	public void a(AutolaunchOnByVoltageSettingsFragment instance, f_2 provider) {
		// Base fields are injected before viewModel and deviceStore are assigned.
		baseInjector.a(instance, provider);
		instance.viewModel = provider.a(AutolaunchStartVoltageSettings.class);
		instance.deviceStore = provider.a(TelematicsRepository.class);

	}
}
