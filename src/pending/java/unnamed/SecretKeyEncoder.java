/*
 * Static helpers that pass a string and key bytes on to Base64Codec. encodeWithKeyMaterial takes
 * its bytes from secretKey.c(), and the other two take the bytes directly.
 */
package unnamed;

public class SecretKeyEncoder {
    public static String encodeWithKeyMaterial(String code, SecretKeyMaterial secretKey) {
        return Base64Codec.encode(code, secretKey.c());
    }

    public static String encodeWithBytes(String code, byte[] secretKey) {
        return Base64Codec.encode(code, secretKey);
    }

    public static String decodeWithBytes(String code, byte[] secretKey) {
        return Base64Codec.decode(code, secretKey);
    }
}
