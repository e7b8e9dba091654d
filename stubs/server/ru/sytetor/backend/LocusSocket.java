// Backend stand-in: the station clustering service on the locus WebSocket (gw/locus/ws), JSON-RPC
// 2.0 as the app's LocusApi calls it: clusters of the stations inside a box at a map zoom,
// the zoom at which a cluster splits, and the nearest station that passes a filter.
package ru.sytetor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class LocusSocket extends WebSocketListener {
    /** At this zoom and above every station is its own pin. */
    private static final int MAX_ZOOM = 17;
    /** Cells per map tile side: stations closer than a quarter tile at a zoom form one cluster. */
    private static final int CELLS_PER_TILE = 4;
    /** The zoom the nearest station is shown at. */
    private static final int NEAREST_ZOOM = 16;

    private final Stations stations;
    /** Clusters given out, by id: their zoom and stations (ids shared by all connections). */
    private final Map<Integer, Cluster> clusters;
    /** Cluster ids by zoom and cell, so a cluster keeps its id between requests. */
    private final Map<String, Integer> clusterIds;

    public LocusSocket(Stations stations, Map<Integer, Cluster> clusters, Map<String, Integer> clusterIds) {
        this.stations = stations;
        this.clusters = clusters;
        this.clusterIds = clusterIds;
    }

    /** The shared state of the service's connections. */
    public static java.util.function.Supplier<WebSocketListener> service(Stations stations) {
        Map<Integer, Cluster> clusters = new ConcurrentHashMap<>();
        Map<String, Integer> clusterIds = new ConcurrentHashMap<>();
        return () -> new LocusSocket(stations, clusters, clusterIds);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        JsonObject request = JsonParser.parseString(text).getAsJsonObject();
        JsonObject reply = new JsonObject();
        reply.addProperty("jsonrpc", "2.0");
        reply.add("id", request.get("id"));
        JsonArray paramsList = request.has("params") ? request.getAsJsonArray("params") : new JsonArray();
        JsonObject params = paramsList.size() > 0 ? paramsList.get(0).getAsJsonObject() : new JsonObject();
        try {
            reply.add("result", call(request.get("method").getAsString(), params));
        } catch (RpcError e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", e.code);
            error.addProperty("message", e.getMessage());
            reply.add("error", error);
        }
        webSocket.send(reply.toString());
    }

    private JsonElement call(String method, JsonObject params) throws RpcError {
        switch (method) {
            case "clusters":
                return clusters(params);
            case "cluster_zoom":
                return clusterZoom(params.get("cluster_id").getAsInt());
            case "nearest_cluster":
                return nearest(params);
            default:
                throw new RpcError(-32601, "Method not found: " + method);
        }
    }

    private JsonArray clusters(JsonObject params) {
        JsonObject northWest = params.getAsJsonObject("north_west");
        JsonObject southEast = params.getAsJsonObject("south_east");
        double north = northWest.get("latitude").getAsDouble();
        double west = northWest.get("longitude").getAsDouble();
        double south = southEast.get("latitude").getAsDouble();
        double east = southEast.get("longitude").getAsDouble();
        int zoom = Math.min(params.get("zoom").getAsInt(), MAX_ZOOM);
        Filter filter = Filter.of(params.getAsJsonObject("filters"));
        Map<String, List<Stations.Station>> cells = new LinkedHashMap<>();
        for (Stations.Station station : stations.all()) {
            if (station.latitude <= north && station.latitude >= south && station.longitude >= west
                    && station.longitude <= east && filter.passes(station)) {
                cells.computeIfAbsent(cell(station, zoom), key -> new ArrayList<>()).add(station);
            }
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, List<Stations.Station>> cell : cells.entrySet()) {
            result.add(cluster(cell.getKey(), cell.getValue(), zoom));
        }
        return result;
    }

    /** A station alone, or every station at the last zoom, is a location pin (level 3). */
    private JsonObject cluster(String cell, List<Stations.Station> members, int zoom) {
        int level = members.size() == 1 || zoom >= MAX_ZOOM ? 3 : members.size() >= 10 ? 1 : 2;
        int id = level == 3 && members.size() == 1 ? members.get(0).id
                : clusterIds.computeIfAbsent(cell, key -> 100000 + clusterIds.size());
        clusters.put(id, new Cluster(zoom, members));
        double latitude = 0;
        double longitude = 0;
        Set<String> colors = new LinkedHashSet<>();
        JsonArray locations = new JsonArray();
        for (Stations.Station station : members) {
            latitude += station.latitude / members.size();
            longitude += station.longitude / members.size();
            colors.add(station.color());
            locations.add(location(station));
        }
        JsonObject cluster = new JsonObject();
        cluster.addProperty("id", id);
        cluster.add("coordinates", coordinates(latitude, longitude));
        cluster.addProperty("level", level);
        cluster.addProperty("num_points", members.size());
        JsonArray colorList = new JsonArray();
        colors.forEach(colorList::add);
        cluster.add("color", colorList);
        if (level == 3) {
            cluster.add("locations", locations);
        }
        cluster.addProperty("time_location", members.get(0).timezone);
        return cluster;
    }

    private JsonObject clusterZoom(int clusterId) throws RpcError {
        Cluster cluster = clusters.get(clusterId);
        if (cluster == null) {
            throw new RpcError(404, "No such cluster: " + clusterId);
        }
        int zoom = cluster.zoom + 1;
        while (zoom < MAX_ZOOM && cellsOf(cluster.stations, zoom) < 2) {
            zoom++;
        }
        JsonObject result = new JsonObject();
        result.addProperty("zoom", zoom);
        return result;
    }

    private JsonObject nearest(JsonObject params) throws RpcError {
        double latitude = params.get("latitude").getAsDouble();
        double longitude = params.get("longitude").getAsDouble();
        int radius = params.get("radius").getAsInt();
        Filter filter = Filter.of(params);
        Stations.Station nearest = null;
        double nearestDistance = 0;
        for (Stations.Station station : stations.all()) {
            double distance = distance(latitude, longitude, station.latitude, station.longitude);
            if (filter.passes(station) && (radius <= 0 || distance <= radius)
                    && (nearest == null || distance < nearestDistance)) {
                nearest = station;
                nearestDistance = distance;
            }
        }
        if (nearest == null) {
            throw new RpcError(404, "No station found");
        }
        JsonObject result = new JsonObject();
        result.addProperty("zoom", NEAREST_ZOOM);
        result.addProperty("distance", nearestDistance);
        result.add("cluster", cluster(NEAREST_ZOOM + "/" + nearest.id, List.of(nearest), NEAREST_ZOOM));
        return result;
    }

    private static JsonObject location(Stations.Station station) {
        JsonObject location = new JsonObject();
        location.addProperty("id", station.id);
        location.addProperty("charged_cells", station.charged);
        location.add("coordinates", coordinates(station.latitude, station.longitude));
        location.addProperty("empty_cells", station.empty);
        location.addProperty("machine_type", station.machineType);
        location.addProperty("status", station.status);
        location.addProperty("vending_id", station.vendingId);
        location.add("working_time", workingTime(station));
        JsonArray color = new JsonArray();
        color.add(station.color());
        location.add("color", color);
        location.addProperty("time_location", station.timezone);
        location.addProperty("address", station.address);
        return location;
    }

    /** The station's week, Sunday first, as the app's working-time entries. */
    static JsonArray workingTime(Stations.Station station) {
        JsonArray days = new JsonArray();
        for (String[] day : station.workingTime) {
            JsonObject entry = new JsonObject();
            entry.addProperty("openAt", day[0]);
            entry.addProperty("closeAt", day[1]);
            days.add(entry);
        }
        return days;
    }

    private static JsonObject coordinates(double latitude, double longitude) {
        JsonObject coordinates = new JsonObject();
        coordinates.addProperty("latitude", latitude);
        coordinates.addProperty("longitude", longitude);
        return coordinates;
    }

    /** The grid cell (Web Mercator) that holds the station at this zoom. */
    private static String cell(Stations.Station station, int zoom) {
        double cells = Math.pow(2, zoom) * CELLS_PER_TILE;
        double x = (station.longitude + 180) / 360;
        double sin = Math.sin(Math.toRadians(station.latitude));
        double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        return zoom + "/" + (long) Math.floor(x * cells) + "/" + (long) Math.floor(y * cells);
    }

    private static int cellsOf(List<Stations.Station> members, int zoom) {
        Set<String> cells = new LinkedHashSet<>();
        for (Stations.Station station : members) {
            cells.add(cell(station, zoom));
        }
        return cells.size();
    }

    /** Metres between two points on the Earth (haversine). */
    static double distance(double latitude1, double longitude1, double latitude2, double longitude2) {
        double dLat = Math.toRadians(latitude2 - latitude1);
        double dLon = Math.toRadians(longitude2 - longitude1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(latitude1))
                * Math.cos(Math.toRadians(latitude2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The map's filter: status, free slots to return into, charged power banks to take, machine types. */
    private static final class Filter {
        String status;
        boolean needEmpty;
        boolean needCharged;
        final Set<String> machineTypes = new LinkedHashSet<>();

        static Filter of(JsonObject json) {
            Filter filter = new Filter();
            if (json == null) {
                return filter;
            }
            filter.status = json.has("status") && !json.get("status").isJsonNull() ? json.get("status").getAsString() : null;
            filter.needEmpty = json.has("empty_cells") && !json.get("empty_cells").isJsonNull() && json.get("empty_cells").getAsInt() == 1;
            filter.needCharged = json.has("charged_cells") && !json.get("charged_cells").isJsonNull() && json.get("charged_cells").getAsInt() == 1;
            if (json.has("machine_type") && json.get("machine_type").isJsonArray()) {
                json.getAsJsonArray("machine_type").forEach(type -> filter.machineTypes.add(type.getAsString()));
            }
            return filter;
        }

        boolean passes(Stations.Station station) {
            return (status == null || status.equals(station.status)) && (!needEmpty || station.empty > 0)
                    && (!needCharged || station.charged > 0)
                    && (machineTypes.isEmpty() || machineTypes.contains(station.machineType));
        }
    }

    /** A cluster given out: the zoom it was made at and its stations. */
    public static final class Cluster {
        final int zoom;
        final List<Stations.Station> stations;

        Cluster(int zoom, List<Stations.Station> stations) {
            this.zoom = zoom;
            this.stations = stations;
        }
    }

    private static final class RpcError extends Exception {
        final int code;

        RpcError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
