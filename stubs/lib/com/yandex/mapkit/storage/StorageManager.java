// Stand-in for Yandex MapKit's com.yandex.mapkit.storage.StorageManager (not served here).
// Plain stand-in: nothing is stored, so clear() completes at once.
package com.yandex.mapkit.storage;

public class StorageManager {
    public interface ClearListener {
        void onClearCompleted();
    }

    public void clear(ClearListener listener) {
        listener.onClearCompleted();
    }
}
