package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import app.auth.callback.SessionManager;
import app.core.session.SessionStore;
import nav.core.Commands2;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.auth.model.CodeConfirmViewModel;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

/**
 * Member injector for {@link RestorePasswordILKFragment}.
 *
 */
public final class RestorePasswordILKFragmentInjector
        implements e_2<RestorePasswordILKFragment> {

  private e_2 baseInjector = new BaseFragmentMembersInjector();

  /**
   * Base members are injected first. Then CodeConfirmViewModel goes into viewModel, SessionManager
   * into authService, SessionStore into analytics4 and Commands2 into router14.
   */
  @Override
  public void a(RestorePasswordILKFragment instance, f_2 provider) {
    baseInjector.a(instance, provider);
    instance.viewModel = provider.a(CodeConfirmViewModel.class);
    instance.authService = provider.a(SessionManager.class);
    instance.analytics4 = provider.a(SessionStore.class);
    instance.router14 = provider.a(Commands2.class);
  }
}
