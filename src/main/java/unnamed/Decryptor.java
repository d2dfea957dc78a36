/*
 * Holds no state: the key argument is discarded, so every instance behaves the same.
 */
package unnamed;

/**
 * Decrypts the referrer's ad_params. The key is a placeholder and no decryption is part of this
 * build: decrypt gives null, so no ad params are taken from the referrer.
 */
public final class Decryptor {
    public Decryptor(String key) {
    }

    public String decrypt(String base64) {
        return null;
    }
}
