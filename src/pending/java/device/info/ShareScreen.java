package device.info;

import unnamed.MetricName;
import unnamed.ScreenShareSource;

import zone.bi.mobile.fingerprint.api.FingerprintGeneralException;

class ShareScreen extends CollectedValue<Boolean> {
    final ScreenShareSource source;

    ShareScreen(ScreenShareSource source) {
        super(MetricName.ShareScreen);
        this.source = source;
    }

    @Override
    public Boolean getValue() throws FingerprintGeneralException, CollectionException {
        // Skips the base getValue and calls collect directly, so every call reads the source
        // afresh.
        return collect();
    }

    @Override
    protected Boolean collect() throws DataUnavailableException, CollectionError, DefaultCollectionException, PermissionNotGrantedException {
        return source.isSharing();
    }
}
