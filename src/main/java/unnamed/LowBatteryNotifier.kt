/*
 * Runs a battery check for a background worker and, when the battery is low and not charging,
 * posts a notification that points to the nearest open location within a distance limit.
 * handleLocation wraps handleBatteryCheck in a Single, and its result tells the worker to succeed,
 * fail or retry. The check gets the device position and applies the show interval kept in
 * preferencesBattery. It then loads all locations from the API, and findNearestLocation picks one
 * before showNotification posts it. Fields such as disposables, locations and nearestDistance
 * carry state between these steps and between calls on the same instance.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.media.RingtoneManager
import android.os.BatteryManager

import com.google.android.gms.maps.model.LatLng

import androidx.core.app.NotificationCompat
import androidx.work.ListenableWorker
import io.reactivex.Observable
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

import java.util.Calendar
import java.util.Optional
import java.util.concurrent.TimeUnit
import timber.log.Timber

import ru.sytetor.android.R
import ru.sytetor.android.network.api.ApiService
import ru.sytetor.android.network.response.DataLocations
import ru.sytetor.android.presentation.main.DrawerMainActivity

class LowBatteryNotifier(
    private val preferencesBattery: PreferenceStore2,
    private val api: ApiService,
    private val analyticsManager: EventTracker,
    private val remoteManager: RemoteConfigManager,
    private val workTimeHelper: VendingScheduleMapper,
    private val context: Context
) {
    /**
     * Holds the subscriptions of the running check. While it is not empty, a new check reports
     * retry instead of starting a second one.
     */
    private var disposables = CompositeDisposable()
    /**
     * Set from the device position inside the check's flatMap and read by findNearestLocation, so
     * that method must not run before it is set.
     */
    private lateinit var locations: Location
    private var charging: Boolean = true
    /**
     * Compared with distances from Location.distanceBetween, so it is in metres. It is replaced by
     * the remote value at the start of each check.
     */
    private var distanceThreshold: Double = 50.0
    /**
     * Holds whole metres to the chosen location, truncated from the float distance. It stays -1
     * until a location passes the threshold, and it is used in the notification text and in
     * analytics.
     */
    private var nearestDistance = -1
    private var selectedLocationId = ""
    /**
     * Both levels are defaults that handleBatteryCheck overwrites from remote config before it
     * uses them.
     */
    private var lowBatteryThreshold = 15
    private var cancelLevel = 16

    /**
     * diff is negative for a past show, and toDays truncates toward zero. A show 5 days ago gives
     * -5, which is below -1, so difference becomes intervalDays and the check passes. A show 30
     * hours ago gives -1, which passes only if intervalDays is -1 or less. When remote isEnabled
     * is true, the check always passes.
     */
    private fun isIntervalElapsed(): Boolean {
        val lastShowDate = Calendar.getInstance()
        lastShowDate.timeInMillis = getLastShowDate()
        val diff = lastShowDate.timeInMillis - currentCalendar().timeInMillis
        var difference = TimeUnit.MILLISECONDS.toDays(diff)
        if (difference < -1 || remoteManager.isEnabled) {
            difference = remoteManager.intervalDays.toLong()
        }
        return difference >= remoteManager.intervalDays
    }

    // Returns the nearest open location within the threshold; nearestDistance keeps its distance
    private fun findNearestLocation(it: List<DataLocations>): Optional<DataLocations> {
        nearestDistance = -1
        return Optional.ofNullable(
            it.asSequence()
                .filter { data ->
                    data.attributes.latitude != null && data.attributes.longitude != null
                }.filter { data ->
                    data.attributes.status == "ok"
                }.filter {
                    OpenCloseState.OPEN == workTimeHelper.buildSchedule(
                        listOf(it.attributes.workingTime),
                        it.attributes.status
                    ).isWorking
                }
                .filter {
                    // The first filter guarantees that both coordinates are non-null here.
                    val latLng = LatLng(it.attributes.latitude!!, it.attributes.longitude!!)
                    val distance = FloatArray(1)
                    Location.distanceBetween(
                        locations.latitude, locations.longitude,
                        latLng.latitude, latLng.longitude, distance
                    )
                    // Example with a threshold of 50: distances 40, 30 and 45 in list order set
                    // the minimum to 40, then to 30, and 45 is dropped, so lastOrNull returns the
                    // 30 m location. Because the comparison is strict, a tie keeps the earlier
                    // location.
                    val isIt = distance[0] <= distanceThreshold
                    var isNearest = false
                    if (isIt) {
                        // -1 means no distance yet. The field is reset at the start of each call,
                        // so the minimum covers only this list.
                        if (nearestDistance != -1 && distance[0].toInt() < nearestDistance || nearestDistance == -1) {
                            nearestDistance = distance[0].toInt()
                            isNearest = true
                        }
                    }
                    isNearest
                }.lastOrNull()
        )
    }

    private fun currentCalendar() = Calendar.getInstance()

    /**
     * Request code 0 with the same intent yields the same PendingIntent on each call, and
     * FLAG_IMMUTABLE keeps the intent from being changed by the receiver.
     */
    private fun createContentPendingIntent() = PendingIntent.getActivity(
        context, 0,
        createIntent(context),
        PendingIntent.FLAG_IMMUTABLE
    )

    private fun getLastShowDate(): Long {
        return preferencesBattery.getLong("BATTERY_LAST_SHOW_DATE")
    }

    /**
     * In subscribe, onNext and onComplete both call onSuccess. The Single emitter ignores the
     * second call, so the worker gets the first result.
     */
    private fun handleBatteryCheck(result: SingleEmitter<ListenableWorker.Result>) {
        // Thresholds are read again from remote config on every check.
        distanceThreshold = remoteManager.distanceThreshold
        lowBatteryThreshold = remoteManager.lowBatteryThreshold
        cancelLevel = remoteManager.cancelLevel
        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val batteryLevel: Int = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        // A negative capacity means the level is unavailable, so the check ends here.
        if (batteryLevel < 0) {
            return result.onSuccess(ListenableWorker.Result.failure())
        }
        val isCharging: Boolean = batteryManager.isCharging
        charging = isCharging
        // With the default thresholds of 15 and 16, every level takes one branch. With remote
        // values such as 15 and 20, an uncharged level of 16 to 19 takes the last branch and
        // reports retry.
        if (batteryLevel <= lowBatteryThreshold && !charging && !UiUtils.isLoading()) {
            // A non-empty composite means an earlier check is still subscribed.
            if (disposables.size() != 0) return result.onSuccess(ListenableWorker.Result.retry())
            val check = LocationProvider()
                .locate(context)
                .toObservable()
                .doOnSubscribe { disposables.add(it) }
                .doOnError {
                    Timber.e(it)
                    analyticsManager.trackError(
                        it.message + " line = 120 battery manager" + it.localizedMessage,
                        ErrorType.INTERNAL_ANDROID_APP_FAILURE,
                        -1, null, null
                    )
                }
                .filter { isIntervalElapsed() }
                .flatMap {
                    if (charging) resetDisposables()
                    // Must be set before the fetch, because findNearestLocation reads it further
                    // down the chain.
                    locations = it
                    fetchLocations()
                }
                .doOnSubscribe { disposables.add(it) }
                .map { findNearestLocation(it) }
                .filter { it.isPresent }
                .map { it.get() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    Timber.e(it)
                    analyticsManager.trackError(
                        it.message + " line = 180 battery manager" + it.localizedMessage,
                        ErrorType.INTERNAL_ANDROID_APP_FAILURE,
                        -1, null, null
                    )
                }
                .subscribe({
                    Timber.i("SmartPush: showed")
                    // Clears the in-progress guard before posting, so the next check can start.
                    resetDisposables()
                    selectedLocationId = it.id
                    showNotification(
                        currentCalendar().timeInMillis,
                        it.attributes?.address, it.attributes?.description
                    )
                    analyticsManager.trackEventWithPairs(
                        "low_battery",
                        "distance" to nearestDistance.toString(),
                        "battery_level" to batteryLevel.toString()
                    )
                    result.onSuccess(ListenableWorker.Result.success())
                }, {
                    // Any error clears the guard and asks the worker to retry.
                    resetDisposables()
                    Timber.e(it)
                    result.onSuccess(ListenableWorker.Result.retry())
                }, {
                    resetDisposables()
                    result.onSuccess(ListenableWorker.Result.success())
                })
            // A worker stopped before the check ends disposes it, which frees the next check.
            result.setCancellable { check.dispose(); resetDisposables() }
        } else if (charging || batteryLevel >= cancelLevel) {
            Timber.i("SmartPush: cancel by charging")
            resetDisposables()
            result.onSuccess(ListenableWorker.Result.retry())
        } else {
            result.onSuccess(ListenableWorker.Result.retry())
        }
    }

    private fun setNotificationText(
        builder: NotificationCompat.Builder,
        address: String?,
        description: String?
    ) {
        // The title format receives description, then address. The text format receives the
        // distance in whole metres, so nearestDistance must already hold the value from the last
        // match.
        val title = String.format(context.getString(R.string.low_battery_title), description, address)
        val text = String.format(context.getString(R.string.low_battery_text), nearestDistance)
        // The distance line becomes the title and the address line becomes the body, which
        // BigTextStyle expands.
        builder.setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(title))
            .setContentTitle(text)
            .setContentText(title)
    }

    private fun setLastShowDate(timeInMillis: Long) {
        preferencesBattery.putLong("BATTERY_LAST_SHOW_DATE", timeInMillis)
    }

    private fun resetDisposables() {
        // A disposed CompositeDisposable disposes anything added later, so a fresh one replaces
        // it. This also brings size() back to 0 for the guard.
        if (!disposables.isDisposed) {
            disposables.dispose()
            disposables.clear()
            disposables = CompositeDisposable()
        }
    }

    private fun fetchLocations(): Observable<List<DataLocations>> {
        // Returns the data list from the full location response, subscribed on the io scheduler.
        return api.getFullLocationInfo(false)
            .toObservable()
            .map { it.data }
            .subscribeOn(Schedulers.io())
    }

    fun handleLocation(): Single<ListenableWorker.Result> {
        Timber.i("SmartPush: handling location")
        // Single.create runs the check again for each subscriber, not when this method is called.
        return Single.create { handleBatteryCheck(it) }
    }

    fun showNotification(
        showDate: Long,
        address: String?,
        description: String?
    ): Boolean {
        // The time is saved first, so isIntervalElapsed counts from this post even if a later step
        // throws.
        setLastShowDate(showDate)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelName = context.getString(R.string.notification_channel_name_battery_low)
        val channelBatteryId = "SYTETOR_CHANNEL_BATTERY_ID"
        val importance = NotificationManager.IMPORTANCE_LOW
        val mChannel: NotificationChannel
        mChannel = NotificationChannel(channelBatteryId, channelName, importance)
        mChannel.enableLights(true)
        mChannel.enableVibration(true)
        // Creating a channel with an existing id is allowed, so calling this for every post
        // doesn't fail.
        manager.createNotificationChannel(mChannel)
        val contentIntent = createContentPendingIntent()
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, channelBatteryId)
            .setSmallIcon(R.drawable.ic_logo_white_notif)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setDefaults(5)
            .setChannelId(channelBatteryId)
            .setContentIntent(contentIntent)
        setNotificationText(builder, address, description)
        // The fixed id makes a new low-battery notification replace the previous one.
        manager.notify(NOTIFY_LOW_BATTERY_ID, builder.build())
        analyticsManager.trackEvent("show_notif_low_battery")
        return true
    }

    /**
     * After this, the stored time is -1 ms, an instant far in the past, so the next
     * isIntervalElapsed gets a difference below -1 and passes.
     */
    fun resetLastShowDate() {
        preferencesBattery.clear()
        preferencesBattery.putLong("BATTERY_LAST_SHOW_DATE", -1L)
    }

    companion object {
        private const val NOTIFY_LOW_BATTERY_ID = 99900
        fun createIntent(context: Context): Intent =
            Intent(
                context,
                DrawerMainActivity::class.java
            ).apply {
                // Clears the existing task and starts the activity in a new one. The extras carry
                // a screen value and a tap flag for the activity to read.
                flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK
                        or Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("screen", "splash")
                putExtra("click_notif_low_battery", true)
            }
    }
}
