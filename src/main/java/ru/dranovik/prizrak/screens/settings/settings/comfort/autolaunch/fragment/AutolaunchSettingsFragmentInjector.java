/*
 * Injects an AutolaunchSettingsFragment: NavToFragmentMembersInjector fills the base members
 * first, then deviceStore gets the TelematicsRepository from the same scope.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.NavToFragmentMembersInjector;

public final class AutolaunchSettingsFragmentInjector implements MemberInjector<AutolaunchSettingsFragment> {
	
	private MemberInjector baseInjector = new NavToFragmentMembersInjector();

	@Override
	public void inject(AutolaunchSettingsFragment instance, Scope provider) {
		baseInjector.inject(instance, provider);
		instance.deviceStore = provider.getInstance(TelematicsRepository.class);
	}
}
