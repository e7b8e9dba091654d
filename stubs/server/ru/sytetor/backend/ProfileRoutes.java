// Part of the backend stand-in: the profile's endpoints. The server's status (up, or under
// maintenance while a test says so: then every request gets 502, as behind the real gateway), the
// rents of each user (GET orders, a page at a time from a cursor; GET orders/{id}: one rent with its
// payments, each with the address of its receipt, GET receipts/{id}) and the info texts by type
// (GET static_data/{type}).
package ru.sytetor.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.function.Supplier;

import okhttp3.HttpUrl;

public final class ProfileRoutes {
    /** While true the server is under maintenance: every request is answered 502. */
    public volatile boolean maintenance;

    /** While false the tax service has issued no receipts yet: payments come without a receipt's address. */
    public volatile boolean receiptsIssued = true;

    private final Gson gson = new Gson();
    private final Supplier<String> baseUrl;
    private final Predicate<String> signedIn;
    /** The rents of each user, by access token, oldest first. */
    private final Map<String, List<JsonObject>> orders = new ConcurrentHashMap<>();
    /** The info texts, by type. */
    private final Map<String, JsonObject> staticData = new ConcurrentHashMap<>();

    ProfileRoutes(Supplier<String> baseUrl, Predicate<String> signedIn) {
        this.baseUrl = baseUrl;
        this.signedIn = signedIn;
    }

    /** Adds a finished rent to the user's history and returns its id. */
    public String addOrder(String accessToken, String startedAt, double amount, String currency) {
        return addOrder(accessToken, startedAt, startedAt, "", "", amount, currency);
    }

    /**
     * Adds a rent, taken at and returned to the station with this name and address (finishedAt null:
     * still on), paid in one payment of amount, and returns its id.
     */
    public String addOrder(String accessToken, String startedAt, String finishedAt, String station, String address,
            double amount, String currency) {
        List<JsonObject> userOrders = orders.computeIfAbsent(accessToken, token -> new CopyOnWriteArrayList<>());
        String id = String.valueOf(1000 + orders.values().stream().mapToInt(List::size).sum());
        JsonObject charged = new JsonObject();
        charged.addProperty("amount", amount);
        charged.addProperty("currency", currency);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("started_at", startedAt);
        order.add("total_charged", charged);
        order.addProperty("was_subscription_used", false);
        JsonObject vending = new JsonObject();
        vending.addProperty("id", String.valueOf(station.hashCode()));
        vending.addProperty("description", station);
        vending.addProperty("address", address);
        order.add("started_vending", vending);
        order.addProperty("finished_at", finishedAt);
        order.add("finished_vending", finishedAt == null ? null : vending);
        JsonObject payment = charged.deepCopy();
        payment.addProperty("id", "p" + id);
        JsonArray transactions = new JsonArray();
        transactions.add(payment);
        order.add("transactions", transactions);
        JsonObject tariff = new JsonObject();
        tariff.addProperty("amount", amount);
        tariff.addProperty("message", "Аренда пауэрбанка");
        JsonArray payments = new JsonArray();
        payments.add(tariff);
        JsonObject plan = new JsonObject();
        plan.add("payments", payments);
        order.add("plan", plan);
        userOrders.add(order);
        return id;
    }

    /** Sets the text of the info page of this type (faq, pricing, ...). */
    public void setStaticData(String type, String title, String text) {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("data", text);
        attributes.addProperty("name", type);
        attributes.addProperty("title", title);
        JsonObject data = new JsonObject();
        data.add("attributes", attributes);
        data.addProperty("id", String.valueOf(type.hashCode()));
        data.addProperty("type", "static_data");
        JsonObject response = new JsonObject();
        response.add("data", data);
        staticData.put(type, response);
    }

    /** The answer to a profile request ({code, body}), or null when the path is not one of them. */
    String[] route(String method, String path, HttpUrl url, String accessToken) {
        if (maintenance) {
            return new String[] {"502", "{\"error\":\"maintenance\"}"};
        }
        if (method.equals("GET") && path.equals("/status")) {
            return new String[] {"200", "{\"status\":\"ok\"}"};
        }
        if (method.equals("GET") && path.startsWith("/static_data/")) {
            JsonObject data = staticData.get(path.substring("/static_data/".length()));
            return data == null ? new String[] {"404", "{\"error\":\"no such page\"}"} : new String[] {"200", gson.toJson(data)};
        }
        if (method.equals("GET") && path.equals("/orders")) {
            if (!signedIn.test(accessToken)) {
                return new String[] {"401", "{\"error\":\"not signed in\"}"};
            }
            return new String[] {"200", gson.toJson(page(accessToken, url))};
        }
        if (method.equals("GET") && path.startsWith("/orders/")) {
            JsonObject order = orders.getOrDefault(accessToken, List.of()).stream()
                    .filter(o -> o.get("id").getAsString().equals(path.substring("/orders/".length()))).findFirst().orElse(null);
            return order == null ? new String[] {"404", "{\"error\":\"no such order\"}"} : new String[] {"200", gson.toJson(withReceipts(order))};
        }
        if (method.equals("GET") && path.startsWith("/receipts/")) {
            JsonObject payment = orders.values().stream().flatMap(List::stream)
                    .map(o -> o.getAsJsonArray("transactions").get(0).getAsJsonObject())
                    .filter(p -> p.get("id").getAsString().equals(path.substring("/receipts/".length()))).findFirst().orElse(null);
            return payment == null || !receiptsIssued ? new String[] {"404", "{\"error\":\"no such receipt\"}"}
                    : new String[] {"200", "{\"receipt\":" + gson.toJson(payment) + "}"};
        }
        return null;
    }

    /** The rent with the address of each payment's receipt, once the receipts are issued. */
    private JsonObject withReceipts(JsonObject order) {
        JsonObject answer = order.deepCopy();
        for (com.google.gson.JsonElement payment : answer.getAsJsonArray("transactions")) {
            payment.getAsJsonObject().addProperty("check_url", receiptsIssued
                    ? baseUrl.get() + "receipts/" + payment.getAsJsonObject().get("id").getAsString() : null);
        }
        return answer;
    }

    /** The newest rents first, page_size of them after the cursor (the index of the next one). */
    private JsonObject page(String accessToken, HttpUrl url) {
        List<JsonObject> userOrders = orders.getOrDefault(accessToken, List.of());
        int size = Integer.parseInt(url.queryParameter("page_size"));
        String cursor = url.queryParameter("cursor");
        int from = cursor == null ? 0 : Integer.parseInt(cursor);
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + size, userOrders.size()); i++) {
            page.add(userOrders.get(userOrders.size() - 1 - i));
        }
        JsonObject response = new JsonObject();
        response.add("orders", page);
        response.addProperty("cursor", from + size < userOrders.size() ? String.valueOf(from + size) : null);
        return response;
    }
}
