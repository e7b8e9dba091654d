// Backend stand-in: an order's life after it is made, on the orders of the ActiveOrdersChannel: its
// status changes as the station reports them (paid, swallow_charger, a sub-status telling why a
// release or return failed), each pushed on the channel; and the reviews written after a negative
// rating (ReviewApi's POST), kept with the user's phone, an empty one refused.
package ru.sytetor.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OrderRoutes {
    private final ActiveOrdersChannel channel;
    /** The reviews received, as {"phone", "review", "date"}. */
    public final List<JsonObject> reviews = new CopyOnWriteArrayList<>();

    OrderRoutes(ActiveOrdersChannel channel) {
        this.channel = channel;
    }

    /** [code, body] for this request, or null when no endpoint of this class answers it. */
    String[] route(String method, String path, String body, boolean signedIn) {
        if (method.equals("POST") && path.equals("/fhgkd0c55jwjjyngwnfflff9f94gc4yr")) {
            if (!signedIn) {
                return new String[] {"401", "{\"error\":\"not signed in\"}"};
            }
            JsonObject review = JsonParser.parseString(body).getAsJsonObject();
            if (review.get("review").getAsString().isBlank()) {
                return new String[] {"422", "{\"success\":false,\"error\":\"empty review\"}"};
            }
            reviews.add(review);
            return new String[] {"200", "{\"success\":true}"};
        }
        return null;
    }

    /** The order's status (and sub-status, null for none) changes, and the user's socket is told. */
    public void setStatus(String accessToken, int orderId, String status, String subStatus) {
        JsonObject order = channel.order(accessToken, orderId);
        order.addProperty("status", status);
        order.addProperty("sub-status", subStatus);
        channel.push(accessToken);
    }
}
