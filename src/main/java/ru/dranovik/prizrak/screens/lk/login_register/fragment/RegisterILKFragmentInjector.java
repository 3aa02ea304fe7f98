package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.auth.callback.SessionManager;
import app.core.session.SessionStore;
import nav.core.AppRouter;


import ru.dranovik.prizrak.screens.auth.model.AuthViewModel;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

/**
 * Member injector for {@link RegisterILKFragment}.
 *
 */
public final class RegisterILKFragmentInjector
        implements MemberInjector<RegisterILKFragment> {

  private MemberInjector baseInjector = new BaseFragmentMembersInjector();

  /**
   * Base members are injected first. Then come AuthViewModel into viewModel, SessionManager into
   * authService, SessionStore into analytics2 and AppRouter into router.
   */
  @Override
  public void inject(RegisterILKFragment instance, Scope provider) {
    baseInjector.inject(instance, provider);
    instance.viewModel = provider.getInstance(AuthViewModel.class);
    instance.authService = provider.getInstance(SessionManager.class);
    instance.analytics2 = provider.getInstance(SessionStore.class);
    instance.router = provider.getInstance(AppRouter.class);
  }
}
