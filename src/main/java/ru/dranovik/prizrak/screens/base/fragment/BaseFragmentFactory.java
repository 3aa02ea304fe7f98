package ru.dranovik.prizrak.screens.base.fragment;

import injection.FragmentFactory;
import injection.FragmentInjector;
import injection.DependencyProvider;

/**
 * Builds a new BaseFragment on every call: not a singleton, not cached.
 */
public final class BaseFragmentFactory implements FragmentFactory<BaseFragment> {
	private FragmentInjector<BaseFragment> injector = new BaseFragmentMembersInjector();

	@Override
	public BaseFragment create(DependencyProvider provider) {
		// prepareProvider runs before injection; here it returns its argument unchanged.
		provider = prepareProvider(provider);
		BaseFragment fragment = new BaseFragment();
		injector.inject(fragment, provider);
		return fragment;
	}

	@Override
	public boolean isSingleton() {
		return false;
	}

	@Override
	public boolean isCached() {
		return false;
	}

	@Override
	public DependencyProvider prepareProvider(DependencyProvider provider) {
		return provider;
	}
}
