package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import nav.core.Commands2;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.auth.model.LoadingState;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

/**
 * Member injector for {@link PrivacyFragment}.
 *
 */
public final class PrivacyFragmentInjector
        implements e_2<PrivacyFragment> {

  private e_2 baseInjector = new BaseFragmentMembersInjector();

  /**
   * Base members are injected first. The viewModel field receives a LoadingState, and router11
   * receives the Commands2 router.
   */
  @Override
  public void a(PrivacyFragment instance, f_2 provider) {
    baseInjector.a(instance, provider);
    instance.viewModel = provider.a(LoadingState.class);
    instance.router11 = provider.a(Commands2.class);
  }
}
