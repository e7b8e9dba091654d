// Backend stand-in: the ActiveOrdersChannel of the app's ActionCable socket (/cable, CableSocket),
// as OrderSocketClient speaks it: the signed-in user's orders on subscribing and in reply to
// "get_order" (after "shown_orders", without the closed orders shown; a new or active order stays).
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

public final class ActiveOrdersChannel implements CableSocket.Channel {

    /** The orders of each user, by the user's access token. */
    private final Map<String, List<JsonObject>> orders = new ConcurrentHashMap<>();
    private final AtomicInteger lastOrderId = new AtomicInteger(5000);
    private final CableSocket cable;

    public ActiveOrdersChannel(CableSocket cable) {
        this.cable = cable;
        cable.channels.put("ActiveOrdersChannel", this);
    }

    /** The user's order with this id, null for none (OrderRoutes changes its state). */
    JsonObject order(String accessToken, int id) {
        return own(accessToken).stream().filter(order -> order.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    /** Sends the user's orders again to each of the user's subscriptions, after a change. */
    void push(String accessToken) {
        cable.subscriptions(accessToken, "ActiveOrdersChannel").forEach(this::send);
    }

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
        order.addProperty("cumulative-amount", 0);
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

    @Override
    public void subscribed(CableSocket.Subscription subscription) {
        send(subscription);
    }

    @Override
    public void received(CableSocket.Subscription subscription, JsonObject data) {
        List<JsonObject> own = own(subscription.accessToken);
        if ("shown_orders".equals(data.get("action").getAsString())) {
            JsonArray ids = JsonParser.parseString(data.get("ids").getAsString()).getAsJsonArray();
            for (JsonElement id : ids) {
                own.removeIf(order -> order.get("id").getAsInt() == id.getAsInt()
                        && !List.of("active", "new").contains(order.get("status").getAsString()));
            }
        }
        send(subscription);
    }

    private List<JsonObject> own(String accessToken) {
        return accessToken == null ? List.of() : orders.getOrDefault(accessToken, List.of());
    }

    private void send(CableSocket.Subscription subscription) {
        JsonArray list = new JsonArray();
        own(subscription.accessToken).forEach(list::add);
        JsonObject message = new JsonObject();
        message.add("orders", list);
        subscription.send(message);
    }
}
