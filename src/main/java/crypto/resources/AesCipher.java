package crypto.resources;

import android.util.Base64;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utility class for AES decryption.
 *
 * This class derives an AES key using PBKDF2WithHmacSHA1
 * from a given password and a fixed salt.
 * It supports decrypting Base64-encoded data.
 */
public class AesCipher {

    // Secret key used for AES decryption
    private SecretKeySpec key;

    // Hex digit characters
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Creates a new AesCipher instance and derives
     * an AES key using the provided password.
     *
     * @param pass password used for key derivation
     */
    public AesCipher(String pass)
    {
        // If derivation throws, the stack trace is printed and the key stays null, so later
        // decrypts end in their catch blocks and return null.
        try
        {
            this.key = deriveKey(pass);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Derives an AES key from a password using PBKDF2WithHmacSHA1.
     *
     * The generated key is converted into a SecretKeySpec
     * suitable for AES encryption and decryption.
     *
     * @param password input password string
     * @return derived AES secret key specification
     * @throws Exception if key derivation fails
     */
    private SecretKeySpec deriveKey(String password) throws Exception {
        // Salt, 1000 iterations and 256-bit length must all match the encrypting side; 256 bits
        // gives a 32-byte AES-256 key.
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        char[] passwordChars = password.toCharArray();

        // Base64-encoded salt (must match encryption process)
        byte[] salt = Base64.decode("ISZhbiCqZWImZWFlfw==", Base64.NO_WRAP);

        // Generate PBKDF2 key with 256-bit length
        PBEKeySpec spec = new PBEKeySpec(passwordChars, salt, 1000, 256);

        // Encoded key bytes
        byte[] keyBytes = factory.generateSecret(spec).getEncoded();

        // Wrap derived key as AES secret key
        return new SecretKeySpec(keyBytes, "AES");
    }

    /**
     * Decrypts a Base64-encoded AES encrypted string.
     *
     * @param base64Encoded Base64 encrypted data string
     * @return decrypted plain text string, or null on failure
     */
    public String decrypt(String base64Encoded) {
        try {
            byte[] encryptedData = Base64.decode(base64Encoded, Base64.NO_WRAP);
            byte[] decryptedData = decryptBytes(encryptedData);
            // Bytes are decoded with the platform default charset, UTF-8 on Android. If
            // decryptBytes returned null, this throws and the catch returns null.
            return new String(decryptedData);
        } catch (Exception ex) {
            Log.d("Encoder", "Error while decrypting: " + ex.toString());
            return null;
        }
    }

    /**
     * Decrypts raw byte array data using AES/CBC/PKCS5Padding.
     *
     * Expected input format:
     *  - First 4 bytes: IV length (int, LITTLE_ENDIAN)
     *  - Next bytes: IV
     *  - Remaining bytes: encrypted payload
     *
     * @param data combined IV length + IV + encrypted data
     * @return decrypted byte array, or null on failure
     */
    public byte[] decryptBytes(byte[] data) {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(data);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            // Read IV length
            int ivLen = buffer.getInt();

            // Extract IV
            byte[] ivBytes = new byte[ivLen];
            // A negative ivLen fails at the allocation above, and one longer than the data fails
            // here; both land in the catch and return null.
            buffer.get(ivBytes);

            // Extract encrypted payload
            byte[] dataBytes = new byte[data.length - 4 - ivLen];
            // Payload is what follows the 4-byte length field and the IV: a 52-byte input with a
            // 16-byte IV leaves 32 bytes.
            buffer.get(dataBytes);

            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // AES in CBC mode needs a 16-byte IV; any other ivLen makes init throw.
            cipher.init(Cipher.DECRYPT_MODE, this.key, ivSpec);

            // Perform final decryption
            return cipher.doFinal(dataBytes);

        } catch (Exception ex) {
            Log.d("Encoder", "Error while decrypting: " + ex.toString());
            return null;
        }
    }
}
