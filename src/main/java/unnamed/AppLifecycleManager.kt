package unnamed

import android.app.Application

/**
 * Follows the app's activities for the whole process.
 */
class AppLifecycleManager(application: Application) : ActivityLifecycleAdapter() {
    init {
        application.registerActivityLifecycleCallbacks(this)
    }
}
