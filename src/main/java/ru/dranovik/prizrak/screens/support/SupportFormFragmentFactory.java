package ru.dranovik.prizrak.screens.support;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Creates the fragment and injects its members before returning it, so its fields are set before
 * use.
 */
public final class SupportFormFragmentFactory implements a<SupportFormFragment> {

  private e_2<SupportFormFragment> supportFragmentInjector = new SupportFormFragmentMembersInjector();

  @Override public f_2 d(f_2 delegate) {
    return delegate;
  }

  @Override public SupportFormFragment a(f_2 dependencyProvider) {
    f_2 prepared = d(dependencyProvider);
    SupportFormFragment instance = new SupportFormFragment();
    supportFragmentInjector.a(instance, prepared);
    return instance;
  }

  @Override public boolean b() {
    return false;
  }

  @Override public boolean c() {
    return false;
  }
}
