/*
 * Backs fingerprint login with the platform FingerprintManager and an AES/CBC/PKCS7 key kept in
 * the Android keystore. The constructor does all setup once. If the fingerprint permission is
 * missing, every field stays null or false, so canAuthenticate and isHardwareAvailable return
 * false. Otherwise it fetches the system services, generates the key and initializes an encrypting
 * cipher, recording success in cipherReady. startListening hands that cipher to the platform as a
 * CryptoObject, but only when a callback is set and canAuthenticate holds.
 */
package ru.dranovik.prizrak.fingerprint;

import timber.log.Timber;
import android.Manifest;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

// Fingerprint API only available on from Android 6.0 (M)
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintManagerAuthenticator implements FingerprintAuthenticator {
  private KeyguardManager keyguardManager;
  private FingerprintManager fingerprintManager;
  private KeyStore keyStore;
  private Cipher cipher;
  /**
   * True only when initCipher initialized the cipher with the stored key; it stays false if the
   * key was permanently invalidated or if any setup step threw.
   */
  private boolean cipherReady;

  /**
   * Null until setCallback is called, because the public constructor passes null; startListening
   * does nothing while it is null.
   */
  private ToastAuthenticationCallback callback;

  public FingerprintManagerAuthenticator(Context context) {
    // Delegates with no callback, so setCallback must run before startListening has any effect.
    this(context, null);
  }

  private FingerprintManagerAuthenticator(Context context, ToastAuthenticationCallback callback) {
    // Without USE_FINGERPRINT the object stays inert: both managers remain null and cipherReady
    // stays false.
    if (!hasPermission(context, Manifest.permission.USE_FINGERPRINT)) {
      return;
    }
    this.callback = callback;
    keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
    fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    // Any exception from key creation or cipher setup, FingerprintSecurityException included, is
    // only logged, so construction never fails here and cipherReady stays false.
    try {
      createKey();
      cipherReady = initCipher();
    } catch (Exception e) {
      Timber.i(e);
    }
  }

  /**
   * Generates a key under the alias FingerprintHandlerKey on every construction, and the keystore
   * replaces any key already under that alias. The key requires user authentication and no
   * validity duration is set, so it can only be used through an authenticated operation such as
   * the CryptoObject in startListening.
   */
  private void createKey() {
    try {
      keyStore = KeyStore.getInstance("AndroidKeyStore");
      KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
      // The keystore must be loaded before use, and the Android keystore takes no input stream.
      keyStore.load(null);
      keyGenerator.init(new KeyGenParameterSpec.Builder("FingerprintHandlerKey",
          KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
          .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
          .setUserAuthenticationRequired(true)
          .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
          .build());
      keyGenerator.generateKey();
    } catch (KeyStoreException
        | NoSuchAlgorithmException
        | NoSuchProviderException
        | InvalidAlgorithmParameterException
        | CertificateException
        | IOException exc) {
      Timber.e(exc);
      // Turns checked setup failures into an unchecked SecurityException subtype, which the
      // constructor catches.
      throw new FingerprintSecurityException(exc);
    }
  }

  private boolean hasPermission(Context context, String permission) {
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
  }

  private boolean initCipher() {
    try {
      // The transformation must match the block mode and padding fixed on the key, otherwise the
      // keystore rejects the key in cipher.init.
      cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
    } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
      throw new FingerprintSecurityException(e);
    }

    try {
      keyStore.load(null);
      // Looks the key up by the same alias createKey used; keystore keys take no password, hence
      // null.
      SecretKey key = (SecretKey) keyStore.getKey("FingerprintHandlerKey", null);
      cipher.init(Cipher.ENCRYPT_MODE, key);
      return true;
    } catch (KeyPermanentlyInvalidatedException e) {
      return false;
    } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
        | NoSuchAlgorithmException | InvalidKeyException e) {
      throw new FingerprintSecurityException(e);
    }
  }

  @Override
  public void startListening() {
    // Flags are 0, and with a null handler the platform delivers results on the main looper.
    if (callback != null && canAuthenticate()) {
      fingerprintManager.authenticate(new FingerprintManager.CryptoObject(cipher),
          new CancellationSignal(), 0, callback, null);
    }
  }

  @Override
  public boolean canAuthenticate() {
    // All of these must hold: hardware present, at least one fingerprint enrolled, cipher
    // initialized, and a secure lock screen. A missing permission already fails at the null check.
    return fingerprintManager != null
        && fingerprintManager.isHardwareDetected()
        && fingerprintManager.hasEnrolledFingerprints()
        && cipherReady
        && isKeyguardSecure();
  }

  @Override
  public void setCallback(ToastAuthenticationCallback callback) {
    this.callback = callback;
  }

  @Override
  public boolean isHardwareAvailable() {
    // Unlike canAuthenticate, this ignores enrollment, key state and the keyguard, so it can be
    // true while authentication is impossible.
    return fingerprintManager != null && fingerprintManager.isHardwareDetected();
  }

  public boolean isKeyguardSecure() {
    // Also false when the permission was missing at construction, because keyguardManager was
    // never fetched then.
    return keyguardManager != null && keyguardManager.isKeyguardSecure();
  }

  /**
   * Unchecked wrapper that lets the key and cipher helpers pass checked crypto exceptions up to
   * the constructor's catch.
   */
  private class FingerprintSecurityException extends SecurityException {
    FingerprintSecurityException(Exception exc) {
      super(exc);
    }
  }
}
