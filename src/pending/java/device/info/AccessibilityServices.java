package device.info;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import unnamed.AttributeMap;
import unnamed.MetricName;
import unnamed.StringSanitizer;

import zone.bi.mobile.fingerprint.api.FingerprintGeneralException;

class AccessibilityServices extends CollectedValue<AttributeMap> {
    private final Context context;

    AccessibilityServices(Context context) {
        super(MetricName.AccessibilityServices);
        this.context = context;
    }

    /**
     * collect() returns an empty map, so both keys are added here. When the base getValue returns
     * null, nothing is added and null is returned.
     */
    @Override
    public AttributeMap getValue() throws FingerprintGeneralException, CollectionException {
        AttributeMap res = super.getValue();
        if (res != null) {
            try {
                boolean isAccessibilityEnabled = this.isAccessibilityEnabled();
                String services = isAccessibilityEnabled ? this.getEnabledServices() : null;
                // Only a list longer than 300 characters goes through StringSanitizer.truncateAt,
                // with ':' as the separator.
                if (services != null && services.length() > 300) {
                    services = StringSanitizer.truncateAt(services, ":");
                }

                res.put("enabled", isAccessibilityEnabled);
                // "packages" is omitted when accessibility is off or the list is empty. "enabled"
                // is always present.
                if (StringSanitizer.isNotEmpty(services)) {
                    res.put("packages", services);
                }
            } catch (Settings.SettingNotFoundException e) {
                // A missing accessibility_enabled setting is reported as DataUnavailableException.
                throw new DataUnavailableException(e.getMessage());
            }
        }

        return res;
    }

    @Override
    protected AttributeMap collect() {
        return new AttributeMap();
    }

    private boolean isAccessibilityEnabled() throws Settings.SettingNotFoundException {
        ContentResolver contentResolver = this.context.getApplicationContext().getContentResolver();
        int isAccessibilityEnabled = Settings.Secure.getInt(contentResolver, "accessibility_enabled");
        // Only the value 1 counts as enabled.
        return isAccessibilityEnabled == 1;
    }

    private String getEnabledServices() {
        ContentResolver contentResolver = this.context.getApplicationContext().getContentResolver();
        return Settings.Secure.getString(contentResolver, "enabled_accessibility_services");
    }
}
