/*
 * Contract for encrypting and decrypting byte arrays with a byte-array password.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface BytesCipher {

    byte[] encrypt(byte[] input, byte[] password) throws GeneralSecurityException;

    byte[] decrypt(byte[] input, byte[] password) throws GeneralSecurityException;
}
