package ru.dranovik.prizrak.fingerprint;

import android.content.Context;

/**
 * Builds a new FingerprintManagerAuthenticator on each call from the provider's Context. b and c
 * return false, and d returns the provider unchanged.
 */
public final class FingerprintAuthenticatorFactory implements m.a<FingerprintManagerAuthenticator> {
  @Override
  public FingerprintManagerAuthenticator a(m.f_2 provider) {
    m.f_2 scoped = d(provider);
    Context context = scoped.a(Context.class);
    return new FingerprintManagerAuthenticator(context);
  }

  @Override
  public boolean b() {
    return false;
  }

  @Override
  public boolean c() {
    return false;
  }

  @Override
  public m.f_2 d(m.f_2 provider) {
    return provider;
  }
}
