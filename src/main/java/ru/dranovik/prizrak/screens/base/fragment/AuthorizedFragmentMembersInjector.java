/*
 * Fills the fields of a BaseAppAuthorizedFragment from a Toothpick scope: the session manager, the
 * session store and the auth router, after the base fragment fields.
 */
package ru.dranovik.prizrak.screens.base.fragment;

import app.auth.callback.SessionManager;
import app.core.session.SessionStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthorizedFragmentMembersInjector implements MemberInjector<BaseAppAuthorizedFragment> {
	private MemberInjector parentInjector = new BaseFragmentMembersInjector();

	@Override
	public void inject(BaseAppAuthorizedFragment target, Scope provider) {
		// This runs first, so application, analytics and router are set before the subclass
		// fields.
		parentInjector.inject(target, provider);
		target.loginInteractor = provider.getInstance(SessionManager.class);
		target.session = provider.getInstance(SessionStore.class);
		// authRouter and BaseFragment.router come from the same AppRouter.class binding.
		target.authRouter = provider.getInstance(nav.core.AppRouter.class);
	}
}
