package ru.dranovik.prizrak.screens.base.fragment;

import injection.FragmentInjector;
import injection.DependencyProvider;

public final class NavToFragmentMembersInjector implements FragmentInjector<NavToFragment> {
	private FragmentInjector injector = new BaseFragmentMembersInjector();

	@Override
	public void inject(NavToFragment target, DependencyProvider provider) {
		injector.inject(target, provider);
		// router3 gets the same Commands2 binding as BaseFragment.router.
		target.router3 = provider.get(nav.core.Commands2.class);
	}
}
