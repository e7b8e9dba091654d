package unnamed

import android.app.Activity
import android.app.Application

/**
 * Follows the app's activities for the whole process. While one of them is started the app is in
 * use: UiUtils' loading state is on, and the app's sockets (orders, clustering) stay connected.
 */
class AppLifecycleManager(application: Application) : ActivityLifecycleAdapter() {
    private var startedActivities = 0

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0) {
            UiUtils.startLoading()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedActivities == 0) {
            UiUtils.stopLoading()
        }
    }
}
