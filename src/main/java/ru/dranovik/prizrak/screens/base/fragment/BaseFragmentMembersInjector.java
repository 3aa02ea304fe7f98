package ru.dranovik.prizrak.screens.base.fragment;

import android.app.Application;

import app.main.listeners.ResultListener;

import injection.FragmentInjector;
import injection.DependencyProvider;

/**
 * Sets the three package-private BaseFragment fields; the other injectors call this first.
 */
public final class BaseFragmentMembersInjector implements FragmentInjector<BaseFragment> {
	@Override
	public void inject(BaseFragment target, DependencyProvider provider) {
		target.application = provider.get(Application.class);
		target.analytics = provider.get(ResultListener.class);
		target.router = provider.get(nav.core.Commands2.class);
	}
}
