/*
 * Assigns the service's two package-private fields from a Toothpick scope: settings gets the
 * scope's SessionStore, and deviceTokenStore gets its SessionManager. The factory calls it right
 * after building the service.
 */
package ru.dranovik.prizrak.fcm;

import androidx.annotation.NonNull;

import app.auth.callback.SessionManager;
import app.core.session.SessionStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MyFirebaseMessagingServiceInjector implements MemberInjector<MyFirebaseMessagingService> {
  public MyFirebaseMessagingServiceInjector() {
  }

  @Override
  public void inject(@NonNull MyFirebaseMessagingService target, @NonNull Scope provider) {
    target.settings = provider.getInstance(SessionStore.class);
    target.deviceTokenStore = provider.getInstance(SessionManager.class);
  }
}
