/*
 * Creates MyFirebaseMessagingService for Toothpick: it builds the service with its no-argument
 * constructor, then fills its fields through MyFirebaseMessagingServiceInjector from the given
 * scope. Neither scope annotation is reported, so every call returns a new, unshared instance.
 */
package ru.dranovik.prizrak.fcm;

import androidx.annotation.NonNull;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MyFirebaseMessagingServiceFactory implements Factory<MyFirebaseMessagingService> {
  private MemberInjector<MyFirebaseMessagingService> injector;

  public MyFirebaseMessagingServiceFactory() {
    this.injector = new MyFirebaseMessagingServiceInjector();
  }

  @NonNull
  @Override
  public MyFirebaseMessagingService createInstance(@NonNull Scope provider) {
    // The target scope is the given scope itself, so dependencies come from whatever scope the
    // caller passes.
    provider = getTargetScope(provider);
    MyFirebaseMessagingService target = new ru.dranovik.prizrak.fcm.MyFirebaseMessagingService();
    injector.inject(target, provider);
    return target;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @NonNull
  @Override
  public Scope getTargetScope(@NonNull Scope provider) {
    return provider;
  }
}
