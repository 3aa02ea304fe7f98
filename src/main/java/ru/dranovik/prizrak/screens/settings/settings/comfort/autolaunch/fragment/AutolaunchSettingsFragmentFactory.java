/*
 * Toothpick factory for AutolaunchSettingsFragment that hands all field injection to
 * AutolaunchSettingsFragmentInjector.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Creates a new AutolaunchSettingsFragment on every call and injects it with the caller's
 * provider, which getTargetScope leaves unchanged.
 */
public final class AutolaunchSettingsFragmentFactory implements Factory<AutolaunchSettingsFragment> {
	
	/**
	 * Held for the factory's lifetime and shared by every createInstance call.
	 */
	private MemberInjector<AutolaunchSettingsFragment> injector = new AutolaunchSettingsFragmentInjector();

	@Override
	public AutolaunchSettingsFragment createInstance(Scope injector) {
		final Scope builderProvider = getTargetScope(injector);
		final AutolaunchSettingsFragment instance = new AutolaunchSettingsFragment();
		this.injector.inject(instance, builderProvider);
		return instance;
	}

	/**
	 * Both annotation checks return false, so the factory declares neither a scope annotation nor
	 * a provides-singleton-in-scope annotation for this fragment.
	 */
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
