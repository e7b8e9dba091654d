/*
 * Static helpers, written with the receiver as the first argument, that forward to
 * ConnectivityManager and NetworkCapabilities. Each one checks its receiver with Intrinsics, which
 * throws on null, and then makes the single platform call unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class ConnectivityExtensionsKt {
    public static final NetworkCapabilities getCapabilities(ConnectivityManager connectivityManager, Network network) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        // The result can be null, for example when the manager no longer knows the network, so
        // callers must check it before passing it to hasCapability.
        return connectivityManager.getNetworkCapabilities(network);
    }

    public static final boolean hasCapability(NetworkCapabilities networkCapabilities, int i) {
        Intrinsics.checkNotNullParameter(networkCapabilities, "<this>");
        return networkCapabilities.hasCapability(i);
    }

    public static final void unregisterCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        Intrinsics.checkNotNullParameter(networkCallback, "networkCallback");
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }

}
