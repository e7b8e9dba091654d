package unnamed;

/**
 * Events sent together with the device's battery level.
 */
public final class EventAllowlist {
    private static final String[] EVENTS = {"low_battery", "show_notif_low_battery", "click_notif_low_battery"};

    private EventAllowlist() {
    }

    public static String[] getEvents() {
        return EVENTS;
    }
}
