/*
 * Lets a Toothpick scope produce AppActivity instances. getTargetScope returns the scope it is
 * given, so both construction and field injection draw from the caller's scope.
 */
package ru.dranovik.prizrak.screens;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;
/**
 * Creates AppActivity with its no-arg constructor, then fills its fields through
 * AppActivityMembersInjector. hasScopeAnnotation and hasProvidesSingletonInScopeAnnotation return false.
 */
public final class AppActivityFactory implements Factory<AppActivity> {
  /**
   * One injector per factory, created eagerly and reused for every instance it builds.
   */
  private MemberInjector<AppActivity> membersInjector;

  public AppActivityFactory() {
    this.membersInjector = new AppActivityMembersInjector();
  }

  @Override
  public AppActivity createInstance(Scope provider) {
    Scope scoped = getTargetScope(provider);
    AppActivity activity = new AppActivity();
    membersInjector.inject(activity, scoped);
    return activity;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope provider) {
    return provider;
  }
}
