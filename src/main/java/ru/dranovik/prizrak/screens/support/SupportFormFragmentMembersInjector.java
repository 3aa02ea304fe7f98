/*
 * Fills the dependency fields of SupportFormFragment from a toothpick Scope. Base-class injection
 * runs first, then TelematicsRepository and AppRouter are resolved. onSubmit and its send callback
 * use both fields.
 */
package ru.dranovik.prizrak.screens.support;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

public final class SupportFormFragmentMembersInjector implements MemberInjector<SupportFormFragment> {

  private MemberInjector baseInjector = new BaseFragmentMembersInjector();

  @Override public void inject(SupportFormFragment instance, Scope dependencyProvider) {
    baseInjector.inject(instance, dependencyProvider);

    instance.deviceRepository = dependencyProvider.getInstance(TelematicsRepository.class);

    instance.navigator = dependencyProvider.getInstance(AppRouter.class);
  }

}
