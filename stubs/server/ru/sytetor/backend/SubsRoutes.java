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
    /** The payments side: the user's cards, the bank's answer and the PaymentsChannel. */
    private final PaymentRoutes payments;

    SubsRoutes(PaymentRoutes payments) {
        this.payments = payments;
    }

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

    // in-app subscriptions: the plans offered, each user's subscription and its payments
    /** The plans offered (GET api/v2/subscriptions), in the order they were added. */
    private final List<JsonObject> plans = new CopyOnWriteArrayList<>();
    /** Each user's subscription, by phone: none when absent. */
    private final Map<String, JsonObject> userSubscriptions = new ConcurrentHashMap<>();
    /** Each user's subscription payments, by phone, oldest first. */
    private final Map<String, List<JsonObject>> subscriptionPayments = new ConcurrentHashMap<>();

    /** Offers a plan of ordersCap rents a period at this price (RUB); returns its id. */
    public synchronized String addPlan(String title, int ordersCap, double amount, String colorStart, String colorEnd) {
        JsonObject plan = new JsonObject();
        String id = "plan-" + (plans.size() + 1);
        plan.addProperty("id", id);
        plan.addProperty("title", title);
        plan.addProperty("orders_cap", ordersCap);
        plan.addProperty("amount", amount);
        plan.addProperty("currency", "RUB");
        JsonArray colors = new JsonArray();
        colors.add(colorStart);
        colors.add(colorEnd);
        plan.add("colors", colors);
        plan.addProperty("subscription_button_title", title);
        plan.addProperty("subscription_button_desc", (int) amount + " ₽");
        plan.addProperty("custom_days_count", 30);
        plan.addProperty("url_how_it_works", "");
        plans.add(plan);
        return id;
    }

    /** Offers no plan any more, and ends every user's subscription and payments. */
    public void removePlans() {
        plans.clear();
        userSubscriptions.clear();
        subscriptionPayments.clear();
    }

    /**
     * Gives the user the plan's subscription with ordersRemaining rents left, for the period from
     * startedAt to endedAt (ISO dates), its first payment paid (or failed), and returns it.
     */
    public synchronized JsonObject subscribe(String phone, String planId, int ordersRemaining, String startedAt,
                                             String endedAt, boolean paid) {
        JsonObject plan = planById(planId);
        JsonObject subscription = new JsonObject();
        subscription.addProperty("id", "sub-" + phone.substring(phone.length() - 4) + "-" + planId);
        subscription.addProperty("current_plan_id", planId);
        for (String key : new String[] {"title", "orders_cap", "amount", "currency", "colors"}) {
            subscription.add(key, plan.get(key));
        }
        subscription.addProperty("orders_remaining", ordersRemaining);
        subscription.addProperty("period_started_at", startedAt);
        subscription.addProperty("period_ended_at", endedAt);
        subscription.addProperty("next_payment_date", endedAt);
        subscription.addProperty("latest_payment_successful", paid);
        subscription.addProperty("subscription_type", "inapp");
        subscription.addProperty("will_stop_after_current_period", false);
        subscription.addProperty("is_archived", false);
        subscription.addProperty("custom_days_count", 0);
        subscription.addProperty("active", true);
        userSubscriptions.put(phone, subscription);
        JsonObject payment = new JsonObject();
        List<JsonObject> payments = subscriptionPayments.computeIfAbsent(phone, key -> new CopyOnWriteArrayList<>());
        payment.addProperty("id", "pay-" + (payments.size() + 1));
        payment.addProperty("subscription_id", subscription.get("id").getAsString());
        payment.add("amount", plan.get("amount"));
        payment.add("currency", plan.get("currency"));
        payment.addProperty("payment_method", "card");
        payment.addProperty("charged_at", startedAt);
        payment.addProperty("check_url", "https://check.example/" + payment.get("id").getAsString());
        payment.addProperty("next_payment_date", endedAt);
        payment.addProperty("period_started_at", startedAt);
        payment.addProperty("period_ended_at", endedAt);
        payment.addProperty("successful", paid);
        payments.add(payment);
        return subscription;
    }

    /** Whether a plan is offered to the user (a button text) or not (none): GET subscription_availability. */
    public JsonObject availability(String phone) {
        JsonObject availability = new JsonObject();
        if (!plans.isEmpty() && !userSubscriptions.containsKey(phone)) {
            availability.addProperty("button_text", plans.get(0).get("title").getAsString());
        }
        return availability;
    }

    /** The user's subscription: one without an id when the user has none. */
    public JsonObject userSubscription(String phone) {
        JsonObject subscription = phone == null ? null : userSubscriptions.get(phone);
        return subscription == null ? new JsonObject() : subscription;
    }

    private JsonObject planById(String id) {
        for (JsonObject plan : plans) {
            if (plan.get("id").getAsString().equals(id)) {
                return plan;
            }
        }
        throw new IllegalArgumentException("no plan " + id);
    }

    /** The in-app subscriptions' answers (code, body), or null when it is none of these routes. */
    private String[] inAppSubscriptions(String method, String path, String body, String phone, String accessToken) {
        boolean plansPath = path.equals("/api/v2/subscriptions") || path.equals("/subscriptions");
        if (!plansPath && !path.equals("/subscription_transactions") && !path.equals("/user_subscription")) {
            return null;
        }
        if (phone == null) {
            return new String[] {"401", "{\"error\":\"not signed in\"}"};
        }
        if (plansPath && method.equals("GET")) {
            JsonArray list = new JsonArray();
            plans.forEach(list::add);
            JsonObject answer = new JsonObject();
            answer.add("subscriptions", list);
            return new String[] {"200", answer.toString()};
        }
        if (plansPath && method.equals("POST")) {
            // the plan's first payment, charged to the user's card by the bank (declined unless a test accepts)
            JsonObject request = com.google.gson.JsonParser.parseString(body).getAsJsonObject();
            String planId = request.has("subscription_id") ? request.get("subscription_id").getAsString() : request.get("id").getAsString();
            // a renewal names the user's own subscription (its id): its plan again
            JsonObject own = userSubscriptions.get(phone);
            if (own != null && own.get("id").getAsString().equals(planId)) {
                planId = own.get("current_plan_id").getAsString();
            }
            JsonObject plan = planById(planId);
            JsonObject message = new JsonObject();
            if (payments.charges(accessToken)) {
                String today = java.time.LocalDate.now().toString();
                message.add("subscription", subscribe(phone, planId, plan.get("orders_cap").getAsInt(), today,
                        java.time.LocalDate.now().plusMonths(1).toString(), true));
            } else {
                message.addProperty("error", "Банк отклонил платёж");
                message.addProperty("error_code", "402");
            }
            if (path.equals("/subscriptions")) {
                return new String[] {message.has("error") ? "402" : "200", message.has("error") ? message.toString()
                        : message.get("subscription").toString()};
            }
            // api/v2: the result on the PaymentsChannel, under the request id of the reply
            String requestId = java.util.UUID.randomUUID().toString();
            payments.paymentsChannel.publishToRequest(accessToken, requestId, message);
            return new String[] {"200", "{\"request_id\":\"" + requestId + "\"}"};
        }
        if (path.equals("/subscription_transactions") && method.equals("GET")) {
            JsonObject answer = new JsonObject();
            JsonArray subscriptions = new JsonArray();
            JsonObject current = userSubscriptions.get(phone);
            if (current != null) {
                JsonObject row = new JsonObject();
                row.add("id", current.get("id"));
                row.add("title", current.get("title"));
                row.add("colors", current.get("colors"));
                subscriptions.add(row);
            }
            JsonArray transactions = new JsonArray();
            subscriptionPayments.getOrDefault(phone, List.of()).forEach(transactions::add);
            answer.add("subscriptions", subscriptions);
            answer.add("transactions", transactions);
            return new String[] {"200", answer.toString()};
        }
        if (path.equals("/user_subscription") && method.equals("DELETE")) {
            JsonObject subscription = userSubscriptions.get(phone);
            if (subscription == null) {
                return new String[] {"404", "{\"error\":\"no subscription\"}"};
            }
            subscription.addProperty("will_stop_after_current_period", true);
            return new String[] {"200", "{\"success\":true}"};
        }
        return null;
    }

    // subscription cancelling: the reasons given for a cancelled subscription (ReviewApi)
    /** The reasons received, as {"phone", "reason", "date"}, oldest first. */
    public final List<JsonObject> cancellationReasons = new CopyOnWriteArrayList<>();

    /** The answer (code, body) to a cancellation reason (POST a4s9...), or null for another route; an empty one is refused. */
    private String[] cancellationReason(String method, String path, String body, String phone) {
        if (!method.equals("POST") || !path.equals("/a4s9py3rk9tnt7m339gwkkj9cf7hu8c5")) {
            return null;
        }
        if (phone == null) {
            return new String[] {"401", "{\"error\":\"not signed in\"}"};
        }
        JsonObject reason = com.google.gson.JsonParser.parseString(body).getAsJsonObject();
        if (reason.get("reason").getAsString().isBlank()) {
            return new String[] {"422", "{\"success\":false,\"error\":\"Напишите, почему вы отменили подписку\"}"};
        }
        cancellationReasons.add(reason);
        return new String[] {"200", "{\"success\":true}"};
    }

    // active subscription: repaying the failed payment of the user's subscription (POST
    // repay_subscription, POST api/v2/subscriptions/repay): the bank charges it (declined unless a test sets
    // payments.bankAccepts), and a paid repay starts a new period of the plan with its payment
    /** The answer (code, body) to a repay, or null when it is none of these routes. */
    private String[] activeSubscription(String method, String path, String phone, String accessToken) {
        boolean v2 = path.equals("/api/v2/subscriptions/repay");
        if (!method.equals("POST") || !v2 && !path.equals("/repay_subscription")) {
            return null;
        }
        if (phone == null) {
            return new String[] {"401", "{\"error\":\"not signed in\"}"};
        }
        JsonObject subscription = userSubscriptions.get(phone);
        if (subscription == null) {
            return new String[] {"404", "{\"error\":\"no subscription\"}"};
        }
        JsonObject message = new JsonObject();
        if (payments.bankAccepts) {
            java.time.LocalDate today = java.time.LocalDate.now();
            message.add("subscription", subscribe(phone, subscription.get("current_plan_id").getAsString(),
                    subscription.get("orders_cap").getAsInt(), today.toString(), today.plusMonths(1).toString(), true));
        } else {
            message.addProperty("error", "Банк отклонил платёж");
            message.addProperty("error_code", "402");
        }
        if (!v2) {
            return message.has("error") ? new String[] {"402", message.toString()}
                    : new String[] {"200", message.get("subscription").toString()};
        }
        // api/v2: the result on the PaymentsChannel, under the request id of the reply
        String requestId = java.util.UUID.randomUUID().toString();
        payments.paymentsChannel.publishToRequest(accessToken, requestId, message);
        return new String[] {"200", "{\"request_id\":\"" + requestId + "\"}"};
    }

    /**
     * The answer (code, body) for a signed-in user's request (phone null: not signed in), or null when it
     * is none of these routes.
     */
    String[] route(String method, String path, String body, String phone, String accessToken) {
        // change of plan: PUT user_subscription moves the user's subscription to another offered plan
        // from the end of its current period (next_plan_*); the answer is the subscription
        if (method.equals("PUT") && path.equals("/user_subscription")) {
            if (phone == null) {
                return new String[] {"401", "{\"error\":\"not signed in\"}"};
            }
            JsonObject subscription = userSubscriptions.get(phone);
            if (subscription == null) {
                return new String[] {"404", "{\"error\":\"no subscription\"}"};
            }
            String planId = com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("subscription_id").getAsString();
            JsonObject plan = plans.stream().filter(offered -> offered.get("id").getAsString().equals(planId)).findFirst().orElse(null);
            if (plan == null) {
                return new String[] {"404", "{\"error\":\"no plan\"}"};
            }
            subscription.add("next_plan_title", plan.get("title"));
            subscription.add("next_plan_colors", plan.get("colors"));
            subscription.add("next_plan_started_at", subscription.get("period_ended_at"));
            return new String[] {"200", subscription.toString()};
        }
        String[] active = activeSubscription(method, path, phone, accessToken);
        if (active != null) {
            return active;
        }
        String[] inApp = inAppSubscriptions(method, path, body, phone, accessToken);
        if (inApp != null) {
            return inApp;
        }
        String[] reason = cancellationReason(method, path, body, phone);
        if (reason != null) {
            return reason;
        }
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
