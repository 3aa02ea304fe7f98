package ru.dranovik.prizrak.screens.devices.fragment;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

/**
 * Adds only the navigator on top of the plain base fragment members.
 */
public final class ConnectionProblemsInfoFragmentInjector implements e_2<ConnectionProblemsInfoFragment> {
  private e_2 baseInjector = new BaseFragmentMembersInjector();

  @Override
  public void a(ConnectionProblemsInfoFragment target_, f_2 provider) {
    baseInjector.a(target_, provider);
    target_.navigator = provider.a(k.b.a.f_2.class);
  }
}
