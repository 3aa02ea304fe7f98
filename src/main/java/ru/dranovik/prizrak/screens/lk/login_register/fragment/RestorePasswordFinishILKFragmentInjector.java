package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.auth.callback.SessionManager;
import app.core.session.SessionStore;
import nav.core.AppRouter;


import ru.dranovik.prizrak.screens.auth.model.PasswordChangeViewModel;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

/**
 * Member injector for {@link RestorePasswordFinishILKFragment}.
 *
 */
public final class RestorePasswordFinishILKFragmentInjector
        implements MemberInjector<RestorePasswordFinishILKFragment> {

  private MemberInjector baseInjector = new BaseFragmentMembersInjector();

  /**
   * Base members are injected first. Then PasswordChangeViewModel goes into viewModel,
   * SessionManager into authService, SessionStore into analytics3 and AppRouter into router.
   */
  @Override
  public void inject(RestorePasswordFinishILKFragment instance, Scope provider) {
    baseInjector.inject(instance, provider);
    instance.viewModel = provider.getInstance(PasswordChangeViewModel.class);
    instance.authService = provider.getInstance(SessionManager.class);
    instance.analytics3 = provider.getInstance(SessionStore.class);
    instance.router = provider.getInstance(AppRouter.class);
  }
}
