package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import nav.core.AppRouter;


import ru.dranovik.prizrak.screens.auth.model.LoadingState;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

/**
 * Member injector for {@link PrivacyFragment}.
 *
 */
public final class PrivacyFragmentInjector
        implements MemberInjector<PrivacyFragment> {

  private MemberInjector baseInjector = new BaseFragmentMembersInjector();

  /**
   * Base members are injected first. The viewModel field receives a LoadingState, and router
   * receives the AppRouter router.
   */
  @Override
  public void inject(PrivacyFragment instance, Scope provider) {
    baseInjector.inject(instance, provider);
    instance.viewModel = provider.getInstance(LoadingState.class);
    instance.router = provider.getInstance(AppRouter.class);
  }
}
