/*
 * Builds a new AutolaunchOnByVoltageSettingsFragment on each createInstance call and fills its
 * fields through AutolaunchOnByVoltageSettingsFragmentInjector, using the scope it was handed.
 * Both annotation checks answer false, so the factory declares neither a scope annotation nor a
 * provides-singleton-in-scope annotation.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class AutolaunchOnByVoltageSettingsFragmentFactory implements Factory<AutolaunchOnByVoltageSettingsFragment> {
	
	/**
	 * Created once with the factory and reused for every fragment it builds.
	 */
	private MemberInjector<AutolaunchOnByVoltageSettingsFragment> injector = new AutolaunchOnByVoltageSettingsFragmentInjector();

	@Override
	public AutolaunchOnByVoltageSettingsFragment createInstance(Scope injector) {
		// getTargetScope returns the provider unchanged, so injection uses exactly the provider the caller
		// passed in.
		final Scope builderProvider = getTargetScope(injector);
		final AutolaunchOnByVoltageSettingsFragment instance = new AutolaunchOnByVoltageSettingsFragment();
		this.injector.inject(instance, builderProvider);
		return instance;
	}

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override
	public Scope getTargetScope(Scope provider) {
		return provider;
	}
}
