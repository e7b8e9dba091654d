// Part of the backend stand-in: the profile's endpoints. The server's status (up, or under
// maintenance while a test says so: then every request gets 502, as behind the real gateway), the
// rents of each user (GET orders, a page at a time from a cursor) and the info texts by type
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

import okhttp3.HttpUrl;

public final class ProfileRoutes {
    /** While true the server is under maintenance: every request is answered 502. */
    public volatile boolean maintenance;

    private final Gson gson = new Gson();
    private final Predicate<String> signedIn;
    /** The rents of each user, by access token, oldest first. */
    private final Map<String, List<JsonObject>> orders = new ConcurrentHashMap<>();
    /** The info texts, by type. */
    private final Map<String, JsonObject> staticData = new ConcurrentHashMap<>();

    ProfileRoutes(Predicate<String> signedIn) {
        this.signedIn = signedIn;
    }

    /** Adds a finished rent to the user's history and returns its id. */
    public String addOrder(String accessToken, String startedAt, double amount, String currency) {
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
        return null;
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
