/*
 * Fills an AboutApplicationFragment's injected fields from a scope. The base fragment injector
 * runs first for the inherited fields, then router is set from the scope's AppRouter.
 */
package ru.dranovik.prizrak.screens.odbii.fragment;


import nav.core.AppRouter;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AboutApplicationFragmentMembersInjector implements MemberInjector<AboutApplicationFragment> {
  private MemberInjector baseInjector = new BaseFragmentMembersInjector();

  @Override
  public void inject(AboutApplicationFragment instance,
      Scope provider) {
    baseInjector.inject(instance, provider);
    instance.router = provider.getInstance(AppRouter.class);
  }
}
