/*
 * Looks up permission flags in the given SharedPreferences, with the permission string as key; a
 * key never stored reads as false, and a null name throws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

public final class PermissionStorage {
    private final SharedPreferences preferences;

    public PermissionStorage(SharedPreferences preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.preferences = preferences;
    }

    public final boolean hasPermission(String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        return this.preferences.getBoolean(permission, false);
    }
}
