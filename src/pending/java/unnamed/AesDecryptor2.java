/*
 * Decrypts a byte array with AES in CBC mode with PKCS5 padding and turns the plaintext into a
 * String using the platform default charset. The key is built from the class's int table, and the
 * IV is a block of zero bytes the size of one cipher block. Any exception is printed and null is
 * returned.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor2 {
    private static final int[] keyData = new int[0];

    public static String decrypt(byte[] bytes) {
        try {
            byte[] res = aesDecrypt(toKeyBytes(keyData), bytes);
            return new String(res);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] aesDecrypt(byte[] keyBytes, byte[] text) throws Exception {
        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] ivBytes = new byte[cipher.getBlockSize()];
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
        return cipher.doFinal(text);
    }

    private static byte[] toKeyBytes(int[] array) {
        // Only whole groups of 16 entries are used. For example, 20 entries give keySize 16, so
        // the last 4 are dropped.
        int keySize = (array.length / 16) * 16;
        StringBuilder keyBuilder = new StringBuilder();
        for (int i = 0; i < keySize; i++) keyBuilder.append((char) array[i]);
        String key = keyBuilder.toString();
        // Each int is cast to a char and the result is encoded with the default charset, so
        // characters above 127 may become more than one key byte.
        return key.getBytes();
    }
}
