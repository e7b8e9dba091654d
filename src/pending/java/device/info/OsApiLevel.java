package device.info;

import android.os.Build;

import unnamed.MetricName;

class OsApiLevel extends CollectedValue<String> {
    OsApiLevel() {
        super(MetricName.SupportedAPILevel);
    }

    @Override
    protected String collect() throws DataUnavailableException, CollectionError, DefaultCollectionException {
        // Decimal string of the platform API level, e.g. 33 gives "33".
        return Integer.toString(android.os.Build.VERSION.SDK_INT);
    }
}
