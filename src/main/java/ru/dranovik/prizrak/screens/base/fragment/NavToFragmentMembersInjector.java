/*
 * Injects a NavToFragment by running the BaseFragment injector and then setting router3, the one
 * field the base injector does not cover.
 */
package ru.dranovik.prizrak.screens.base.fragment;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NavToFragmentMembersInjector implements MemberInjector<NavToFragment> {
	private MemberInjector injector = new BaseFragmentMembersInjector();

	@Override
	public void inject(NavToFragment target, Scope provider) {
		injector.inject(target, provider);
		// router3 gets the same AppRouter binding as BaseFragment.router.
		target.router3 = provider.getInstance(nav.core.AppRouter.class);
	}
}
