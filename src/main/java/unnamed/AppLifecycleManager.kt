package unnamed

import android.app.Activity
import android.app.Application

/**
 * Follows the app's activities for the whole process: the app is in the foreground
 * (UiUtils.loadingState, which the orders socket follows) while one of its activities is started.
 */
class AppLifecycleManager(application: Application) : ActivityLifecycleAdapter() {
    private var startedActivities = 0

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0) UiUtils.startLoading()
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedActivities == 0) UiUtils.stopLoading()
    }
}
