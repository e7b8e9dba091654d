// Stand-in for the app's backend server, which is not here: a small in-memory HTTP server on
// localhost with the endpoints and socket channels the app's jobs call, started by the tests and the
// start command.
package ru.sytetor.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.function.Supplier;

import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class Backend implements AutoCloseable {
    private final Gson gson = new Gson();
    private final MockWebServer server = new MockWebServer();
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
    /** The WebSocket endpoints, by path: each upgrade gets a new listener from its supplier. */
    private final Map<String, Supplier<WebSocketListener>> sockets = new ConcurrentHashMap<>();

    // map: the stations, their clustering socket and the map's REST endpoints (MapRoutes)
    /** The stations on the map. */
    public final Stations stations = new Stations();
    private final MapRoutes mapRoutes = new MapRoutes(stations);
    // renting: the station check by number (RentRoutes)
    private final RentRoutes rentRoutes = new RentRoutes(stations);
    /** The address of the request being routed, with its query. */
    private okhttp3.HttpUrl requestUrl;
    // payments: the ActionCable sockets (/cable) and the payment endpoints
    public final CableSocket cable = new CableSocket();
    /** The orders socket's channel of the users' active orders (ActionCable, /cable). */
    public final ActiveOrdersChannel activeOrders = new ActiveOrdersChannel(cable);
    // the order after it is made: its status changes, reviews (OrderRoutes)
    public final OrderRoutes orders = new OrderRoutes(activeOrders);
    public final PaymentRoutes payments = new PaymentRoutes(cable, this::baseUrl, this::isSignedIn);
    /** check: the stations' tariff plans and the orders made at the station check (TakeRoutes). */
    public final TakeRoutes take = new TakeRoutes(stations, payments, activeOrders, this::isSignedIn);
    /** payments: the card entered in the app, its 3-D Secure, Google Pay (CardRoutes). */
    public final CardRoutes cards = new CardRoutes(payments, this::baseUrl, this::isSignedIn);
    // profile: the server's status, the users' rents, the info texts (ProfileRoutes)
    public final ProfileRoutes profile = new ProfileRoutes(this::baseUrl, this::isSignedIn);

    // subscriptions, partners, bonuses: their state and endpoints (SubsRoutes)
    public final SubsRoutes subs = new SubsRoutes(payments);
    // background work: devices and their keep-alives, the full list of locations (BgRoutes)
    public final BgRoutes bg = new BgRoutes(stations);
    /** rest: the location header of the app's requests (UserLocationInterceptor). */
    public final UserLocations userLocations = new UserLocations();
    // country: the payment zones the server serves (a test may change them)
    public final List<String> paymentZones = new CopyOnWriteArrayList<>(List.of("RUS_SBER", "KAZ", "KGZ", "BLR_BEPAID", "UZB"));
    /** auth: the "signature" header of the request being routed, and the sign-in endpoints. */
    private String signature;
    public final AuthRoutes auth = new AuthRoutes(this);
    // main screen: company codes (their bonus points) and the codes each user (by phone) applied
    public final Map<String, Integer> companyCodes = new ConcurrentHashMap<>();
    public final Map<String, List<String>> appliedCodes = new ConcurrentHashMap<>();
    // bonus: the invite links made (POST promotional_codes/generate_short_link), each the link it stands for
    public final List<String> shortLinks = new CopyOnWriteArrayList<>();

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
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
        server.start(InetAddress.getLoopbackAddress(), port);
        sockets.put("/gw/locus/ws", LocusSocket.service(stations));
        sockets.put("/cable", cable::connection);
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

    /** auth: the phone of the user the request's access token signs in, null for none. */
    String signedInPhone() {
        User user = accessToken == null ? null : users.get(accessToken);
        return user == null ? null : user.phone;
    }

    /** auth: GET users' answer for the request's access token. */
    Response profile() {
        return signedIn(User::profile);
    }

    /** auth: makes the user with this access token a courier ("yandex_eats_courier") or not (null): GET users' user-type. */
    public void setUserType(String accessToken, String userType) {
        users.get(accessToken).userType = userType;
    }

    /** Sets what the user with this access token owes. */
    public void setDebt(String accessToken, double amount) {
        users.get(accessToken).debt = amount;
    }

    /** main screen: the rents this user has taken and the show-banner flag, as GET users reports them. */
    public void setTakenOrders(String accessToken, int count, Boolean showBanner) {
        users.get(accessToken).takenOrders = count;
        users.get(accessToken).showBanner = showBanner;
    }

    /** Moves a user to another payment zone (the zone GET users reports). */
    public void setZone(String accessToken, String zone) {
        users.get(accessToken).zone = zone;
    }

    /** country: the payment zone of the user with this access token (GET users' zone). */
    public String zone(String accessToken) {
        return users.get(accessToken).zone;
    }

    /** The address to give the app as its base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    private synchronized MockResponse handle(RecordedRequest request) {
        String method = request.getMethod();
        String path = request.getRequestUrl().encodedPath();
        requests.add(method + " " + path);
        Supplier<WebSocketListener> socket = sockets.get(path);
        if (socket != null && "websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(socket.get());
        }
        String body = request.getBody().readUtf8();
        accessToken = request.getHeader("access-token");
        requestUrl = request.getRequestUrl();
        signature = request.getHeader("signature");
        // rest: the user's location that each request carries, encrypted (UserLocations)
        userLocations.record(accessToken, request.getHeader("meta-data"));
        if (accessToken != null) {
            signedRequests.computeIfAbsent(accessToken, token -> new CopyOnWriteArrayList<>()).add(method + " " + path);
        }
        Response response = route(method, path, body);
        MockResponse answer = new MockResponse().setResponseCode(response.code).setHeader("Content-Type", response.contentType);
        // a picture comes as base64 and goes as its bytes
        return response.contentType.startsWith("image/")
                ? answer.setBody(new okio.Buffer().write(java.util.Base64.getDecoder().decode(response.body))) : answer.setBody(response.body);
    }

    private Response route(String method, String path, String body) {
        // auth: sign-in codes and tokens (AuthRoutes); an expired access token signs nobody in
        auth.expire(accessToken);
        Response authResponse = auth.route(method, path, body, signature);
        if (authResponse != null) {
            return authResponse;
        }
        // profile: maintenance (502 for all), status, rents, info texts (ProfileRoutes)
        String[] profileAnswer = profile.route(method, path, requestUrl, accessToken);
        if (profileAnswer != null) {
            return new Response(Integer.parseInt(profileAnswer[0]), profileAnswer[1]);
        }
        // payments: cards, the bank's add-card form, results on the PaymentsChannel (PaymentRoutes)
        String[] payment = payments.route(method, path, body, accessToken);
        if (payment != null) {
            return new Response(Integer.parseInt(payment[0]), payment[1], payment[2]);
        }
        // payments: the card entered in the app, its 3-D Secure, Google Pay (CardRoutes)
        String[] card = cards.route(method, path, body, requestUrl, accessToken);
        if (card != null) {
            return new Response(Integer.parseInt(card[0]), card[1], card[2]);
        }
        // the order: reviews, partner banners (OrderRoutes)
        String[] orderAnswer = orders.route(method, path, body, requestUrl, isSignedIn(accessToken));
        if (orderAnswer != null) {
            return new Response(Integer.parseInt(orderAnswer[0]), orderAnswer[1], orderAnswer.length > 2 ? orderAnswer[2] : "application/json");
        }
        // background work: devices alive, the full list of locations (BgRoutes)
        String[] bgAnswer = bg.route(method, path, body, requestUrl, isSignedIn(accessToken));
        if (bgAnswer != null) {
            return new Response(Integer.parseInt(bgAnswer[0]), bgAnswer[1]);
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
        if (method.equals("POST") && path.equals("/devices")) {
            return signedIn(user -> user.device = gson.fromJson(body, JsonObject.class));
        }
        if (method.equals("GET") && path.equals("/user_subscription")) {
            return signedIn(user -> subs.userSubscription(user.phone)); // none: one without an id
        }
        if (method.equals("GET") && path.equals("/api/v2/subscription_availability")) {
            return signedIn(user -> subs.availability(user.phone)); // a plan offered: its button text
        }
        // support contacts, for guests too
        if (method.equals("GET") && path.equals("/support/numbers")) {
            return new Response(200, "[{\"countrySectionTitle\":\"Россия\",\"cities\":[{\"cityName\":\"Москва\","
                    + "\"phoneNumbers\":[\"+7 800 000-00-00\"],\"messengers\":[]}]}]");
        }
        // country: the payment zones served, for guests too; a user's choice of one of them
        if (method.equals("GET") && path.equals("/payment_zones")) {
            JsonObject zones = new JsonObject();
            zones.add("payment_zones", gson.toJsonTree(paymentZones));
            return new Response(200, gson.toJson(zones));
        }
        if (method.equals("POST") && path.equals("/users/payment_zone")) {
            String zone = gson.fromJson(body, JsonObject.class).get("payment_zone").getAsString();
            if (isSignedIn(accessToken) && !paymentZones.contains(zone)) {
                return error(422, "Платёжная зона " + zone + " недоступна");
            }
            return signedIn(user -> {
                user.zone = zone;
                return user.profile();
            });
        }
        // map: the user's debt repaid from the map (POST users/debt_repay: the profile; api/v2/user/pay_debt: a request
        // id, the result on the PaymentsChannel), charged to the user's card by the bank (declined unless a test
        // accepts); a location by id, the vending machines of a location
        if (method.equals("POST") && (path.equals("/users/debt_repay") || path.equals("/api/v2/user/pay_debt"))) {
            return signedIn(user -> {
                boolean paid = payments.charges(accessToken);
                if (paid) {
                    user.debt = 0;
                }
                if (path.equals("/users/debt_repay")) {
                    return paid ? user.profile() : error(402, "Банк отклонил платёж");
                }
                JsonObject message = new JsonObject();
                message.addProperty("success", paid);
                if (!paid) {
                    message.addProperty("error", "Банк отклонил платёж");
                    message.addProperty("error_code", "402");
                }
                String requestId = UUID.randomUUID().toString();
                payments.paymentsChannel.publishToRequest(accessToken, requestId, message);
                JsonObject reply = new JsonObject();
                reply.addProperty("request_id", requestId);
                return reply;
            });
        }
        if (method.equals("GET") && (path.startsWith("/locations/") || path.equals("/api/v2/vendings"))) {
            JsonObject station = mapRoutes.get(path, requestUrl);
            return station == null ? error(404, "no such location") : new Response(200, gson.toJson(station));
        }
        // subscriptions, partners, bonuses (SubsRoutes)
        String[] subsAnswer = subs.route(method, path, body, isSignedIn(accessToken) ? users.get(accessToken).phone : null, accessToken);
        if (subsAnswer != null) {
            return new Response(Integer.parseInt(subsAnswer[0]), subsAnswer[1]);
        }
        // check: a station's tariff plan with its machine, the orders made at the station check (TakeRoutes)
        String[] takeAnswer = take.route(method, path, body, accessToken, () -> rentRoutes.route(method, path, requestUrl));
        if (takeAnswer != null) {
            return new Response(Integer.parseInt(takeAnswer[0]), takeAnswer[1]);
        }
        // renting: a vending machine by its number, a station's QR link (RentRoutes)
        JsonObject rent = rentRoutes.route(method, path, requestUrl);
        if (rent != null) {
            return new Response(200, gson.toJson(rent));
        }
        // main screen: the usable stations' short list (GET locations?short=true) for the custom alert;
        // a company code from a link, applied for the user who signed in with it
        if (method.equals("GET") && path.equals("/locations") && "true".equals(requestUrl.queryParameter("short"))) {
            com.google.gson.JsonArray shortList = new com.google.gson.JsonArray();
            for (Stations.Station station : stations.all()) {
                JsonObject location = MapRoutes.location(station).getAsJsonObject("data");
                JsonObject attributes = new JsonObject();
                for (String key : new String[] {"latitude", "longitude", "status", "machine-type", "pin-color"}) {
                    attributes.add(key, location.getAsJsonObject("attributes").get(key));
                }
                location.add("attributes", attributes);
                shortList.add(location);
            }
            return new Response(200, gson.toJson(shortList));
        }
        if (method.equals("POST") && path.startsWith("/promotional_codes/") && path.endsWith("/apply")) {
            String code = path.substring("/promotional_codes/".length(), path.length() - "/apply".length());
            Integer points = companyCodes.get(code);
            String phone = signedInPhone();
            if (phone == null || points == null) {
                return phone == null ? error(401, "not signed in") : error(404, "Промокод не найден");
            }
            if (appliedCodes.getOrDefault(phone, List.of()).contains(code)) {
                return error(422, "Промокод уже активирован");
            }
            appliedCodes.computeIfAbsent(phone, user -> new CopyOnWriteArrayList<>()).add(code);
            users.values().stream().filter(user -> user.phone.equals(phone)).distinct().forEach(user -> user.bonusScore += points);
            return new Response(200, "{\"bonus_points\":" + points + ",\"success\":true,\"category\":\"company\"}");
        }
        // bonus: an invite link for the user's own code; the user's own code changed (taken: refused)
        if (method.equals("POST") && path.equals("/promotional_codes/generate_short_link")) {
            shortLinks.add(gson.fromJson(body, JsonObject.class).get("link").getAsString());
            JsonObject link = new JsonObject();
            link.addProperty("short_link", baseUrl() + "l/" + shortLinks.size());
            return new Response(200, gson.toJson(link));
        }
        if (method.equals("PUT") && path.startsWith("/promotional_codes/")) {
            String code = path.substring("/promotional_codes/".length());
            if (code.isBlank() || companyCodes.containsKey(code) || users.values().stream().anyMatch(user -> code.equals(user.promoCode))) {
                return error(422, "Промокод " + code + " уже занят");
            }
            return signedIn(user -> {
                user.promoCode = code;
                JsonObject changed = new JsonObject();
                changed.addProperty("bonus_points", user.bonusScore);
                changed.addProperty("success", true);
                changed.addProperty("category", "user");
                return changed;
            });
        }
        return error(404, "no such endpoint: " + method + " " + path);
    }

    /** Whether this access token is a signed-in user's. */
    private boolean isSignedIn(String token) {
        return token != null && users.containsKey(token);
    }

    /** A resource of the user whose access token the request carries; 401 without a valid one. */
    private Response signedIn(Function<User, Object> body) {
        User user = accessToken == null ? null : users.get(accessToken);
        if (user == null) {
            return error(401, "not signed in");
        }
        // a body may answer with its own response (an error), else its object is the 200 answer
        Object answer = body.apply(user);
        return answer instanceof Response ? (Response) answer : new Response(200, gson.toJson(answer));
    }

    Response error(int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("error", message);
        return new Response(code, gson.toJson(json));
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    private static final class User {
        final String id;
        final String phone;
        /** The user's payment zone. */
        String zone = "RUS";
        /** The device the app registered (POST devices). */
        JsonObject device;
        /** What the user owes for past rents (repaid with POST users/debt_repay or api/v2/user/pay_debt). */
        double debt;
        /** auth: the user's type, "yandex_eats_courier" for a courier (null: none). */
        String userType;
        /** main screen: the rents the user has taken, and the server's show-banner flag (null: unsaid). */
        int takenOrders;
        Boolean showBanner;
        /** bonus: the user's own promo code (friends apply it), and the bonus points the user has. */
        String promoCode;
        int bonusScore;

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
            this.promoCode = "SY" + phone.replaceAll("\\D", "");
        }

        /** GET users: the app's UserResponse, data.attributes under the app's keys. */
        JsonObject profile() {
            JsonObject attributes = new JsonObject();
            attributes.addProperty("phone", phone);
            attributes.addProperty("zone", zone);
            attributes.addProperty("ballance", 0);
            attributes.addProperty("bonus-score", bonusScore);
            attributes.addProperty("promotional-code", promoCode);
            attributes.addProperty("taken-orders-count", takenOrders);
            attributes.addProperty("show-banner", showBanner);
            attributes.addProperty("debt-amount", debt);
            attributes.addProperty("is-newly-registered", false);
            attributes.addProperty("user-type", userType);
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
        final String contentType;

        Response(int code, String body) {
            this(code, body, "application/json");
        }

        Response(int code, String body, String contentType) {
            this.code = code;
            this.body = body;
            this.contentType = contentType;
        }
    }
}
