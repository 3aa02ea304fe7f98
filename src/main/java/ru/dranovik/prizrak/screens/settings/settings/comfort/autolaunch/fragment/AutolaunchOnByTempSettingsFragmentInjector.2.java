package ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchStartConditionsSettings;

/**
 * Fills this fragment's fields from the provider. The view model is the start-conditions model,
 * not a temperature-only one.
 */
public final class AutolaunchOnByTempSettingsFragmentInjector implements MemberInjector<AutolaunchOnByTempSettingsFragment> {
	
	private MemberInjector baseInjector = new ControlServiceFragmentMembersInjector();

	@Override
	public void inject(AutolaunchOnByTempSettingsFragment instance, Scope provider) {
		// Base fields are injected first, then the fields this fragment declares.
		baseInjector.inject(instance, provider);
		instance.viewModel = provider.getInstance(AutolaunchStartConditionsSettings.class);
		instance.deviceStore = provider.getInstance(TelematicsRepository.class);
	}
}
