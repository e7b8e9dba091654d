// Part of the backend stand-in: the card entered in the app (payments/add_card) with the card
// gateway's cryptogram, the bank's 3-D Secure page and its check (payments/post3ds, the BePaid
// payments/post3ds_be), and Google Pay (payments/charge_mobile_pay, add_card_mobile_pay). The
// gateway's key pair is made here; a test gives the app its public key. The bank is the billing
// stand-in of PaymentRoutes: its 3-D Secure declines unless a test sets bankAccepts; Google Pay
// answers unpaid unless a test sets googlePayPays.
package ru.sytetor.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.YearMonth;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.crypto.Cipher;

public final class CardRoutes {
    /** Google Pay's answer to a charge or a card: false (the default) leaves it unpaid. */
    public volatile boolean googlePayPays;

    private final Gson gson = new Gson();
    private final PaymentRoutes payments;
    private final Supplier<String> baseUrl;
    private final Predicate<String> signedIn;
    private final KeyPair gatewayKeys;
    /** The cards waiting for their 3-D Secure, by transaction id (the MD). */
    private final Map<String, Transaction> transactions = new ConcurrentHashMap<>();

    CardRoutes(PaymentRoutes payments, Supplier<String> baseUrl, Predicate<String> signedIn) {
        this.payments = payments;
        this.baseUrl = baseUrl;
        this.signedIn = signedIn;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            gatewayKeys = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The gateway's public key, as the app's card cryptogram takes it (Base64 of its X.509 form). */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(gatewayKeys.getPublic().getEncoded());
    }

    /** The answer to a card request, or null when the path is not one of them. */
    String[] route(String method, String path, String body, okhttp3.HttpUrl url, String accessToken) {
        if (method.equals("POST") && path.equals("/payments/acs")) {
            return acs(form(body, "MD"), form(body, "PaReq"), form(body, "TermUrl"));
        }
        boolean cards = path.equals("/payments/add_card") || path.equals("/payments/post3ds") || path.equals("/payments/post3ds_be")
                || path.equals("/payments/charge_mobile_pay") || path.equals("/payments/add_card_mobile_pay");
        if (!cards) {
            return null;
        }
        if (!signedIn.test(accessToken)) {
            return reply(401, "{\"error\":\"not signed in\"}");
        }
        switch (path) {
            case "/payments/add_card":
                return addCard(accessToken, attributes(body));
            case "/payments/post3ds":
                return check(accessToken, form(body, "MD"), form(body, "PaRes"));
            case "/payments/post3ds_be":
                Transaction bePaid = transactions.get(String.valueOf(url.queryParameter("uid")));
                return check(accessToken, url.queryParameter("uid"), bePaid == null ? null : bePaid.paRes);
            default:
                // Google Pay: its token pays only when a test lets it
                String token = attributes(body).has("card_cryptogram_packet") ? attributes(body).get("card_cryptogram_packet").getAsString() : "";
                return answer(googlePayPays && !token.isEmpty(), googlePayPays ? "ok" : "unpaid", UUID.randomUUID().toString(), null, null);
        }
    }

    /** The card from its cryptogram; a readable, valid card goes to the bank's 3-D Secure. */
    private String[] addCard(String accessToken, JsonObject attributes) {
        String id = UUID.randomUUID().toString();
        String card = attributes.has("card_cryptogram_packet") ? decrypt(attributes.get("card_cryptogram_packet").getAsString()) : null;
        String[] fields = card == null ? new String[0] : card.split("@");
        if (fields.length != 3 || !luhn(fields[0]) || !inFuture(fields[1]) || !fields[2].matches("\\d{3}")) {
            return answer(false, "declined", id, null, null);
        }
        Transaction transaction = new Transaction(accessToken, fields[0].substring(fields[0].length() - 4), UUID.randomUUID().toString());
        transactions.put(id, transaction);
        return answer(false, "need_3ds", id, transaction.paReq, baseUrl.get() + "payments/acs");
    }

    /** The bank's 3-D Secure page: it authenticates the card and sends the browser back with MD and PaRes. */
    private String[] acs(String md, String paReq, String termUrl) {
        Transaction transaction = md == null ? null : transactions.get(md);
        if (transaction == null || !transaction.paReq.equals(paReq) || termUrl == null) {
            return new String[] {"400", "<html><body>Unknown transaction</body></html>", "text/html"};
        }
        transaction.authenticated = payments.bankAccepts;
        transaction.paRes = UUID.randomUUID().toString();
        String back = termUrl + "?MD=" + encode(md) + "&PaRes=" + encode(transaction.paRes);
        return new String[] {"200", "<html><body><a id=\"back\" href=\"" + back + "\">OK</a>"
                + "<script>location.href=document.getElementById('back').href</script></body></html>", "text/html"};
    }

    /** The bank's answer to the 3-D Secure: an authenticated card is added to the user's cards. */
    private String[] check(String accessToken, String md, String paRes) {
        Transaction transaction = md == null ? null : transactions.get(md);
        boolean added = transaction != null && transaction.accessToken.equals(accessToken) && transaction.paRes != null
                && transaction.paRes.equals(paRes) && transaction.authenticated;
        if (added) {
            transactions.remove(md);
            payments.addCard(accessToken, transaction.lastFour, "card");
        }
        return answer(added, added ? "ok" : "declined", md == null ? "" : md, null, null);
    }

    private String decrypt(String cryptogram) {
        if (!cryptogram.startsWith("01") || cryptogram.length() < 16) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, gatewayKeys.getPrivate());
            return new String(cipher.doFinal(Base64.getDecoder().decode(cryptogram.substring(16))), StandardCharsets.US_ASCII);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (digit * 2 > 9 ? digit * 2 - 9 : digit * 2) : digit;
        }
        return sum % 10 == 0;
    }

    /** An expiry as YYMM that has not passed. */
    private static boolean inFuture(String yymm) {
        if (!yymm.matches("\\d{4}")) {
            return false;
        }
        int month = Integer.parseInt(yymm.substring(2));
        return month >= 1 && month <= 12 && !YearMonth.of(2000 + Integer.parseInt(yymm.substring(0, 2)), month).isBefore(YearMonth.now());
    }

    private JsonObject attributes(String body) {
        JsonObject request = gson.fromJson(body, JsonObject.class);
        return request != null && request.has("data") ? request.getAsJsonObject("data").getAsJsonObject("attributes") : new JsonObject();
    }

    /** The app's AddCardOldResponse. */
    private static String[] answer(boolean success, String status, String transactionId, String paReq, String acsUrl) {
        JsonObject info = new JsonObject();
        info.addProperty("transactionId", transactionId);
        info.addProperty("paReq", paReq);
        info.addProperty("acsUrl", acsUrl);
        JsonObject data = new JsonObject();
        data.add("transactionInfo", info);
        JsonObject response = new JsonObject();
        response.add("data", data);
        response.addProperty("success", success);
        response.addProperty("status", status);
        return reply(200, response.toString());
    }

    private static String form(String body, String name) {
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0 && pair.substring(0, equals).equals(name)) {
                return URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private static String[] reply(int code, String json) {
        return new String[] {String.valueOf(code), json, "application/json"};
    }

    private static final class Transaction {
        final String accessToken;
        final String lastFour;
        final String paReq;
        volatile boolean authenticated;
        volatile String paRes;

        Transaction(String accessToken, String lastFour, String paReq) {
            this.accessToken = accessToken;
            this.lastFour = lastFour;
            this.paReq = paReq;
        }
    }
}
