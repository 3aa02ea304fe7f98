/*
 * Contract for fingerprint login: reports hardware and readiness, takes a toast callback, and
 * starts listening.
 */
package ru.dranovik.prizrak.fingerprint;

public interface FingerprintAuthenticator {
  void startListening();
  boolean canAuthenticate();
  void setCallback(ToastAuthenticationCallback callback);
  boolean isHardwareAvailable();
}
