/*
 * Declares how a SharedPreferences instance is obtained for a context, mode and callback, and the
 * name it uses.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

public interface PreferencesProvider {
    SharedPreferences getPreferences(Context context, int mode, Function0 block);

    String getPreferencesName();
}
