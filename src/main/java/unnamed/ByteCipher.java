package unnamed;

import java.security.GeneralSecurityException;

/** Interface of byte encryption/decryption */
public interface ByteCipher {

    /**
     * Encrypts plaintext
     * @param plaintext plaintext data to encrypt
     * @return encrypted data
     * @throws GeneralSecurityException if encryption fails
     */
    byte[] encrypt(byte[] plaintext) throws GeneralSecurityException;

    /**
     * Decrypts ciphertext
     * @param ciphertext encrypted data
     * @return decrypted plaintext
     * @throws GeneralSecurityException if decryption fails
     */
    byte[] decrypt(byte[] ciphertext) throws GeneralSecurityException;
}
