// Backend stand-in: the renting endpoints over the stations it holds (Stations): a vending
// machine by the number on it (GET api/v3/vendings/{id}), as the station number screen checks it;
// a station's QR link (GET /link?link=) resolved to its number, as the scanner reads it.
package ru.sytetor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.HttpUrl;

final class RentRoutes {
    private final Stations stations;

    RentRoutes(Stations stations) {
        this.stations = stations;
    }

    /** The body for this request, or null when no renting endpoint (or no such station) answers it. */
    JsonObject route(String method, String path, HttpUrl url) {
        if (method.equals("GET") && path.equals("/link")) {
            return link(url.queryParameter("link"));
        }
        if (method.equals("GET") && path.startsWith("/api/v3/vendings/")) {
            Stations.Station station = byVendingId(path.substring("/api/v3/vendings/".length()));
            return station == null ? null : vending(station);
        }
        return null;
    }

    /**
     * {"link", "success", "vendingId"}: a station's link carries its number in its "id" parameter,
     * or in that of the deep link it wraps ("link"); it succeeds when a station has that number.
     */
    private JsonObject link(String link) {
        HttpUrl url = link == null ? null : HttpUrl.parse(link);
        String deepLink = url == null ? null : url.queryParameter("link");
        HttpUrl inner = deepLink == null ? url : HttpUrl.parse(deepLink);
        String id = inner == null ? null : inner.queryParameter("id");
        Stations.Station station = id == null ? null : byVendingId(id);
        JsonObject response = new JsonObject();
        response.addProperty("link", link == null ? "" : link);
        response.addProperty("success", station != null);
        response.addProperty("vendingId", station == null ? "" : String.valueOf(station.vendingId));
        return response;
    }

    private Stations.Station byVendingId(String id) {
        for (Stations.Station station : stations.all()) {
            if (String.valueOf(station.vendingId).equals(id)) {
                return station;
            }
        }
        return null;
    }

    /** {"data": {"id", "type", "attributes"}}: the machine with its location's address, state and counts. */
    private static JsonObject vending(Stations.Station station) {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("status", station.status);
        attributes.addProperty("address", station.address);
        attributes.addProperty("latitude", station.latitude);
        attributes.addProperty("longitude", station.longitude);
        attributes.addProperty("description", station.description);
        attributes.addProperty("num-empty-cells", station.empty);
        attributes.addProperty("num-charged-chargers", station.charged);
        attributes.addProperty("machine-type", station.machineType);
        attributes.addProperty("pin-color", station.color());
        attributes.addProperty("time-location", station.timezone);
        JsonArray photos = new JsonArray();
        station.photos.forEach(photos::add);
        attributes.add("photos", photos);
        JsonObject data = new JsonObject();
        data.addProperty("id", String.valueOf(station.vendingId));
        data.addProperty("type", "vending");
        data.add("attributes", attributes);
        JsonObject response = new JsonObject();
        response.add("data", data);
        return response;
    }
}
