/*
 * Looks up the platform BatteryManager system service from the given Context and casts it to that
 * type.
 */
package unnamed

import android.content.Context
import android.os.BatteryManager

class BatteryServiceProvider {
    fun getBatteryManager(appContext: Context): BatteryManager {
        return appContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    }
}
