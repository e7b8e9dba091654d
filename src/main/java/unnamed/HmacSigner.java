/*
 * Signs a request body. The object is serialized to JSON by Gson with HTML escaping off, the UTF-8
 * bytes of that JSON are run through HMAC-SHA256 keyed with the UTF-8 bytes of EncryptedKeys' auth
 * key, and the digest is written as hex using the alphabet from EncryptedKeys' hex key. signBody
 * is the only public method, and it calls the private steps in that order. INSTANCE has no
 * per-call fields, so one instance serves every call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import ru.sytetor.android.encrypt.EncryptedKeys;

public final class HmacSigner {
    public static final HmacSigner INSTANCE = new HmacSigner();

    private HmacSigner() {
    }

    private final byte[] hmacSha256(byte[] key, byte[] data) {
        try {
            // A new Mac is obtained and keyed on every call, so separate calls never share Mac
            // state.
            Mac mac = Mac.getInstance("HmacSHA256");
            Intrinsics.checkNotNullExpressionValue(mac, "getInstance(...)");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            byte[] doFinal = mac.doFinal(data);
            Intrinsics.checkNotNullExpressionValue(doFinal, "doFinal(...)");
            return doFinal;
        } catch (Throwable throwable) {
            // Any failure, including checked exceptions from getInstance or init, is rethrown as
            // the original throwable without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    private final String signHmac(String payload, String key) {
        Charset charset = java.nio.charset.StandardCharsets.UTF_8;
        byte[] bytes = key.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        byte[] bytes2 = payload.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
        return toHex(hmacSha256(bytes, bytes2));
    }

    /**
     * Each byte becomes two characters taken from the hex key, so a 32-byte digest gives 64
     * characters. The alphabet needs at least 16 characters because the indexes run from 0 to 15.
     */
    private final String toHex(byte[] bytes) {
        char[] charArray = EncryptedKeys.INSTANCE.getHexKey().toCharArray();
        Intrinsics.checkNotNullExpressionValue(charArray, "toCharArray(...)");
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 255 turns a signed byte into 0..255. For example -1 becomes 255, which
            // gives a high nibble of 15 and a low nibble of 15.
            int value = bytes[i] & 255;
            int index = i * 2;
            hexChars[index] = charArray[value >>> 4];
            hexChars[index + 1] = charArray[value & 15];
        }
        return new String(hexChars);
    }

    public final String signBody(Object body) {
        Intrinsics.checkNotNullParameter(body, "body");
        String jsonBody = new com.google.gson.GsonBuilder().disableHtmlEscaping().create().toJson(body);
        Intrinsics.checkNotNull(jsonBody);
        return signHmac(jsonBody, EncryptedKeys.INSTANCE.getAuthKey());
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
