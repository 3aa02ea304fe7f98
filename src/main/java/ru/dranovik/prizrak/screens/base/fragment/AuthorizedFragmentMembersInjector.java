package ru.dranovik.prizrak.screens.base.fragment;

import shared.app.core.domain.login.LoginInteractor;
import app.core.session.SessionStore;

import injection.FragmentInjector;
import injection.DependencyProvider;

/**
 * Injects BaseFragment fields first, then the login, session and router fields.
 */
public final class AuthorizedFragmentMembersInjector implements FragmentInjector<BaseAppAuthorizedFragment> {
	private FragmentInjector parentInjector = new BaseFragmentMembersInjector();

	@Override
	public void inject(BaseAppAuthorizedFragment target, DependencyProvider provider) {
		parentInjector.inject(target, provider);
		target.loginInteractor = provider.get(LoginInteractor.class);
		target.session = provider.get(SessionStore.class);
		// authRouter and BaseFragment.router come from the same Commands2.class binding.
		target.authRouter = provider.get(nav.core.Commands2.class);
	}
}
