// Part of the backend stand-in: the app's ActionCable sockets (path /cable). It speaks the protocol
// the app's socket clients expect (welcome, subscribe, confirm_subscription, channel messages,
// ping) and hands each subscription to its channel by name; PaymentsChannel is here,
// ActiveOrdersChannel beside it, another channel is added to `channels` the same way.
package ru.sytetor.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class CableSocket {
    /** A channel's behaviour: what it does when an app subscribes or sends it a message. */
    public interface Channel {
        void subscribed(Subscription subscription);

        default void received(Subscription subscription, JsonObject data) {
        }
    }

    /** One channel subscription of one connection: the user's access token and the identifier. */
    public static final class Subscription {
        public final String accessToken;
        /** The identifier as the app sent it (a JSON string), echoed in every message. */
        public final String identifier;
        /** The identifier's fields (channel, request_id, ...). */
        public final JsonObject params;
        private final WebSocket socket;

        Subscription(String accessToken, String identifier, WebSocket socket) {
            this.accessToken = accessToken;
            this.identifier = identifier;
            this.params = JsonParser.parseString(identifier).getAsJsonObject();
            this.socket = socket;
        }

        public String param(String name) {
            JsonElement value = params.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        /** Sends a message on this subscription's channel. */
        public void send(JsonElement message) {
            JsonObject frame = new JsonObject();
            frame.addProperty("identifier", identifier);
            frame.add("message", message);
            socket.send(frame.toString());
        }
    }

    /** The channels, by name. */
    final Map<String, Channel> channels = new ConcurrentHashMap<>();
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    /** The open subscriptions of a user to a channel. */
    public List<Subscription> subscriptions(String accessToken, String channel) {
        List<Subscription> found = new ArrayList<>();
        for (Subscription subscription : subscriptions) {
            if (subscription.accessToken != null && subscription.accessToken.equals(accessToken)
                    && channel.equals(subscription.param("channel"))) {
                found.add(subscription);
            }
        }
        return found;
    }

    /** Closes the connections of the user's orders socket from the server's side, as a server restart does. */
    public void drop(String accessToken) {
        for (Subscription subscription : subscriptions(accessToken, "ActiveOrdersChannel")) {
            subscription.socket.close(1012, "restart");
        }
    }

    /** A new connection (one per WebSocket upgrade on /cable). */
    public WebSocketListener connection() {
        return new WebSocketListener() {
            private String accessToken;

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                accessToken = response.request().header("access-token");
                webSocket.send("{\"type\":\"welcome\"}");
                webSocket.send("{\"type\":\"ping\",\"message\":" + System.currentTimeMillis() / 1000 + "}");
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                JsonObject command = JsonParser.parseString(text).getAsJsonObject();
                String identifier = command.get("identifier").getAsString();
                Subscription subscription = new Subscription(accessToken, identifier, webSocket);
                Channel channel = channels.get(String.valueOf(subscription.param("channel")));
                switch (command.get("command").getAsString()) {
                    case "subscribe":
                        if (channel == null) {
                            webSocket.send(reply(identifier, "reject_subscription"));
                            return;
                        }
                        subscriptions.add(subscription);
                        webSocket.send(reply(identifier, "confirm_subscription"));
                        channel.subscribed(subscription);
                        break;
                    case "message":
                        if (channel != null) {
                            channel.received(subscription,
                                    JsonParser.parseString(command.get("data").getAsString()).getAsJsonObject());
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                subscriptions.removeIf(subscription -> subscription.socket == webSocket);
                webSocket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                subscriptions.removeIf(subscription -> subscription.socket == webSocket);
            }
        };
    }

    private static String reply(String identifier, String type) {
        JsonObject frame = new JsonObject();
        frame.addProperty("identifier", identifier);
        frame.addProperty("type", type);
        return frame.toString();
    }

    /**
     * PaymentsChannel: the results of payments and added cards. A subscription with a request_id
     * (the app's payments socket) gets the messages of that request; one without (the orders
     * socket) gets all of the user's. Messages sent before the app subscribed wait for it.
     */
    public static final class PaymentsChannel implements Channel {
        private final CableSocket cable;
        /** Messages not yet delivered, by "token" or "token/request_id". */
        private final Map<String, List<JsonElement>> pending = new ConcurrentHashMap<>();

        public PaymentsChannel(CableSocket cable) {
            this.cable = cable;
            cable.channels.put("PaymentsChannel", this);
        }

        @Override
        public synchronized void subscribed(Subscription subscription) {
            String requestId = subscription.param("request_id");
            List<JsonElement> waiting = pending.remove(requestId == null ? subscription.accessToken
                    : subscription.accessToken + "/" + requestId);
            if (waiting != null) {
                waiting.forEach(subscription::send);
            }
        }

        /** A request's message to the socket that follows that request (by request_id). */
        public synchronized void publishToRequest(String accessToken, String requestId, JsonElement message) {
            boolean sent = false;
            for (Subscription subscription : cable.subscriptions(accessToken, "PaymentsChannel")) {
                if (requestId.equals(subscription.param("request_id"))) {
                    subscription.send(message);
                    sent = true;
                }
            }
            if (!sent) {
                pending.computeIfAbsent(accessToken + "/" + requestId, key -> new ArrayList<>()).add(message);
            }
        }

        /** A message to the user's payments channel without a request_id (the orders socket). */
        public synchronized void publishToUser(String accessToken, JsonElement message) {
            boolean sent = false;
            for (Subscription subscription : cable.subscriptions(accessToken, "PaymentsChannel")) {
                if (subscription.param("request_id") == null) {
                    subscription.send(message);
                    sent = true;
                }
            }
            if (!sent) {
                pending.computeIfAbsent(accessToken, key -> new ArrayList<>()).add(message);
            }
        }
    }
}
