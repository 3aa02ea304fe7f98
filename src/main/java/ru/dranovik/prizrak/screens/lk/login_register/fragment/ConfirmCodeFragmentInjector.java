package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.auth.callback.SessionManager;
import app.core.session.SessionStore;
import nav.core.AppRouter;


import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

/**
 * Member injector for {@link ConfirmCodeFragment}.
 *
 */
public final class ConfirmCodeFragmentInjector
        implements MemberInjector<ConfirmCodeFragment> {

  private MemberInjector baseInjector = new BaseFragmentMembersInjector();

  /**
   * Base fragment members are injected first, then presenter, session and router, each looked up
   * in the provider by class.
   */
  @Override
  public void inject(ConfirmCodeFragment instance, Scope provider) {
    baseInjector.inject(instance, provider);
    instance.presenter = provider.getInstance(SessionManager.class);
    instance.session = provider.getInstance(SessionStore.class);
    instance.router = provider.getInstance(AppRouter.class);
  }
}
