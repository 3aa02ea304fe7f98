package app.core.crypto;

/**
 * Encrypts the strings the app stores; decrypt gives null for text it cannot decrypt.
 */
public interface StringCipher {

    String encrypt(String text);

    String decrypt(String text);
}
