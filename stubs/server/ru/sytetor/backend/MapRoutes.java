// Backend stand-in: the map's REST endpoints over the stations it holds (Stations): a location by
// id (GET locations/{id}) and the vending machines of a location (GET api/v2/vendings?location_id).
package ru.sytetor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.HttpUrl;

final class MapRoutes {
    private final Stations stations;

    MapRoutes(Stations stations) {
        this.stations = stations;
    }

    /** The body for a GET of this path, or null when it names no station held. */
    JsonObject get(String path, HttpUrl url) {
        if (path.startsWith("/locations/")) {
            Stations.Station station = station(path.substring("/locations/".length()));
            return station == null ? null : location(station);
        }
        Stations.Station station = station(url.queryParameter("location_id"));
        if (station == null) {
            return null;
        }
        JsonArray vendings = new JsonArray();
        String zone = url.queryParameter("zone");
        vendings.add(vending(station, station.vendingId, station.description, station.charged, station.empty, zone));
        for (Stations.Machine machine : station.machines) {
            vendings.add(vending(station, machine.id, machine.description, machine.charged, machine.empty, zone));
        }
        JsonObject response = new JsonObject();
        response.add("vendings", vendings);
        return response;
    }

    private Stations.Station station(String id) {
        try {
            return id == null ? null : stations.byId(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** GET locations/{id}: the app's LocationIdResponse, data.attributes under hyphenated keys. */
    static JsonObject location(Stations.Station station) {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("address", station.address);
        attributes.addProperty("description", station.description);
        attributes.addProperty("latitude", station.latitude);
        attributes.addProperty("longitude", station.longitude);
        attributes.addProperty("num-cells-total", station.charged + station.empty);
        attributes.addProperty("num-empty-cells", station.empty);
        attributes.addProperty("num-charged-chargers", station.charged);
        attributes.addProperty("status", station.status);
        JsonArray week = new JsonArray();
        for (int day = 0; day < station.workingTime.length; day++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("open-at", station.workingTime[day][0]);
            entry.addProperty("close-at", station.workingTime[day][1]);
            entry.addProperty("current-day", day);
            week.add(entry);
        }
        attributes.add("working-time", week);
        attributes.addProperty("zone", "RUS");
        attributes.addProperty("machine-type", station.machineType);
        attributes.addProperty("pin-color", station.color());
        attributes.add("photos", photos(station));
        attributes.addProperty("extra-banks-enabled", false);
        JsonObject data = new JsonObject();
        data.addProperty("id", station.id);
        data.addProperty("type", "locations");
        data.add("attributes", attributes);
        JsonObject response = new JsonObject();
        response.add("data", data);
        return response;
    }

    /** One vending machine of api/v2/vendings at this location, under the app's VendingDto keys. */
    private static JsonObject vending(Stations.Station station, int id, String description, int charged, int empty,
            String zone) {
        JsonObject vending = new JsonObject();
        vending.addProperty("id", id);
        vending.addProperty("status", station.status);
        vending.addProperty("address", station.address);
        vending.addProperty("latitude", station.latitude);
        vending.addProperty("longitude", station.longitude);
        vending.addProperty("description", description);
        vending.add("working_time", LocusSocket.workingTime(station));
        vending.addProperty("num_empty_cells", empty);
        vending.addProperty("num_charged_chargers", charged);
        vending.addProperty("zone", zone);
        vending.addProperty("machine_type", station.machineType);
        vending.addProperty("pin_color", station.color());
        vending.add("photos", photos(station));
        vending.addProperty("extra_banks_enabled", false);
        vending.addProperty("time_location", station.timezone);
        return vending;
    }

    private static JsonArray photos(Stations.Station station) {
        JsonArray photos = new JsonArray();
        station.photos.forEach(photos::add);
        return photos;
    }
}
