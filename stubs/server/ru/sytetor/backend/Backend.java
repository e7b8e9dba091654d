// Stand-in for the app's backend server, which is not here: a small in-memory HTTP server on
// localhost with the endpoints the app's jobs call, started by the tests and the start command.
package ru.sytetor.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public final class Backend implements AutoCloseable {
    private final Gson gson = new Gson();
    private final HttpServer server;
    /** Every request received, as "METHOD /path", in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    /** Push tokens sent by the app (POST users/push_token), by the user's access token. */
    public final Map<String, String> pushTokens = new ConcurrentHashMap<>();
    /** The requests ("METHOD /path") that carried each access-token header, by token. */
    public final Map<String, List<String>> signedRequests = new ConcurrentHashMap<>();
    /** The users, by their access token. */
    private final Map<String, User> users = new ConcurrentHashMap<>();
    /** The "access-token" header of the request being routed (null: a guest's request). */
    private String accessToken;
    /** auth: the "signature" header of the request being routed, and the sign-in endpoints. */
    private String signature;
    public final AuthRoutes auth = new AuthRoutes(this);

    private static Backend shared;

    /** One server for the whole test run, started on first use at the address the app is given. */
    public static synchronized Backend shared() {
        if (shared == null) {
            try {
                shared = new Backend(java.net.URI.create(System.getProperty("sytetor.baseUrl")).getPort());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return shared;
    }

    public Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Adds a user registered with this phone (no name yet, zone RUS) and returns its access token. */
    public String addUser(String phone) {
        String accessToken = UUID.randomUUID().toString();
        users.put(accessToken, new User(String.valueOf(users.size() + 1), phone));
        return accessToken;
    }

    /** auth: a session of the user with this phone (registered now if new) under this access token. */
    void signIn(String accessToken, String phone) {
        User user = users.values().stream().filter(known -> known.phone.equals(phone)).findFirst()
                .orElseGet(() -> new User(String.valueOf(users.size() + 1), phone));
        users.put(accessToken, user);
    }

    /** auth: the session of this access token ends. */
    void signOut(String accessToken) {
        users.remove(accessToken);
    }

    /** The address to give the app as its base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        requests.add(method + " " + path);
        String body = read(exchange.getRequestBody());
        accessToken = exchange.getRequestHeaders().getFirst("access-token");
        signature = exchange.getRequestHeaders().getFirst("signature");
        if (accessToken != null) {
            signedRequests.computeIfAbsent(accessToken, token -> new CopyOnWriteArrayList<>()).add(method + " " + path);
        }
        Response response = route(method, path, body);
        byte[] bytes = response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(response.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Response route(String method, String path, String body) {
        // auth: sign-in codes and tokens (AuthRoutes); an expired access token signs nobody in
        auth.expire(accessToken);
        Response authResponse = auth.route(method, path, body, signature);
        if (authResponse != null) {
            return authResponse;
        }
        // push
        if (method.equals("POST") && path.equals("/users/push_token")) {
            if (accessToken == null) {
                return error(401, "not signed in");
            }
            pushTokens.put(accessToken, gson.fromJson(body, JsonObject.class).get("android_push_token").getAsString());
            return new Response(200, "{\"success\":true}");
        }
        // the signed-in user's profile, and what the main screen loads with it
        if (method.equals("GET") && path.equals("/users")) {
            return signedIn(User::profile);
        }
        if (method.equals("GET") && path.equals("/users/cards")) {
            return signedIn(user -> JsonParser.parseString("{\"data\":[]}")); // no card added yet
        }
        if (method.equals("POST") && path.equals("/devices")) {
            return signedIn(user -> user.device = gson.fromJson(body, JsonObject.class));
        }
        if (method.equals("GET") && (path.equals("/user_subscription") || path.equals("/partner_subscription"))) {
            return signedIn(user -> new JsonObject()); // no subscription: one without an id
        }
        if (method.equals("GET") && path.equals("/api/v2/subscription_availability")) {
            return signedIn(user -> new JsonObject()); // no plan offered: no button text
        }
        // support contacts, for guests too
        if (method.equals("GET") && path.equals("/support/numbers")) {
            return new Response(200, "[{\"countrySectionTitle\":\"Россия\",\"cities\":[{\"cityName\":\"Москва\","
                    + "\"phoneNumbers\":[\"+7 800 000-00-00\"],\"messengers\":[]}]}]");
        }
        return error(404, "no such endpoint: " + method + " " + path);
    }

    /** A resource of the user whose access token the request carries; 401 without a valid one. */
    private Response signedIn(Function<User, Object> body) {
        User user = accessToken == null ? null : users.get(accessToken);
        return user == null ? error(401, "not signed in") : new Response(200, gson.toJson(body.apply(user)));
    }

    Response error(int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("error", message);
        return new Response(code, gson.toJson(json));
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static final class User {
        final String id;
        final String phone;
        /** The device the app registered (POST devices). */
        JsonObject device;

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }

        /** GET users: the app's UserResponse, data.attributes under the app's keys. */
        JsonObject profile() {
            JsonObject attributes = new JsonObject();
            attributes.addProperty("phone", phone);
            attributes.addProperty("zone", "RUS");
            attributes.addProperty("ballance", 0);
            attributes.addProperty("bonus-score", 0);
            attributes.addProperty("taken-orders-count", 0);
            attributes.addProperty("debt-amount", 0.0);
            attributes.addProperty("is-newly-registered", false);
            JsonObject data = new JsonObject();
            data.addProperty("id", id);
            data.addProperty("type", "users");
            data.add("attributes", attributes);
            JsonObject response = new JsonObject();
            response.add("data", data);
            response.addProperty("status", "success");
            return response;
        }
    }

    static final class Response {
        final int code;
        final String body;

        Response(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }
}
