// Stand-in for Yandex MapKit's com.yandex.mapkit.MapKit (not served here). Plain stand-in: keeps
// the started state and hands out user location layers and empty caches.
package com.yandex.mapkit;

import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.offline_cache.OfflineCacheManager;
import com.yandex.mapkit.storage.StorageManager;
import com.yandex.mapkit.user_location.UserLocationLayer;

public class MapKit {
    private final OfflineCacheManager offlineCacheManager = new OfflineCacheManager();
    private final StorageManager storageManager = new StorageManager();
    private boolean started;

    MapKit() {
    }

    public void onStart() {
        started = true;
    }

    public void onStop() {
        started = false;
    }

    public UserLocationLayer createUserLocationLayer(MapWindow mapWindow) {
        return new UserLocationLayer(mapWindow);
    }

    public OfflineCacheManager getOfflineCacheManager() {
        return offlineCacheManager;
    }

    public StorageManager getStorageManager() {
        return storageManager;
    }
}
