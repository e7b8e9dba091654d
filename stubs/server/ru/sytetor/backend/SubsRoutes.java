// Backend stand-in: the partners' offers (GET partners, GET partners/{id}), in memory: the partners
// that a test adds, each with its offers, listed in the order they were added; and each user's
// partner subscriptions (GET partner_subscriptions, the current one: GET partner_subscription).
package ru.sytetor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SubsRoutes {
    private final List<JsonObject> partners = new CopyOnWriteArrayList<>();
    private int nextId = 1;
    /** Each user's partner subscriptions, by phone, in the order they were given. */
    private final Map<String, List<JsonObject>> partnerSubscriptions = new ConcurrentHashMap<>();
    private int nextSubscriptionId = 1;

    /**
     * Gives the user a partner's subscription of total rents, pool of them left, from startedAt to
     * expiresAt (ISO dates); returns its id. The current one is the first active one with rents left,
     * else the first active one.
     */
    public synchronized int addPartnerSubscription(String phone, String partner, String logoUrl, String color, int total,
                                                   int pool, String startedAt, String expiresAt) {
        JsonObject subscription = new JsonObject();
        int id = nextSubscriptionId++;
        subscription.addProperty("id", id);
        subscription.addProperty("partner", partner);
        subscription.addProperty("logo_url", logoUrl);
        subscription.addProperty("color", color);
        subscription.addProperty("total", total);
        subscription.addProperty("pool", pool);
        subscription.addProperty("started_at", startedAt);
        subscription.addProperty("expires_at", expiresAt);
        subscription.addProperty("active", !expiresAt.isEmpty() && java.time.LocalDate.parse(expiresAt.substring(0, 10))
                .isAfter(java.time.LocalDate.now().minusDays(1)));
        partnerSubscriptions.computeIfAbsent(phone, key -> new CopyOnWriteArrayList<>()).add(subscription);
        return id;
    }

    /** Ends every partner subscription of the user. */
    public void removePartnerSubscriptions(String phone) {
        partnerSubscriptions.remove(phone);
    }

    /** The user's current partner subscription: none (no id) when no subscription is active. */
    private JsonObject currentPartnerSubscription(String phone) {
        JsonObject current = null;
        for (JsonObject subscription : partnerSubscriptions.getOrDefault(phone, List.of())) {
            if (subscription.get("active").getAsBoolean() && (current == null
                    || current.get("pool").getAsInt() == 0 && subscription.get("pool").getAsInt() > 0)) {
                current = subscription;
            }
        }
        return current == null ? new JsonObject() : current;
    }

    /** Adds a partner (no offers yet) and returns its id. */
    public synchronized String addPartner(String title, String iconUrl) {
        JsonObject partner = new JsonObject();
        String id = String.valueOf(nextId++);
        partner.addProperty("id", id);
        partner.addProperty("title", title);
        partner.addProperty("icon_url", iconUrl);
        partner.add("promos", new JsonArray());
        partners.add(partner);
        return id;
    }

    /** Ends every partnership: the list is empty. */
    public void removePartners() {
        partners.clear();
    }

    /** Adds an offer to a partner; participateUrl may be null (an offer with no link). */
    public void addOffer(String partnerId, String title, String description, String bannerUrl, String participateUrl) {
        JsonArray promos = partner(partnerId).getAsJsonArray("promos");
        JsonObject promo = new JsonObject();
        promo.addProperty("id", partnerId + "-" + (promos.size() + 1));
        promo.addProperty("title", title);
        promo.addProperty("description", description);
        promo.addProperty("banner_url", bannerUrl);
        promo.addProperty("participate_url", participateUrl);
        promos.add(promo);
    }

    /**
     * The answer (code, body) for a signed-in user's request (phone null: not signed in), or null when it
     * is none of these routes.
     */
    String[] route(String method, String path, String body, String phone) {
        if (method.equals("GET") && (path.equals("/partner_subscriptions") || path.equals("/partner_subscription"))) {
            if (phone == null) {
                return new String[] {"401", "{\"error\":\"not signed in\"}"};
            }
            if (path.equals("/partner_subscription")) {
                return new String[] {"200", currentPartnerSubscription(phone).toString()};
            }
            JsonArray list = new JsonArray();
            partnerSubscriptions.getOrDefault(phone, List.of()).forEach(list::add);
            JsonObject answer = new JsonObject();
            answer.add("subscriptions", list);
            return new String[] {"200", answer.toString()};
        }
        JsonElement partnersAnswer = partners(method, path);
        return partnersAnswer == null ? null : new String[] {"200", partnersAnswer.toString()};
    }

    /** The body for this request, or null when it is none of these routes (or names no partner). */
    private JsonElement partners(String method, String path) {
        if (!method.equals("GET")) {
            return null;
        }
        if (path.equals("/partners")) {
            JsonArray list = new JsonArray();
            for (JsonObject partner : partners) {
                JsonObject item = new JsonObject();
                item.add("id", partner.get("id"));
                item.add("title", partner.get("title"));
                item.add("icon_url", partner.get("icon_url"));
                list.add(item);
            }
            return list;
        }
        if (path.startsWith("/partners/")) {
            return partner(path.substring("/partners/".length()));
        }
        return null;
    }

    private JsonObject partner(String id) {
        for (JsonObject partner : partners) {
            if (partner.get("id").getAsString().equals(id)) {
                return partner;
            }
        }
        return null;
    }
}
