package ru.dranovik.prizrak.fcm;

import androidx.annotation.NonNull;

import di.DependencyProvider;
import di.FragmentFactory;
import di.FragmentInjector;

/**
 * Creates a fresh service on every call. It is neither cached (isSingleton is false) nor deferred
 * (isLazy is false).
 */
public final class MyFirebaseMessagingServiceFactory implements FragmentFactory<MyFirebaseMessagingService> {
  private FragmentInjector<MyFirebaseMessagingService> injector;

  public MyFirebaseMessagingServiceFactory() {
    this.injector = new MyFirebaseMessagingServiceInjector();
  }

  @NonNull
  @Override
  public MyFirebaseMessagingService create(@NonNull DependencyProvider provider) {
    // resolveScope returns the provider unchanged, so members come from the caller's scope.
    provider = resolveScope (provider);
    MyFirebaseMessagingService target = new ru.dranovik.prizrak.fcm.MyFirebaseMessagingService();
    injector.injectMembers(target, provider);
    return target;
  }

  @Override
  public boolean isSingleton() {
    return false;
  }

  @Override
  public boolean isLazy() {
    return false;
  }

  @NonNull
  @Override
  public DependencyProvider resolveScope(@NonNull DependencyProvider provider) {
    return provider;
  }
}
