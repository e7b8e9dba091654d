// Backend stand-in: an order's life after it is made, on the orders of the ActiveOrdersChannel: the
// station releases the power bank (its slot empties), the user returns it to a station by number
// (POST api/v2/orders/finish: the slot fills, the order finishes), a station keeps a returned one
// (swallow_charger) or reports why a release failed (a sub-status); each change is pushed on the
// channel. Also the reviews written after a negative rating (ReviewApi's POST), kept by phone.
package ru.sytetor.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OrderRoutes {
    private final ActiveOrdersChannel channel;
    private final Stations stations;
    /** The reviews received, as {"phone", "review", "date"}. */
    public final List<JsonObject> reviews = new CopyOnWriteArrayList<>();

    OrderRoutes(ActiveOrdersChannel channel, Stations stations) {
        this.channel = channel;
        this.stations = stations;
    }

    /** [code, body] for this request, or null when no endpoint of this class answers it. */
    String[] route(String method, String path, String body, String accessToken, boolean signedIn) {
        if (method.equals("POST") && path.equals("/fhgkd0c55jwjjyngwnfflff9f94gc4yr")) {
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
