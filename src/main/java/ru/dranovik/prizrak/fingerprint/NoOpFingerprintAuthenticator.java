/*
 * Fallback authenticator that reports no hardware and no ability to authenticate, ignores
 * callbacks and never starts listening.
 */
package ru.dranovik.prizrak.fingerprint;

public class NoOpFingerprintAuthenticator implements FingerprintAuthenticator {
  @Override
  public void startListening() {
    // no-op
  }

  @Override
  public boolean canAuthenticate() {
    return false;
  }

  @Override
  public void setCallback(ToastAuthenticationCallback callback) {
    // no-op
  }

  @Override
  public boolean isHardwareAvailable() {
    return false;
  }
}
