// Backend stand-in: the partners' offers (GET partners, GET partners/{id}), in memory: the partners
// that a test adds, each with its offers, listed in the order they were added.
package ru.sytetor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SubsRoutes {
    private final List<JsonObject> partners = new CopyOnWriteArrayList<>();
    private int nextId = 1;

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

    /** The body for this request, or null when it is none of these routes (or names no partner). */
    JsonElement route(String method, String path) {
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
