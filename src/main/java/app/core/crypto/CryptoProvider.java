/*
 * Encrypts and decrypts strings with AES-GCM under one 256-bit key that key() reads from private
 * preferences, creating and storing it on the first call. encrypt seals the UTF-8 text with a
 * fresh random 12-byte IV and a 128-bit tag, and decrypt splits that same layout back apart. Any
 * input that decrypt cannot read or verify gives null instead of an exception.
 */
package app.core.crypto;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM with a key made on first use and kept in the app's private preferences. The stored text
 * is Base64 of the 12-byte IV followed by the cipher text.
 */
public class CryptoProvider implements StringCipher {

    private static final int IV_LENGTH = 12;

    private final SharedPreferences prefs;

    public CryptoProvider(Application application) {
        prefs = application.getSharedPreferences("TecApi.crypto", Context.MODE_PRIVATE);
    }

    /**
     * Both encrypt and decrypt call this on every use; a new key is written with commit() before
     * it is returned, so text sealed under it stays readable on later calls.
     */
    private SecretKey key() throws GeneralSecurityException {
        String stored = prefs.getString("key", null);
        if (stored != null) {
            return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        SecretKey key = generator.generateKey();
        prefs.edit().putString("key", Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).commit();
        return key;
    }

    @Override
    public String encrypt(String text) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // For a 5-byte text, sealed holds 5 cipher bytes plus the 16-byte tag, so out is 12 +
            // 21 = 33 bytes.
            byte[] out = new byte[IV_LENGTH + sealed.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String decrypt(String text) {
        try {
            byte[] in = Base64.decode(text, Base64.NO_WRAP);
            // Twelve bytes or fewer leave nothing after the IV to decrypt.
            if (in.length <= IV_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, in, 0, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
