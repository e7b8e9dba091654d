// Stand-in for the app's backend (part of Backend): sign-in by phone. It issues sign-in codes (by
// SMS, or as the last 4 digits of the number that calls), checks them, issues access and refresh
// tokens that expire, and checks each request's "signature" header: the HMAC-SHA256 of the body
// under the app's signing key, written with the app's hex alphabet (both from the same system
// properties as the app's EncryptedKeys stand-in).
package ru.sytetor.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AuthRoutes {
    /** How long a sign-in code may be entered, in seconds. */
    static final int CODE_TIMEOUT = 60;

    private final Backend backend;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    /** The code last sent to each phone, and how it was sent. */
    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    /** The phone each refresh token was issued to. */
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** When each access token expires (System.currentTimeMillis). */
    private final Map<String, Long> accessExpiry = new ConcurrentHashMap<>();
    /** Each user's password (by phone), set with PATCH auth/password. */
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** The one-time tokens that a messenger bot returned to the app, with the phone confirmed in the bot. */
    private final Map<String, String> messengerTokens = new ConcurrentHashMap<>();
    /** How long an access token lives, in milliseconds. */
    public volatile long accessTokenLifetime = 60 * 60 * 1000L;

    AuthRoutes(Backend backend) {
        this.backend = backend;
    }

    /** The code that the last sign-in request for this phone sent (what the user reads). */
    public String lastCode(String phone) {
        Code code = codes.get(phone);
        return code == null ? null : code.code;
    }

    /** A session of the user with this phone, as a sign-in gives it: {access token as the app sends it, refresh token}. */
    public String[] session(String phone) {
        JsonObject tokens = gson.fromJson(tokens(phone).body, JsonObject.class);
        return new String[] {"Bearer " + tokens.get("access_token").getAsString(), tokens.get("refresh_token").getAsString()};
    }

    /** Lets every access token issued so far expire now (their refresh tokens stay valid). */
    public void expireAccessTokens() {
        accessExpiry.replaceAll((token, expiry) -> 0L);
    }

    /** Refuses every refresh token issued so far (the user must sign in again). */
    public void revokeRefreshTokens() {
        refreshTokens.clear();
    }

    /** An expired access token signs nobody in. */
    void expire(String accessToken) {
        Long expiry = accessToken == null ? null : accessExpiry.get(accessToken);
        if (expiry != null && expiry < System.currentTimeMillis()) {
            accessExpiry.remove(accessToken);
            backend.signOut(accessToken);
        }
    }

    /** The sign-in endpoints; null for other paths. */
    Backend.Response route(String method, String path, String body, String signature) {
        if (method.equals("PATCH") && path.equals("/auth/password")) {
            return changePassword(gson.fromJson(body, JsonObject.class));
        }
        if (!method.equals("POST") || !path.startsWith("/auth/api/v3/")) {
            return null;
        }
        if (signature == null || !signature.equals(sign(body))) {
            return backend.error(403, "bad signature");
        }
        JsonObject request = gson.fromJson(body, JsonObject.class);
        switch (path) {
            case "/auth/api/v3/login":
                return login(request);
            case "/auth/api/v3/confirm":
                return confirm(request);
            case "/auth/api/v3/refresh":
                return refresh(request);
            case "/auth/api/v3/messengers/confirm":
                return confirmMessenger(request);
            default:
                return null;
        }
    }

    /** The password the user with this phone set last (PATCH auth/password), null if none. */
    public String password(String phone) {
        return passwords.get(phone);
    }

    /** The signed-in user sets a password (at least 3 characters, as the app asks) and gets the profile back. */
    private Backend.Response changePassword(JsonObject request) {
        String phone = backend.signedInPhone();
        String password = string(request, "password");
        if (phone == null) {
            return backend.error(401, "not signed in");
        }
        if (password == null || password.length() < 3) {
            return backend.error(422, "password too short");
        }
        passwords.put(phone, password);
        return backend.profile();
    }

    /** Sends a code: by SMS first, then (asked again) by a call whose number ends with it. */
    private Backend.Response login(JsonObject request) {
        String phone = string(request, "phone");
        if (phone == null || phone.length() < 7) {
            return backend.error(422, "wrong phone number");
        }
        if (string(request, "captcha_token") == null || string(request, "udid") == null) {
            return backend.error(422, "captcha not passed");
        }
        Code previous = codes.get(phone);
        String type = previous == null ? "sms" : "call_last_4";
        Code code = new Code(String.format(Locale.ROOT, "%04d", random.nextInt(10000)), type);
        codes.put(phone, code);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject response = new JsonObject();
        response.addProperty("code_sent_at", format.format(new Date(code.sentAt)));
        response.addProperty("code_expiration_timeout", CODE_TIMEOUT);
        response.addProperty("current_confirmation_type", type);
        if (type.equals("sms")) {
            response.addProperty("next_confirmation_type", "call_last_4");
        }
        return new Backend.Response(200, gson.toJson(response));
    }

    /** Checks the code sent to the phone: the user (new or known) gets a session. */
    private Backend.Response confirm(JsonObject request) {
        String phone = string(request, "phone");
        Code code = phone == null ? null : codes.get(phone);
        if (code == null || !code.code.equals(string(request, "code"))) {
            return backend.error(422, "wrong code");
        }
        if (System.currentTimeMillis() - code.sentAt > CODE_TIMEOUT * 1000L) {
            return backend.error(422, "code expired");
        }
        codes.remove(phone);
        return tokens(phone);
    }

    /** The bot's part: the user confirmed this phone in a messenger bot, which hands the app this one-time token. */
    public String messengerToken(String phone) {
        String token = UUID.randomUUID().toString();
        messengerTokens.put(token, phone);
        return token;
    }

    /** A token that a bot returned signs its user in (new or known), once. */
    private Backend.Response confirmMessenger(JsonObject request) {
        String phone = messengerTokens.remove(String.valueOf(string(request, "token")));
        return phone == null ? backend.error(422, "unknown token") : tokens(phone);
    }

    /** A valid refresh token gets a new pair; the old pair is gone. */
    private Backend.Response refresh(JsonObject request) {
        String phone = refreshTokens.remove(String.valueOf(string(request, "refresh_token")));
        return phone == null ? backend.error(401, "refresh token refused") : tokens(phone);
    }

    private Backend.Response tokens(String phone) {
        String accessToken = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        // the app sends "<prefix> <access token>" (ConfirmResponse.getAccessToken)
        backend.signIn("Bearer " + accessToken, phone);
        accessExpiry.put("Bearer " + accessToken, System.currentTimeMillis() + accessTokenLifetime);
        refreshTokens.put(refreshToken, phone);
        JsonObject response = new JsonObject();
        response.addProperty("access_token", accessToken);
        response.addProperty("refresh_token", refreshToken);
        response.addProperty("prefix", "Bearer");
        return new Backend.Response(200, gson.toJson(response));
    }

    /** The app's signature of a body (HmacSigner): HMAC-SHA256 under the signing key, in the app's hex alphabet. */
    static String sign(String body) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(System.getProperty("sytetor.key.authKey", "").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(body.getBytes(StandardCharsets.UTF_8));
            char[] alphabet = System.getProperty("sytetor.key.hexKey", "").toCharArray();
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(alphabet[(b & 255) >>> 4]).append(alphabet[b & 15]);
            }
            return hex.toString();
        } catch (Exception e) {
            return null; // no key: nothing is signed
        }
    }

    private static String string(JsonObject json, String name) {
        return json != null && json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }

    private static final class Code {
        final String code;
        final String type;
        final long sentAt = System.currentTimeMillis();

        Code(String code, String type) {
            this.code = code;
            this.type = type;
        }
    }
}
