// Backend stand-in: the ActiveOrdersChannel of the app's ActionCable socket (/cable), as
// OrderSocketClient speaks it: a welcome on connect, a subscription confirmed, and the signed-in
// user's orders in reply to "get_order" (after "shown_orders", without the closed orders shown).
// Frames of other channels are not this class's.
package ru.sytetor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class ActiveOrdersChannel {
    private static final String IDENTIFIER = "{\"channel\":\"ActiveOrdersChannel\"}";

    /** The orders of each user, by the user's access token. */
    private final Map<String, List<JsonObject>> orders = new ConcurrentHashMap<>();
    private final AtomicInteger lastOrderId = new AtomicInteger(5000);

    /** Gives the user a power bank taken now from a station (an active order); returns its id. */
    public int addActiveOrder(String accessToken, String serialNumber, String machineType) {
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date());
        int id = lastOrderId.incrementAndGet();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("charger-type", "powerbank");
        order.addProperty("display-number", id);
        order.addProperty("pay-after-time", 0);
        order.addProperty("status", "active");
        order.addProperty("date", now);
        order.addProperty("time-now", now);
        order.addProperty("true-pay-amount", 0);
        order.addProperty("user-id", 0);
        order.addProperty("zone", "RUS");
        order.addProperty("charger-serial-number", serialNumber);
        JsonArray machineTypes = new JsonArray();
        machineTypes.add(machineType);
        order.add("machine-types", machineTypes);
        order.addProperty("vending-machine-type", machineType);
        orders.computeIfAbsent(accessToken, token -> new CopyOnWriteArrayList<>()).add(order);
        return id;
    }

    /** A connection of the socket. */
    public WebSocketListener listener() {
        return new WebSocketListener() {
            private String accessToken;

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                accessToken = response.request().header("access-token");
                webSocket.send("{\"type\":\"welcome\"}");
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
                if (!frame.has("identifier") || !IDENTIFIER.equals(frame.get("identifier").getAsString())) {
                    return;
                }
                String command = frame.get("command").getAsString();
                if (command.equals("subscribe")) {
                    JsonObject confirm = new JsonObject();
                    confirm.addProperty("identifier", IDENTIFIER);
                    confirm.addProperty("type", "confirm_subscription");
                    webSocket.send(confirm.toString());
                    return;
                }
                JsonObject data = JsonParser.parseString(frame.get("data").getAsString()).getAsJsonObject();
                List<JsonObject> own = accessToken == null ? List.of() : orders.getOrDefault(accessToken, List.of());
                if ("shown_orders".equals(data.get("action").getAsString())) {
                    JsonArray ids = JsonParser.parseString(data.get("ids").getAsString()).getAsJsonArray();
                    for (JsonElement id : ids) {
                        own.removeIf(order -> order.get("id").getAsInt() == id.getAsInt()
                                && !order.get("status").getAsString().equals("active"));
                    }
                }
                JsonArray list = new JsonArray();
                own.forEach(list::add);
                JsonObject message = new JsonObject();
                message.add("orders", list);
                JsonObject reply = new JsonObject();
                reply.addProperty("identifier", IDENTIFIER);
                reply.add("message", message);
                webSocket.send(reply.toString());
            }
        };
    }
}
