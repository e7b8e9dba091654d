/*
 * Builds a network monitor based on whether the app holds ACCESS_NETWORK_STATE. With the
 * permission it returns a DefaultNetworkMonitor tied to the listener, and without it a
 * NoOpNetworkMonitor.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public class ConnectivityMonitorFactory implements MonitorFactory {
    @Override
    public NetworkMonitor build(Context context, NetworkMonitor.Listener listener) {
        boolean granted = ur0.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0;
        // The message is logged only when the ConnectivityMonitor tag is loggable at level 3,
        // which is Log.DEBUG.
        int loggable = Log.isLoggable((String)"ConnectivityMonitor", (int)3) ? 1 : 0;
        if (loggable != 0) {
            String message = granted ? "ACCESS_NETWORK_STATE permission granted, registering connectivity monitor" : "ACCESS_NETWORK_STATE permission missing, cannot register connectivity monitor";
            Log.d((String)"ConnectivityMonitor", (String)message);
        }
        if (!granted) return new NoOpNetworkMonitor();
        return new DefaultNetworkMonitor(context, listener);
    }
}
