/*
 * Tells whether the current process, identified by its own pid and uid, holds the given
 * permission; any result but PERMISSION_GRANTED yields false.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public final class PermissionChecker {

    public static boolean hasPermission(Context context, final String permission) {
        final var pid = Process.myPid();
        final var uid = Process.myUid();
        final var result = context.checkPermission(permission, pid, uid);
        return result == PackageManager.PERMISSION_GRANTED;
    }
}
