/*
 * Reports whether the active network is metered, using the given ConnectivityManager.
 */
package unnamed;

import android.net.ConnectivityManager;

public final class MeteredNetwork {
    public static boolean isMetered(ConnectivityManager connectivityManager) {
        return connectivityManager.isActiveNetworkMetered();
    }
}
