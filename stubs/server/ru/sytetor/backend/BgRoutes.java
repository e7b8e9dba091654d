// Backend stand-in: the app's background work. The devices the app registers (POST devices, seen
// on its way to the user's record) and their keep-alives (PUT devices/{id}/alive); the full list
// of locations (GET locations?short=false) that the low-battery reminder searches.
package ru.sytetor.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;

public final class BgRoutes {
    private final Gson gson = new Gson();
    private final Stations stations;
    /** The devices registered with POST devices, by their id. */
    public final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    /** The ids of the devices reported alive, in order. */
    public final List<String> alive = new CopyOnWriteArrayList<>();

    BgRoutes(Stations stations) {
        this.stations = stations;
    }

    /** The answer ({code, body}) to this request, or null to leave it to the other routes. */
    String[] route(String method, String path, String body, HttpUrl url, boolean signedIn) {
        if (method.equals("POST") && path.equals("/devices") && signedIn) {
            JsonObject device = gson.fromJson(body, JsonObject.class);
            devices.put(device.get("id").getAsString(), device);
            return null; // the user's record keeps it too
        }
        if (method.equals("PUT") && path.startsWith("/devices/") && path.endsWith("/alive")) {
            String id = path.substring("/devices/".length(), path.length() - "/alive".length());
            if (!signedIn || !devices.containsKey(id)) {
                return new String[] {signedIn ? "404" : "401", "{\"error\":\"no such device\",\"code\":404}"};
            }
            alive.add(id);
            return new String[] {"200", "{\"code\":200}"};
        }
        if (method.equals("GET") && path.equals("/locations") && "false".equals(url.queryParameter("short"))) {
            JsonArray data = new JsonArray();
            for (Stations.Station station : stations.all()) {
                JsonObject location = MapRoutes.location(station).getAsJsonObject("data");
                location.getAsJsonObject("attributes").add("working-time", today(station));
                data.add(location);
            }
            JsonObject response = new JsonObject();
            response.add("data", data);
            return new String[] {"200", gson.toJson(response)};
        }
        return null;
    }

    /** The full list's working-time: today's hours only, current-day as ISO day (Monday 1). */
    private static JsonObject today(Stations.Station station) {
        int isoDay = java.time.LocalDate.now().getDayOfWeek().getValue();
        String[] hours = station.workingTime[isoDay % 7]; // Sunday first
        JsonObject today = new JsonObject();
        today.addProperty("open-at", hours[0]);
        today.addProperty("close-at", hours[1]);
        today.addProperty("current-day", isoDay);
        return today;
    }
}
