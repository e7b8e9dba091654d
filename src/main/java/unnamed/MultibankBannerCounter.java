/*
 * Keeps a banner show counter in SharedPreferences under one key, defaulting to 0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

public final class MultibankBannerCounter {

    private final SharedPreferences prefs;

    public MultibankBannerCounter(SharedPreferences prefs) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.prefs = prefs;
    }

    public final int getShowCount() {
        return prefs.getInt("multibankBannerShowCount", 0);
    }

    public final void incrementShowCount() {
        SharedPreferences.Editor edit = prefs.edit();
        // Reads and then writes, so the first increment stores 1; apply() saves asynchronously.
        edit.putInt("multibankBannerShowCount", getShowCount() + 1);
        edit.apply();
    }
}
