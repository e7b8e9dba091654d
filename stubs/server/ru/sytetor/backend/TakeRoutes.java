// Backend stand-in: the station check's side. A station's tariff plan (its lines, as a test gives
// them) in the answer for its vending machine (GET api/v3/vendings/{id}); an order made there
// (POST api/v1/orders, POST api/v2/orders, POST orders): the bank charges the user's card (declined
// unless a test sets PaymentRoutes.bankAccepts), the station gives out a power bank (an active order
// on the ActiveOrdersChannel) and the result goes to the app on the PaymentsChannel (api/v1: the
// user's, api/v2: the request's) or in the answer (orders).
package ru.sytetor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.function.Supplier;

public final class TakeRoutes {
    private final Stations stations;
    private final PaymentRoutes payments;
    private final ActiveOrdersChannel activeOrders;
    private final Predicate<String> signedIn;
    /** The tariff plan of each station, by its vending number. */
    private final Map<Integer, JsonObject> plans = new ConcurrentHashMap<>();
    /** The orders asked for: {"display_number", "plan_id", "success"}, by the user's access token. */
    public final Map<String, List<JsonObject>> orders = new ConcurrentHashMap<>();

    TakeRoutes(Stations stations, PaymentRoutes payments, ActiveOrdersChannel activeOrders, Predicate<String> signedIn) {
        this.stations = stations;
        this.payments = payments;
        this.activeOrders = activeOrders;
        this.signedIn = signedIn;
    }

    /** The station's tariff: the plan's title and description, and each line's amount and text. */
    public void plan(Stations.Station station, int id, String title, String description, Object... amountsAndLines) {
        JsonArray lines = new JsonArray();
        for (int i = 0; i + 1 < amountsAndLines.length; i += 2) {
            JsonObject line = new JsonObject();
            line.addProperty("amount", ((Number) amountsAndLines[i]).doubleValue());
            line.addProperty("message", (String) amountsAndLines[i + 1]);
            line.addProperty("next", "");
            lines.add(line);
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("id", id);
        plan.addProperty("title", title);
        plan.addProperty("description", description);
        plan.add("payments", lines);
        plans.put(station.vendingId, plan);
    }

    /** The user's card, added at the bank earlier (the last four digits of its number). */
    public void addCard(String accessToken, String lastFour) {
        payments.addCard(accessToken, lastFour, "web_card");
    }

    /** [code, body] for this request, or null when no endpoint of this class answers it. */
    String[] route(String method, String path, String body, String accessToken, Supplier<JsonObject> vending) {
        if (method.equals("GET") && path.startsWith("/api/v3/vendings/")) {
            JsonObject answer = vending.get();
            JsonObject plan = answer == null ? null : plans.get(answer.getAsJsonObject("data").get("id").getAsInt());
            if (plan == null) {
                return null;
            }
            answer.getAsJsonObject("data").getAsJsonObject("attributes").add("plan", plan);
            return new String[] {"200", answer.toString()};
        }
        boolean v1 = path.equals("/api/v1/orders");
        boolean v2 = path.equals("/api/v2/orders");
        if (!method.equals("POST") || !(v1 || v2 || path.equals("/orders"))) {
            return null;
        }
        if (!signedIn.test(accessToken)) {
            return new String[] {"401", "{\"error\":\"not signed in\"}"};
        }
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        JsonObject attributes = v1 || v2 ? request : request.getAsJsonObject("data").getAsJsonObject("attributes");
        String number = attributes.get("display_number").getAsString();
        Stations.Station station = stations.all().stream()
                .filter(candidate -> String.valueOf(candidate.vendingId).equals(number)).findFirst().orElse(null);
        if (station == null) {
            return new String[] {"404", "{\"error\":\"Станция " + number + " не найдена\"}"};
        }
        boolean paid = payments.charges(accessToken) && station.charged > 0;
        int orderId = 0;
        if (paid) {
            station.charged--;
            station.empty++;
            orderId = activeOrders.addActiveOrder(accessToken, "PB-" + station.vendingId + "-" + station.charged, station.machineType);
            activeOrders.push(accessToken);
        }
        JsonObject order = new JsonObject();
        order.addProperty("display_number", number);
        order.add("plan_id", attributes.get("plan_id"));
        order.addProperty("success", paid);
        orders.computeIfAbsent(accessToken, token -> new CopyOnWriteArrayList<>()).add(order);

        String requestId = UUID.randomUUID().toString();
        JsonObject answer = new JsonObject();
        answer.addProperty("request_id", requestId);
        answer.addProperty("orderid", orderId);
        answer.addProperty("success", v1 || paid);
        if (v1) {
            // api/v1: the charge's result on the user's payments channel
            JsonObject message = new JsonObject();
            message.addProperty("request_id", requestId);
            message.addProperty("status", paid ? "success" : "error");
            if (!paid) {
                message.addProperty("error", "The bank declined the card");
                message.addProperty("code", 402);
            }
            payments.paymentsChannel.publishToUser(accessToken, message);
        }
        if (v2) {
            // api/v2: the order, or the declined charge (code 619), on the socket that follows the request, once
            // the bank has answered: a moment after the reply, as the app starts to follow the request on its reply
            JsonObject message = new JsonObject();
            if (paid) {
                JsonObject created = new JsonObject();
                created.addProperty("id", orderId);
                created.addProperty("status", "active");
                created.addProperty("display-number", Integer.parseInt(number));
                created.addProperty("request-id", requestId);
                message.add("order", created);
            } else {
                message.addProperty("error", "The bank declined the card");
                message.addProperty("error_code", 619);
            }
            CompletableFuture.runAsync(() -> payments.paymentsChannel.publishToRequest(accessToken, requestId, message),
                    CompletableFuture.delayedExecutor(1, TimeUnit.SECONDS));
        }
        return new String[] {"200", answer.toString()};
    }
}
