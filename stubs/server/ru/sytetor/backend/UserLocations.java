package ru.sytetor.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The backend's side of the app's location header ("meta-data", UserLocationInterceptor): the
 * user's location as JSON ({"lat", "lon"}), AES/CBC encrypted with the IV ahead of the text, in
 * Base64; read with the same key property as the app (sytetor.key.locationKey). Keeps the last
 * location that each user's requests carried (guests under "").
 */
public final class UserLocations {
    private final Map<String, JsonObject> last = new ConcurrentHashMap<>();

    void record(String accessToken, String header) {
        if (header == null) {
            return;
        }
        try {
            byte[] bytes = Base64.getDecoder().decode(header);
            byte[] key = System.getProperty("sytetor.key.locationKey", "").getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOf(bytes, 16)));
            String json = new String(cipher.doFinal(bytes, 16, bytes.length - 16), StandardCharsets.UTF_8);
            last.put(accessToken == null ? "" : accessToken, JsonParser.parseString(json).getAsJsonObject());
        } catch (Exception unreadable) {
            // a header that does not decrypt with the key carries no location
        }
    }

    /** The last location that this user's requests carried ({"lat", "lon"} as sent), or null. */
    public JsonObject last(String accessToken) {
        return last.get(accessToken);
    }
}
