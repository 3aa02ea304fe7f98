/*
 * Fills the dependency fields of an AutolaunchOnByVoltageSettingsFragment from a Toothpick scope.
 * It first lets ControlServiceFragmentMembersInjector handle the inherited members, then sets the
 * voltage settings model and the telematics repository.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchStartVoltageSettings;

public final class AutolaunchOnByVoltageSettingsFragmentInjector implements MemberInjector<AutolaunchOnByVoltageSettingsFragment> {

	private MemberInjector baseInjector = new ControlServiceFragmentMembersInjector();

	@Override
	public void inject(AutolaunchOnByVoltageSettingsFragment instance, Scope provider) {
		// The base members are injected before the fragment's own fields, and both steps resolve
		// from the same scope.
		baseInjector.inject(instance, provider);
		// The viewModel field receives the AutolaunchStartVoltageSettings instance resolved from
		// the scope.
		instance.viewModel = provider.getInstance(AutolaunchStartVoltageSettings.class);
		instance.deviceStore = provider.getInstance(TelematicsRepository.class);

	}
}
