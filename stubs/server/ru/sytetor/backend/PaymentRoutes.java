// Part of the backend stand-in: payments. The user's cards, adding a card in the bank's web form
// (api/v1 and api/v2, the form is a page served here) or by SberPay, and the results on the
// PaymentsChannel. The bank's side is a billing stand-in: it declines every card unless a test
// sets bankAccepts.
package ru.sytetor.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.function.Supplier;

public final class PaymentRoutes {
    /** The bank's answer to a card or a charge: false (the default) declines. */
    public volatile boolean bankAccepts;

    private final Gson gson = new Gson();
    final CableSocket.PaymentsChannel paymentsChannel;
    private final Supplier<String> baseUrl;
    private final Predicate<String> signedIn;
    /** The cards of each user, by access token; the last added is the active one. */
    private final Map<String, List<Card>> cards = new ConcurrentHashMap<>();
    /** The add-card requests waiting for the bank's form, by request id. */
    private final Map<String, CardRequest> requests = new ConcurrentHashMap<>();

    PaymentRoutes(CableSocket cable, Supplier<String> baseUrl, Predicate<String> signedIn) {
        this.paymentsChannel = new CableSocket.PaymentsChannel(cable);
        this.baseUrl = baseUrl;
        this.signedIn = signedIn;
    }

    /** The answer to a payments request, or null when the path is not one of them. */
    String[] route(String method, String path, String body, String accessToken) {
        if (method.equals("GET") && path.startsWith("/payments/form/")) {
            CardRequest request = requests.get(path.substring("/payments/form/".length()));
            return request == null ? reply(404, "{\"error\":\"no such form\"}") : new String[] {"200", formPage(request), "text/html"};
        }
        if (method.equals("POST") && path.startsWith("/payments/form/")) {
            CardRequest request = requests.remove(path.substring("/payments/form/".length()));
            return request == null ? reply(404, "{\"error\":\"no such form\"}") : submitForm(request, formField(body, "card_number"));
        }
        boolean payments = path.equals("/users/cards") || path.equals("/api/v1/payments/add_card") || path.equals("/api/v2/cards");
        if (!payments) {
            return null;
        }
        if (!signedIn.test(accessToken)) {
            return reply(401, "{\"error\":\"not signed in\"}");
        }
        if (method.equals("GET") && path.equals("/users/cards")) {
            JsonArray data = new JsonArray();
            for (Card card : cards.getOrDefault(accessToken, List.of())) {
                data.add(card.json());
            }
            JsonObject response = new JsonObject();
            response.add("data", data);
            return reply(200, response.toString());
        }
        JsonObject request = gson.fromJson(body, JsonObject.class);
        String paymentSystem = request.has("payment_system") ? request.get("payment_system").getAsString() : "web_card";
        CardRequest cardRequest = new CardRequest(UUID.randomUUID().toString(), accessToken, paymentSystem,
                path.startsWith("/api/v1"));
        JsonObject message = new JsonObject();
        if (cardRequest.v1) {
            // api/v1: the form's address on the user's payments channel (the orders socket)
            requests.put(cardRequest.id, cardRequest);
            message.addProperty("request_id", cardRequest.id);
            message.addProperty("status", "need_payment");
            message.addProperty("payment_system", paymentSystem);
            message.addProperty("payment_form_url", formUrl(cardRequest));
            paymentsChannel.publishToUser(accessToken, message);
        } else if (paymentSystem.equals("sberpay")) {
            // SberPay: the invoice that the SberPay app is to pay; it never pays here
            message.addProperty("bank_invoice_id", UUID.randomUUID().toString());
            message.addProperty("md_order", cardRequest.id);
            message.addProperty("merchant_login", "sytetor");
            message.addProperty("payment_way", paymentSystem);
            paymentsChannel.publishToRequest(accessToken, cardRequest.id, message);
        } else {
            // api/v2: the form's address on the socket that follows this request
            requests.put(cardRequest.id, cardRequest);
            message.addProperty("url", formUrl(cardRequest));
            message.addProperty("payment_way", paymentSystem);
            paymentsChannel.publishToRequest(accessToken, cardRequest.id, message);
        }
        return reply(200, "{\"request_id\":\"" + cardRequest.id + "\"}");
    }

