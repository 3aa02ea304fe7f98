package ru.dranovik.prizrak.fcm;

import androidx.annotation.NonNull;

import app.auth.callback.SessionManager;
import app.core.session.SessionStore;

import di.DependencyProvider;
import di.FragmentInjector;

/**
 * Assigns the service's package-private fields from the provider. Those fields must stay visible
 * to this package for the assignment to compile.
 */
public final class MyFirebaseMessagingServiceInjector implements FragmentInjector<MyFirebaseMessagingService> {
  public MyFirebaseMessagingServiceInjector() {
  }

  @Override
  public void injectMembers(@NonNull MyFirebaseMessagingService target, @NonNull DependencyProvider provider) {
    target.settings = provider.getInstance(SessionStore.class);
    target.deviceTokenStore = provider.getInstance(SessionManager.class);
  }
}
