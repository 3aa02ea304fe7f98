package ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Creates a new AutolaunchSettingsFragment on every call and injects it with the caller's
 * provider, which d leaves unchanged.
 */
public final class AutolaunchSettingsFragmentFactory implements a<AutolaunchSettingsFragment> {
	
	private e_2<AutolaunchSettingsFragment> injector = new AutolaunchSettingsFragmentInjector();

	@Override
	public AutolaunchSettingsFragment a(f_2 injector) {
		final f_2 builderProvider = d(injector);
		final AutolaunchSettingsFragment instance = new AutolaunchSettingsFragment();
		this.injector.a(instance, builderProvider);
		return instance;
	}

	@Override
	public boolean b() {
		return false;
	}

	@Override
	public boolean c() {
		return false;
	}

	@Override
	public f_2 d(f_2 provider) {
		return provider;
	}
}
