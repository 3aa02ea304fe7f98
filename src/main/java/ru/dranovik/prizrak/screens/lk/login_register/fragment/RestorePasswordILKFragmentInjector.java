package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.auth.callback.SessionManager;
import app.core.session.SessionStore;
import nav.core.AppRouter;


import ru.dranovik.prizrak.screens.auth.model.CodeConfirmViewModel;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

/**
 * Member injector for {@link RestorePasswordILKFragment}.
 *
 */
public final class RestorePasswordILKFragmentInjector
        implements MemberInjector<RestorePasswordILKFragment> {

  private MemberInjector baseInjector = new BaseFragmentMembersInjector();

  /**
   * Base members are injected first. Then CodeConfirmViewModel goes into viewModel, SessionManager
   * into authService, SessionStore into analytics4 and AppRouter into router.
   */
  @Override
  public void inject(RestorePasswordILKFragment instance, Scope provider) {
    baseInjector.inject(instance, provider);
    instance.viewModel = provider.getInstance(CodeConfirmViewModel.class);
    instance.authService = provider.getInstance(SessionManager.class);
    instance.analytics4 = provider.getInstance(SessionStore.class);
    instance.router = provider.getInstance(AppRouter.class);
  }
}
