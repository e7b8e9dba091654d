/*
 * Reports whether the current user is unlocked by asking the system UserManager through a nested
 * helper class.
 */
package unnamed;

import android.content.Context;
import android.os.UserManager;

public class UserUnlockChecker {

    public static boolean isUserUnlocked(Context context) {
        return UserManagerApi.isUnlocked(context);
    }

    static class UserManagerApi {
        static boolean isUnlocked(Context context) {
            // UserManager.isUserUnlocked exists from API 24 onward, so callers must run on such a
            // platform.
            return context.getSystemService(UserManager.class).isUserUnlocked();
        }
    }
}
