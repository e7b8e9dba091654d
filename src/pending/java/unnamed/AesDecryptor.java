/*
 * Decrypts bytes with AES in CBC mode with PKCS5 padding, using a key built from a fixed table of
 * character codes, and returns the plaintext as a String.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
    // Placeholder key material, one character code per entry.
    private static final int[] keyCodes = {
            48, 48, 48, 48, 48, 48, 48, 48,
            48, 48, 48, 48, 48, 48, 48, 48,
            48, 48, 48, 48, 48, 48, 48, 48,
            48, 48, 48, 48, 48, 48, 48, 48};

    public static String decrypt(byte[] encrypted) {
        try {
            // Any failure, such as a bad key length, bad padding or bad input, prints the stack
            // trace and returns null; the plaintext is decoded with the platform default charset.
            return new String(aesCbcDecrypt(keyBytes(keyCodes), encrypted));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] aesCbcDecrypt(byte[] key, byte[] data) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] iv = new byte[cipher.getBlockSize()];
        // Mode 2 is Cipher.DECRYPT_MODE.
        cipher.init(2, secretKeySpec, new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    // Only whole blocks of 16 codes are used as key characters.
    private static byte[] keyBytes(int[] codes) {
        // Integer division trims the count to a multiple of 16: 32 codes use all 32, 20 would use
        // 16, and fewer than 16 give an empty key, which SecretKeySpec rejects.
        int length = codes.length / 16 * 16;
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < length; index++) {
            builder.append((char) codes[index]);
        }
        return builder.toString().getBytes();
    }
}
