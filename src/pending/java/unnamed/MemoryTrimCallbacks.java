/*
 * Receives activity and memory callbacks but acts on none of them, since onLowMemory forwards to
 * onTrimMemory with level 20, which is empty.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

final class MemoryTrimCallbacks implements ActivityCallback, ComponentCallbacks2 {

    @Override public void onLowMemory() {
        onTrimMemory(20);
    }

    @Override public void onTrimMemory(int level) {
    }

    @Override public void onConfigurationChanged(final Configuration newConfig) {
        // do nothing
    }

    @Override public void attachActivity(Activity activity) {}
}
