/*
 * Builds display values for the UI: subscription summaries, prices with currency labels,
 * durations, plan payment messages and colors parsed from strings. It also finds a device location
 * and tells whether the window shows a navigation bar. Instance methods read string resources
 * through the injected appContext. Companion helpers take a Context argument or none, so they can
 * be called without an instance. The suspend location lookup first reuses the blocking
 * getLastKnownLocation and only requests fresh fixes when no cached one exists.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Currency
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.sytetor.android.R
import ru.sytetor.android.network.response.location.id.Plan
import ru.sytetor.android.network.response.subscriptions.inapp.UserSubscribeResponse

class AppUtils(
    private val appContext: Context
) {

    /**
     * Maps the response field by field into SubscriptionDetails.create, so the argument order must
     * match that factory's parameters. The amount goes through toInt() before being stringified.
     * Absent plan colors fall back to gray "#808080", while next-plan colors stay nullable. The
     * price-change date falls back to "" and its amount to 0f. next_payment_date is passed in two
     * positions.
     */
    fun buildSubscriptionInfo(subscribeResponse: UserSubscribeResponse): SubscriptionDetails {
        return SubscriptionDetails.create(
            "${subscribeResponse.amount.toInt()}",
            this.getCurrencySymbol(subscribeResponse.currencyIso),
            subscribeResponse.current_plan_id,
            subscribeResponse.latest_payment_successful,
            subscribeResponse.next_payment_date,
            "${subscribeResponse.orders_cap}",
            "${subscribeResponse.orders_remaining}",
            subscribeResponse.period_ended_at,
            subscribeResponse.period_started_at,
            subscribeResponse.subscription_type,
            subscribeResponse.title,
            subscribeResponse.colors?.get(0) ?: "#808080",
            subscribeResponse.colors?.get(1) ?: "#808080",
            subscribeResponse.next_plan_title,
            subscribeResponse.next_payment_date,
            subscribeResponse.next_plan_colors?.get(0),
            subscribeResponse.next_plan_colors?.get(1),
            subscribeResponse.trial_ends_at,
            subscribeResponse.will_stop_after_current_period,
            subscribeResponse.dateOfNextPriceChange ?: "",
            subscribeResponse.nextPriceChange?.toFloat() ?: 0f,
            subscribeResponse.urlHowItWorks ?: "",
            subscribeResponse.isArchived,
            subscribeResponse.isActive
        )
    }

    /**
     * Returns "" when either date fails to parse. Otherwise it splits the millisecond gap into
     * whole hours and leftover minutes. For example, 10:00 to 12:35 is 9,300,000 ms, which gives
     * hours 2 and minutes 35, formatted through R.string.time.
     */
    fun formatDuration(startedAt: String, finishedAt: String): String {
        val dateStart = DateParser.parse(startedAt)
        val dateFinished = DateParser.parse(finishedAt)
        val startMillis = dateStart?.timeInMillis
        val finishMillis = dateFinished?.timeInMillis

        val difference = finishMillis?.let { startMillis?.let { it1 -> it - it1 } }
        difference?.let { diff ->
            val hours = TimeUnit.MILLISECONDS.toHours(diff)
            // Subtracts the whole hours first, so minutes stay in 0..59 for a positive gap and
            // seconds are truncated.
            val minutes = TimeUnit.MILLISECONDS.toMinutes(diff - TimeUnit.HOURS.toMillis(hours))
            return appContext.getString(R.string.time, hours.toLong(), minutes.toLong())
        }
        return ""
    }

    @JvmOverloads
    fun formatPrice(
        price: Double,
        currencyISO: String,
        decimalFormat: DecimalFormat = DecimalFormat(
            "#.##",
            DecimalFormatSymbols().apply { decimalSeparator = '.' },
        )
    ): String {
        val priceFormatted = decimalFormat.format(price)

        // RUB and KZT labels come from string resources. Any other code goes to
        // java.util.Currency, which throws IllegalArgumentException for an unknown ISO code.
        val currencyPostfix = if (currencyISO == "RUB") {
            appContext.getString(R.string.rub)
        } else if (currencyISO == "KZT") {
            appContext.getString(R.string.kzt)
        } else {
            "${Currency.getInstance(currencyISO).symbol}"
        }
        return "$priceFormatted $currencyPostfix"
    }

    /**
     * Prefers Currency2's localized name and uses the java.util.Currency symbol only when
     * fromIsoCode returns null.
     */
    fun getCurrencySymbol(isoCode: String): String {
        return Currency2.fromIsoCode(isoCode)?.localizedName(appContext) ?: Currency.getInstance(isoCode).symbol
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun fromHtml2(string: String): Spanned {
        return Html.fromHtml(string, Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV)
    }

    /**
     * Checks only enabled providers and keeps the cached fix with the smallest accuracy radius; on
     * a tie the earlier provider wins. Returns null when no provider has a cached fix.
     * LocationManager throws SecurityException if location permission is missing.
     */
    fun getLastKnownLocation(context: Context): Location? {
        val mLocationManager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = mLocationManager.getProviders(true)
        var bestLocation: Location? = null
        for (provider in providers) {
            val l = mLocationManager.getLastKnownLocation(provider) ?: continue
            if (bestLocation == null || l.accuracy < bestLocation.accuracy) {
                bestLocation = l
            }
        }
        return bestLocation
    }

    /**
     * Takes up to about three seconds when nothing is cached. Each remaining provider gets its own
     * request, and all requests run in parallel rather than one after another.
     */
    suspend fun getLastKnownLocationSuspend(context: Context): Location? {
        val mLocationManager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = mLocationManager.getProviders(true)
        var bestLocation = getLastKnownLocation(context)

        if (bestLocation == null) {
            coroutineScope {
                // Each async block resolves to a fix or to null. awaitAll waits for every
                // provider, nulls are dropped, and the most accurate fix wins. If every request
                // times out, the result stays null.
                bestLocation =
                providers.filter { provider -> mLocationManager.getLastKnownLocation(provider) == null }.map { provider ->
                    async {
                        suspendCancellableCoroutine<Location?> { cont ->
                            val timer = Timer()
                            var listener: LocationListener? = null
                            // This timeout runs on the Timer's own thread after 3000 ms and
                            // resolves the request with null. It also removes the pre-R listener
                            // so no update arrives later.
                            timer.schedule(object : TimerTask() {
                                override fun run() {
                                    timer.cancel()
                                    listener?.let { mLocationManager.removeUpdates(it) }
                                    // Timer, main-thread callbacks and cancellation can race. The
                                    // isActive check makes sure only the first of them resumes,
                                    // because resuming a continuation twice throws
                                    // IllegalStateException.
                                    if (cont.isActive) {
                                        cont.resume(null)
                                    }
                                }
                            }, 3000)
                            // API 30 and up use the one-shot getCurrentLocation with a callback on
                            // the main executor. Older versions use requestSingleUpdate on the
                            // main looper.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                val signal = CancellationSignal()
                                signal.setOnCancelListener {
                                    timer.cancel()
                                    if (cont.isActive) {
                                        cont.resume(null)
                                    }
                                }
                                mLocationManager.getCurrentLocation(
                                    provider,
                                    signal,
                                    ContextCompat.getMainExecutor(context)
                                ) { location ->
                                    timer.cancel()
                                    if (cont.isActive) {
                                        cont.resume(location)
                                    }
                                }
                            } else {
                                val singleListener = object : LocationListener {
                                    override fun onLocationChanged(it: Location) {
                                        timer.cancel()
                                        if (cont.isActive) {
                                            cont.resume(it)
                                        }
                                    }
                                }
                                listener = singleListener
                                // If the awaiting coroutine is cancelled, the timer is stopped and
                                // the listener unregistered, so neither fires afterwards.
                                cont.invokeOnCancellation {
                                    timer.cancel()
                                    mLocationManager.removeUpdates(singleListener)
                                }
                                mLocationManager.requestSingleUpdate(
                                    provider,
                                    singleListener,
                                    Looper.getMainLooper()
                                )
                            }
                        }
                    }
                }.awaitAll().filterNotNull().minByOrNull { it.accuracy }
            }
        }
        return bestLocation
    }

    // Отбрасывает повторы последнего сообщения в конце списка,
    // добавляет его один раз и соединяет сообщения разделителем
    fun formatPlanMessages(plan: Plan): String {
        // payments must not be empty, because last() throws NoSuchElementException. Example:
        // ["a","b","b"] becomes ["a"] after dropLastWhile, then ["a","b"], then "a <delim> b".
        // Repeats earlier in the list are kept.
        val messages = plan.payments.map { it.message }
        val lastMessage = messages.last()
        val repeatedMessages = messages.dropLastWhile { it == lastMessage }.toMutableList().apply {
            add(lastMessage)
        }

        return buildString {
            repeatedMessages.forEachIndexed { index, message ->
                if (index == 0) {
                    append(message)
                } else {
                    append(" ${appContext.getString(R.string.minutes_delimiter)} $message")
                }
            }
        }
    }

    /**
     * Resolves the platform dimension by name. getIdentifier returns 0 when it is missing, which
     * falls through to a height of 0.
     */
    @Suppress("DEPRECATION")
    private fun getStatusBarHeight(): Int {
        val resourceId =
            appContext.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            appContext.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    fun hasNavigationBar(window: Window): Boolean {
        // Any nonzero systemBarsBehavior returns false before any measuring is done.
        if (WindowInsetsControllerCompat(window, window.decorView).systemBarsBehavior != 0) {
            return false
        }

        @Suppress("DEPRECATION")
        window.windowManager.defaultDisplay.run {
            val realDisplayMetrics = DisplayMetrics().also {
                @Suppress("DEPRECATION")
                getRealMetrics(it)
            }
            val realHeight = realDisplayMetrics.heightPixels
            val realWidth = realDisplayMetrics.widthPixels

            val displayMetrics = DisplayMetrics().also {
                @Suppress("DEPRECATION")
                getMetrics(it)
            }

            val displayHeight = displayMetrics.heightPixels
            val displayWidth = displayMetrics.widthPixels

            // Compares the full physical size with the app's usable area. Any width shortfall
            // counts as a bar. For height, the status bar is subtracted first: real 2400, usable
            // 2220 and status bar 63 give 117 > 0, so the result is true.
            return (realWidth - displayWidth > 0)
                    || (realHeight - displayHeight - getStatusBarHeight() > 0)
        }
    }

    fun openMarketPage(context: Context) {
        ColorResolver.startActivitySafely(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "ru.sytetor")))
    }

    companion object {

        /**
         * Produces lowercase ARGB hex without zero padding, so opaque 0xFF112233 becomes
         * "#ff112233".
         */
        fun getColorHex(context: Context, colorId: Int): String {
            return "#" + Integer.toHexString(ContextCompat.getColor(context, colorId))
        }

        /**
         * Returns null when no environment value equals "production". The SYTETOR group is
         * checked first, so it wins over the Huawei one.
         */
        fun getAppFlavor(): AppVariant? {
            var appFlavor: AppVariant? = null
            if ("production" == ServerEnvironment.DEV0.value() ||
                "production" == ServerEnvironment.DEV2.value() ||
                "production" == ServerEnvironment.DEV3.value() ||
                "production" == ServerEnvironment.DEV4.value() ||
                "production" == ServerEnvironment.DEV5.value() ||
                "production" == ServerEnvironment.STAGING.value() ||
                "production" == ServerEnvironment.PRODUCTION.value()
            ) {
                appFlavor = AppVariant.SYTETOR
            } else if ("production" == ServerEnvironment.PRODUCTION_HUAWEI.value()) {
                appFlavor = AppVariant.SYTETOR_APP_GALLERY
            }
            return appFlavor
        }

        /**
         * Returns false when getAppFlavor returns null, because null is never among the given
         * non-null variants.
         */
        fun isFlavorIn(vararg flavors: AppVariant): Boolean = getAppFlavor() in flavors

        fun createGradientDrawable(
            colorStart: String,
            colorEnd: String,
            orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM
        ): GradientDrawable {
            // An IllegalArgumentException while parsing falls back to white.
            val startColorInt: Int = try {
                Color.parseColor(colorStart)
            } catch (_: IllegalArgumentException) {
                Color.WHITE
            }

            val endColorInt: Int = try {
                Color.parseColor(colorEnd)
            } catch (_: IllegalArgumentException) {
                Color.WHITE
            }

            val gradientDrawable = GradientDrawable(
                orientation,
                intArrayOf(startColorInt, endColorInt)
            )
            // A zero radius gives square corners. The orientation defaults to top-to-bottom.
            gradientDrawable.cornerRadius = 0f
            return gradientDrawable
        }

        /**
         * Same collapsing of trailing repeats as formatPlanMessages, but each message is
         * lowercased and the delimiter comes from the given context instead of appContext. An
         * empty payments list throws here too.
         */
        fun formatPlanMessagesLowercase(context: Context, plan: Plan): String {
            val messages = plan.payments.map { it.message }
            val lastMessage = messages.last()
            val repeatedMessages = messages.dropLastWhile { it == lastMessage }.toMutableList().apply {
                add(lastMessage)
            }

            return buildString {
                repeatedMessages.forEachIndexed { index, message ->
                    if (index == 0) {
                        append(message.lowercase())
                    } else {
                        append(" ${context.getString(R.string.minutes_delimiter)} ${message.lowercase()}")
                    }
                }
            }
        }

        /**
         * Blank input returns defaultColor without parsing, and so does an unparsable value such
         * as "#zz". "#FF0000" returns opaque red.
         */
        fun parseColorOrDefault(stringColor: String, defaultColor: Int): Int {
            return try {
                if (stringColor.isNotBlank()) {
                    Color.parseColor(stringColor)
                } else {
                    defaultColor
                }
            } catch (_: IllegalArgumentException) {
                defaultColor
            }
        }
    }

}
