package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import app.auth.callback.SessionManager;
import app.core.session.SessionStore;
import nav.core.Commands2;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.auth.model.PasswordChangeViewModel;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

/**
 * Member injector for {@link RestorePasswordFinishILKFragment}.
 *
 */
public final class RestorePasswordFinishILKFragmentInjector
        implements e_2<RestorePasswordFinishILKFragment> {

  private e_2 baseInjector = new BaseFragmentMembersInjector();

  /**
   * Base members are injected first. Then PasswordChangeViewModel goes into viewModel,
   * SessionManager into authService, SessionStore into analytics3 and Commands2 into router13.
   */
  @Override
  public void a(RestorePasswordFinishILKFragment instance, f_2 provider) {
    baseInjector.a(instance, provider);
    instance.viewModel = provider.a(PasswordChangeViewModel.class);
    instance.authService = provider.a(SessionManager.class);
    instance.analytics3 = provider.a(SessionStore.class);
    instance.router13 = provider.a(Commands2.class);
  }
}
