/*
 * Carries whether the screen is landscape, and optionally the new Configuration; only the
 * landscape flag has a getter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.res.Configuration;

public final class ConfigChangeEvent {
    private final boolean landscape;
    /**
     * Stays null when the one-argument constructor is used.
     */
    private Configuration newConfig;

    public ConfigChangeEvent(boolean landscape) {
        this.landscape = landscape;
    }

    public ConfigChangeEvent(boolean isLandscape, Configuration newConfig) {
        this(isLandscape);
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        this.newConfig = newConfig;
    }

    public final boolean getLandscape() {
        return this.landscape;
    }
}
