package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import nav.core.AppRouter;


import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

/**
 * Member injector for {@link NoDeviceFragment}.
 *
 */
public final class NoDeviceFragmentInjector
        implements MemberInjector<NoDeviceFragment> {

  private MemberInjector baseInjector = new BaseFragmentMembersInjector();

  /**
   * Base members are injected first, then only the AppRouter router into router.
   */
  @Override
  public void inject(NoDeviceFragment instance, Scope provider) {
    baseInjector.inject(instance, provider);
    instance.router = provider.getInstance(AppRouter.class);
  }
}
