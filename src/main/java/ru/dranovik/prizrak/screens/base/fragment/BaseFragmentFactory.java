/*
 * Creates a plain BaseFragment for Toothpick and fills it through BaseFragmentMembersInjector,
 * using the given scope unchanged, since getTargetScope returns its argument and no scope or
 * singleton annotation is reported.
 */
package ru.dranovik.prizrak.screens.base.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseFragmentFactory implements Factory<BaseFragment> {
	private MemberInjector<BaseFragment> injector = new BaseFragmentMembersInjector();

	@Override
	public BaseFragment createInstance(Scope provider) {
		provider = getTargetScope(provider);
		BaseFragment fragment = new BaseFragment();
		injector.inject(fragment, provider);
		return fragment;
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
