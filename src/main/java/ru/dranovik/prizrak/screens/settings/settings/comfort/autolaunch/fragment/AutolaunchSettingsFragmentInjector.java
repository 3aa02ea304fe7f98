package ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.NavToFragmentMembersInjector;

/**
 * Uses the navigation base injector and adds only deviceStore. No view model is set on this
 * fragment here.
 */
public final class AutolaunchSettingsFragmentInjector implements e_2<AutolaunchSettingsFragment> {
	
	private e_2 baseInjector = new NavToFragmentMembersInjector();

	@Override
	public void a(AutolaunchSettingsFragment instance, f_2 provider) {
		baseInjector.a(instance, provider);
		instance.deviceStore = provider.a(TelematicsRepository.class);
	}
}
