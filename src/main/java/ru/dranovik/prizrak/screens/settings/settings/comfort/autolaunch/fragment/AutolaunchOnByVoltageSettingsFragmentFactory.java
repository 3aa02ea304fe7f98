package ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Each call to a builds a new fragment and injects it, so callers never share an instance.
 */
public final class AutolaunchOnByVoltageSettingsFragmentFactory implements a<AutolaunchOnByVoltageSettingsFragment> {
	
	private e_2<AutolaunchOnByVoltageSettingsFragment> injector = new AutolaunchOnByVoltageSettingsFragmentInjector();

	@Override
	public AutolaunchOnByVoltageSettingsFragment a(f_2 injector) {
		// d returns the provider unchanged, so injection uses exactly the provider the caller
		// passed in.
		final f_2 builderProvider = d(injector);
		final AutolaunchOnByVoltageSettingsFragment instance = new AutolaunchOnByVoltageSettingsFragment();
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