    /** Whether the bank charges the user's card: it accepts and the user has one. */
    boolean charges(String accessToken) {
        return bankAccepts && !cardsOf(accessToken).isEmpty();
    }

    /** The last four digits of the user's cards, in the order they were added. */
    public List<String> cardsOf(String accessToken) {
        List<String> lastFours = new java.util.ArrayList<>();
        cards.getOrDefault(accessToken, List.of()).forEach(card -> lastFours.add(card.lastFour));
        return lastFours;
    }

    /** A card the bank accepted elsewhere (CardRoutes: entered in the app) becomes the user's active card. */
    void addCard(String accessToken, String lastFour, String addedBy) {
        List<Card> userCards = cards.computeIfAbsent(accessToken, token -> new CopyOnWriteArrayList<>());
        userCards.forEach(card -> card.active = false);
        userCards.add(new Card(String.valueOf(userCards.size() + 1), lastFour, addedBy));
    }

    /** The bank's form: the card number, sent back here. */
    private String formPage(CardRequest request) {
        return "<html><body><form method=\"post\" action=\"" + formUrl(request) + "\">"
                + "<input name=\"card_number\"><button type=\"submit\">OK</button></form></body></html>";
    }

    /** The bank checks the card; the result goes to the app on the PaymentsChannel. */
    private String[] submitForm(CardRequest request, String cardNumber) {
        boolean added = bankAccepts && cardNumber != null && cardNumber.length() >= 12;
        JsonObject message = new JsonObject();
        if (added) {
            List<Card> userCards = cards.computeIfAbsent(request.accessToken, token -> new CopyOnWriteArrayList<>());
            userCards.forEach(card -> card.active = false);
            userCards.add(new Card(String.valueOf(userCards.size() + 1), cardNumber.substring(cardNumber.length() - 4),
                    request.paymentSystem));
        }
        if (request.v1) {
            message.addProperty("request_id", request.id);
            message.addProperty("status", added ? "success" : "error");
            message.addProperty("payment_system", request.paymentSystem);
            if (!added) {
                message.addProperty("error", "The bank declined the card");
                message.addProperty("code", 402);
            }
            paymentsChannel.publishToUser(request.accessToken, message);
        } else {
            message.addProperty("payment_way", request.paymentSystem);
            if (added) {
                message.addProperty("success", true);
            } else {
                message.addProperty("error", "The bank declined the card");
                message.addProperty("code", 402);
            }
            paymentsChannel.publishToRequest(request.accessToken, request.id, message);
        }
        return new String[] {"200", "<html><body>" + (added ? "OK" : "Declined") + "</body></html>", "text/html"};
    }

    private String formUrl(CardRequest request) {
        return baseUrl.get() + "payments/form/" + request.id;
    }

    private static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0 && pair.substring(0, equals).equals(name)) {
                return URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String[] reply(int code, String json) {
        return new String[] {String.valueOf(code), json, "application/json"};
    }

    private static final class CardRequest {
        final String id;
        final String accessToken;
        final String paymentSystem;
        final boolean v1;

        CardRequest(String id, String accessToken, String paymentSystem, boolean v1) {
            this.id = id;
            this.accessToken = accessToken;
            this.paymentSystem = paymentSystem;
            this.v1 = v1;
        }
    }

    private static final class Card {
        final String id;
        final String lastFour;
        final String addedBy;
        volatile boolean active = true;

        Card(String id, String lastFour, String addedBy) {
            this.id = id;
            this.lastFour = lastFour;
            this.addedBy = addedBy;
        }

        /** One card of GET users/cards, its attributes under the app's keys. */
        JsonObject json() {
            JsonObject attributes = new JsonObject();
            attributes.addProperty("active", active);
            attributes.addProperty("card-last-four", lastFour);
            attributes.addProperty("added-by", addedBy);
            JsonObject card = new JsonObject();
            card.addProperty("id", id);
            card.addProperty("type", "cards");
            card.add("attributes", attributes);
            return card;
        }
    }
}
