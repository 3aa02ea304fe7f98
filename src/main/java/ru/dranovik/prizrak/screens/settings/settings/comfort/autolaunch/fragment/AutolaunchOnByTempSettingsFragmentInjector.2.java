package ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchStartConditionsSettings;

/**
 * Fills this fragment's fields from the provider. The view model is the start-conditions model,
 * not a temperature-only one.
 */
public final class AutolaunchOnByTempSettingsFragmentInjector implements e_2<AutolaunchOnByTempSettingsFragment> {
	
	private e_2 baseInjector = new ControlServiceFragmentMembersInjector();

	@Override
	public void a(AutolaunchOnByTempSettingsFragment instance, f_2 provider) {
		// Base fields are injected first, then the fields this fragment declares.
		baseInjector.a(instance, provider);
		instance.viewModel = provider.a(AutolaunchStartConditionsSettings.class);
		instance.deviceStore = provider.a(TelematicsRepository.class);
	}
}
