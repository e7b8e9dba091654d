// Stand-in for Yandex MapKit's com.yandex.mapkit.offline_cache.OfflineCacheManager (not served here).
// Plain stand-in: nothing is cached, so clear() completes at once.
package com.yandex.mapkit.offline_cache;

public class OfflineCacheManager {
    public interface ClearListener {
        void onClearCompleted();
    }

    public void clear(ClearListener listener) {
        listener.onClearCompleted();
    }
}
