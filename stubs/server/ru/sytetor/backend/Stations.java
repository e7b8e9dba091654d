// Backend stand-in: the stations (locations with their vending machines) that the backend holds,
// in memory, shared by the clustering socket (LocusSocket) and the REST endpoints of the map.
package ru.sytetor.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Stations {
    /** The colour the map's pins take for each machine type; other types take the last one. */
    private static final String[][] TYPE_COLORS = {{"POWERBANK", "#ff2e7d32"}, {"MULTIBANK", "#ff1565c0"}, {"", "#ff6a1b9a"}};

    private final List<Station> all = new CopyOnWriteArrayList<>();

    /**
     * Adds a working station at this point, open round the clock in Moscow's time zone, with
     * charged (to take) and empty (to return) slots of one machine type; returns it for more settings.
     */
    public Station add(double latitude, double longitude, String address, String machineType, int charged, int empty) {
        Station station = new Station(all.size() + 1, latitude, longitude, address, machineType, charged, empty);
        all.add(station);
        return station;
    }

    /** Takes a station off the backend (closed for good): it is no longer known. */
    public void remove(Station station) {
        all.remove(station);
    }

    public List<Station> all() {
        return new ArrayList<>(all);
    }

    public Station byId(int id) {
        for (Station station : all) {
            if (station.id == id) {
                return station;
            }
        }
        return null;
    }

    public static final class Station {
        public final int id;
        /** The location's own vending machine, numbered apart from it. */
        public final int vendingId;
        public final double latitude;
        public final double longitude;
        public final String address;
        public final String machineType;
        public int charged;
        public int empty;
        public String status = "ok";
        public String timezone = "Europe/Moscow";
        /** The place's name (a café, a mall) shown over the address. */
        public String description = "";
        public final List<String> photos = new ArrayList<>();
        /** Opening and closing times ("HH:mm"), Sunday first; "00:00"-"00:00" is all day. */
        public String[][] workingTime = new String[7][];
        /** The location's other vending machines, beside its own, each with its own name and slots. */
        public final List<Machine> machines = new ArrayList<>();

        Station(int id, double latitude, double longitude, String address, String machineType, int charged, int empty) {
            this.id = id;
            this.vendingId = 1000 + id;
            this.latitude = latitude;
            this.longitude = longitude;
            this.address = address;
            this.machineType = machineType;
            this.charged = charged;
            this.empty = empty;
            for (int day = 0; day < 7; day++) {
                workingTime[day] = new String[] {"00:00", "00:00"};
            }
        }

        /** Sets the same opening hours for every day. */
        public Station hours(String openAt, String closeAt) {
            for (int day = 0; day < 7; day++) {
                workingTime[day] = new String[] {openAt, closeAt};
            }
            return this;
        }

        /** Adds another vending machine at this location. */
        public Station machine(String description, int charged, int empty) {
            machines.add(new Machine(vendingId + 1000 * (machines.size() + 1), description, charged, empty));
            return this;
        }

        public String color() {
            for (String[] typeColor : TYPE_COLORS) {
                if (typeColor[0].equals(machineType)) {
                    return typeColor[1];
                }
            }
            return TYPE_COLORS[TYPE_COLORS.length - 1][1];
        }
    }

    /** One more vending machine of a location: its number, name and slots. */
    public static final class Machine {
        public final int id;
        public final String description;
        public final int charged;
        public final int empty;

        Machine(int id, String description, int charged, int empty) {
            this.id = id;
            this.description = description;
            this.charged = charged;
            this.empty = empty;
        }
    }
}
