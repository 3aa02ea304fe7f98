/*
 * Injects a ConnectionProblemsInfoFragment: base fragment members through
 * BaseFragmentMembersInjector, then its navigator as the scope's AppRouter.
 */
package ru.dranovik.prizrak.screens.devices.fragment;


import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

public final class ConnectionProblemsInfoFragmentInjector implements MemberInjector<ConnectionProblemsInfoFragment> {
  private MemberInjector baseInjector = new BaseFragmentMembersInjector();

  @Override
  public void inject(ConnectionProblemsInfoFragment target_, Scope provider) {
    // Base members are set first; the navigator is the only field of its own.
    baseInjector.inject(target_, provider);
    target_.navigator = provider.getInstance(AppRouter.class);
  }
}
