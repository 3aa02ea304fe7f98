package ru.dranovik.prizrak.screens.support;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

public final class SupportFormFragmentMembersInjector implements e_2<SupportFormFragment> {

  private e_2 baseInjector = new BaseFragmentMembersInjector();

  /**
   * The base fragment's members are injected first. Then the repository and navigator are set.
   */
  @Override public void a(SupportFormFragment instance, f_2 dependencyProvider) {
    baseInjector.a(instance, dependencyProvider);

    instance.deviceRepository = dependencyProvider.a(TelematicsRepository.class);

    instance.navigator = dependencyProvider.a(k.b.a.f_2.class);
  }

}
