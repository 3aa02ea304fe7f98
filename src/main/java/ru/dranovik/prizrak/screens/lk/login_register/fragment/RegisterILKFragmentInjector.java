package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import app.auth.callback.SessionManager;
import app.core.session.SessionStore;
import nav.core.Commands2;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.auth.model.AuthViewModel;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

/**
 * Member injector for {@link RegisterILKFragment}.
 *
 */
public final class RegisterILKFragmentInjector
        implements e_2<RegisterILKFragment> {

  private e_2 baseInjector = new BaseFragmentMembersInjector();

  /**
   * Base members are injected first. Then come AuthViewModel into viewModel, SessionManager into
   * authService, SessionStore into analytics2 and Commands2 into router12.
   */
  @Override
  public void a(RegisterILKFragment instance, f_2 provider) {
    baseInjector.a(instance, provider);
    instance.viewModel = provider.a(AuthViewModel.class);
    instance.authService = provider.a(SessionManager.class);
    instance.analytics2 = provider.a(SessionStore.class);
    instance.router12 = provider.a(Commands2.class);
  }
}
