package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import app.auth.callback.SessionManager;
import app.core.session.SessionStore;
import nav.core.Commands2;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

/**
 * Member injector for {@link ConfirmCodeFragment}.
 *
 */
public final class ConfirmCodeFragmentInjector
        implements e_2<ConfirmCodeFragment> {

  private e_2 baseInjector = new BaseFragmentMembersInjector();

  /**
   * Base fragment members are injected first, then presenter, session and router7, each looked up
   * in the provider by class.
   */
  @Override
  public void a(ConfirmCodeFragment instance, f_2 provider) {
    baseInjector.a(instance, provider);
    instance.presenter = provider.a(SessionManager.class);
    instance.session = provider.a(SessionStore.class);
    instance.router7 = provider.a(Commands2.class);
  }
}
