// Stand-in for the app's backend server, which is not here: a small in-memory HTTP server on
// localhost with the endpoints the app's jobs call, started by the tests and the start command.
package ru.sytetor.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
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
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Backend implements AutoCloseable {
    private final Gson gson = new Gson();
    private final HttpServer server;
    /** Every request received, as "METHOD /path", in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    /** Push tokens sent by the app (POST users/push_token), by the user's access token. */
    public final Map<String, String> pushTokens = new ConcurrentHashMap<>();
    /** The "access-token" header of the request being routed (null: a guest's request). */
    private String accessToken;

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
        Response response = route(method, path, body);
        byte[] bytes = response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(response.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Response route(String method, String path, String body) {
        // push
        if (method.equals("POST") && path.equals("/users/push_token")) {
            if (accessToken == null) {
                return error(401, "not signed in");
            }
            pushTokens.put(accessToken, gson.fromJson(body, JsonObject.class).get("android_push_token").getAsString());
            return new Response(200, "{\"success\":true}");
        }
        return error(404, "no such endpoint: " + method + " " + path);
    }

    private Response error(int code, String message) {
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

    private static final class Response {
        final int code;
        final String body;

        Response(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }
}
