package ru.dranovik.prizrak.fingerprint;

import toothpick.Scope;
import toothpick.Factory;
import android.content.Context;

/**
 * Builds a new FingerprintManagerAuthenticator on each call from the provider's Context. hasScopeAnnotation and hasProvidesSingletonInScopeAnnotation
 * return false, and getTargetScope returns the provider unchanged.
 */
public final class FingerprintAuthenticatorFactory implements Factory<FingerprintManagerAuthenticator> {
  @Override
  public FingerprintManagerAuthenticator createInstance(Scope provider) {
    Scope scoped = getTargetScope(provider);
    Context context = scoped.getInstance(Context.class);
    return new FingerprintManagerAuthenticator(context);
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
