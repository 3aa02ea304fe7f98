package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import nav.core.Commands2;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

/**
 * Member injector for {@link NoDeviceFragment}.
 *
 */
public final class NoDeviceFragmentInjector
        implements e_2<NoDeviceFragment> {

  private e_2 baseInjector = new BaseFragmentMembersInjector();

  /**
   * Base members are injected first, then only the Commands2 router into router10.
   */
  @Override
  public void a(NoDeviceFragment instance, f_2 provider) {
    baseInjector.a(instance, provider);
    instance.router10 = provider.a(Commands2.class);
  }
}
