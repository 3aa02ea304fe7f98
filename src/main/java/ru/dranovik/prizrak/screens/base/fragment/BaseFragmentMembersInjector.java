/*
 * Sets BaseFragment's three package-private fields by asking the scope for an Application, a
 * ResultListener and an AppRouter; the subclass injectors and the factory reuse it.
 */
package ru.dranovik.prizrak.screens.base.fragment;

import android.app.Application;

import app.main.listeners.ResultListener;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseFragmentMembersInjector implements MemberInjector<BaseFragment> {
	@Override
	public void inject(BaseFragment target, Scope provider) {
		target.application = provider.getInstance(Application.class);
		target.analytics = provider.getInstance(ResultListener.class);
		target.router = provider.getInstance(nav.core.AppRouter.class);
	}
}
