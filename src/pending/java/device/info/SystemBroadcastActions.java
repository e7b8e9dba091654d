package device.info;

import android.content.Intent;

/**
 * Registers system broadcast actions for time, boot, package, battery, power and shutdown events,
 * in this order.
 */
public class SystemBroadcastActions extends IntentActionRegistry {
    SystemBroadcastActions() {
        add(Intent.ACTION_TIME_TICK);
        add(Intent.ACTION_TIME_CHANGED);
        add(Intent.ACTION_TIMEZONE_CHANGED);
        add(Intent.ACTION_BOOT_COMPLETED);
        add(Intent.ACTION_PACKAGE_ADDED);
        add(Intent.ACTION_PACKAGE_CHANGED);
        add(Intent.ACTION_PACKAGE_REMOVED);
        add(Intent.ACTION_PACKAGE_RESTARTED);
        add(Intent.ACTION_PACKAGE_DATA_CLEARED);
        add(Intent.ACTION_PACKAGES_SUSPENDED);
        add(Intent.ACTION_PACKAGES_UNSUSPENDED);
        add(Intent.ACTION_UID_REMOVED);
        add(Intent.ACTION_BATTERY_CHANGED);
        add(Intent.ACTION_POWER_CONNECTED);
        add(Intent.ACTION_POWER_DISCONNECTED);
        add(Intent.ACTION_SHUTDOWN);
    }
}
