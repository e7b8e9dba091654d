package unnamed

import android.content.Context
import android.os.Build
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Single

/**
 * The app's remote settings: Firebase Remote Config values, with the defaults below until a fetch
 * has been activated.
 */
class RemoteConfigManager(private val remoteConfig: FirebaseRemoteConfig, private val context: Context) {

    init {
        remoteConfig.setDefaultsAsync(
            mapOf(
                LATEST_VERSION_CODE to 0L,
                AD_BANNER_ENABLED to false,
                SCAN_MODE to "scanQR",
                CLUSTER_REQUEST_DELAY to 1000L,
                GUEST_BANNER_ENABLED to false,
                NATIVE_BANNER_LIMIT to 3L,
                SESSION_TIMEOUT_MINUTES to 30L,
                PARTNERS_SUBSCRIPTION_ENABLED to true,
                VENDING_NUMBER_LENGTH to 6L,
                MAX_DISTANCE_TO_VENDING to 300.0,
                TAKE_MORE_MODE to "scanQR",
                ORDER_FINISH_TIMEOUT to 60L,
                BANNER_TIMEOUT_ENABLED to false,
                BANNER_TIMEOUT to 0L,
            )
        )
    }

    /** How the thank-you screen's Take more opens the next station: "scanQR" or "manual". */
    fun getTakeMoreMode(): String = remoteConfig.getString(TAKE_MORE_MODE)

    /** Seconds that the return screen waits for the station before it says so. */
    fun getOrderFinishTimeout(): Long = remoteConfig.getLong(ORDER_FINISH_TIMEOUT)

    fun isBannerTimeoutEnabled(): Boolean = remoteConfig.getBoolean(BANNER_TIMEOUT_ENABLED)

    /** Seconds that the partner banner stays before it closes itself. */
    fun getBannerTimeout(): Int = remoteConfig.getLong(BANNER_TIMEOUT).toInt()

    fun fetchConfig() {
        remoteConfig.fetchAndActivate()
    }

    /** True when the store has a newer build than the installed one. */
    fun isUpdateAvailable(): Single<Boolean> = Single.fromCallable {
        remoteConfig.getLong(LATEST_VERSION_CODE) > installedVersionCode()
    }

    fun getAdBannerConfig(): Boolean = remoteConfig.getBoolean(AD_BANNER_ENABLED)

    /** The daily ad banner's switch (YandexBannerUseCase), the same value as getAdBannerConfig. */
    val isBannerEnabled: Boolean get() = getAdBannerConfig()

    fun scanMode(): String = remoteConfig.getString(SCAN_MODE)

    fun clusterRequestDelay(): Long = remoteConfig.getLong(CLUSTER_REQUEST_DELAY)

    fun isGuestBannerEnabled(): Boolean = remoteConfig.getBoolean(GUEST_BANNER_ENABLED)

    fun nativeBannerLimit(): Int = remoteConfig.getLong(NATIVE_BANNER_LIMIT).toInt()

    /** Minutes without activity after which the next start counts as a new session. */
    fun sessionTimeoutMinutes(): Int = remoteConfig.getLong(SESSION_TIMEOUT_MINUTES).toInt()

    fun isPartnersSubscriptionEnabled(): Boolean = remoteConfig.getBoolean(PARTNERS_SUBSCRIPTION_ENABLED)

    /** Whether the payment methods screen shows its promo. */
    fun isCardFeatureEnabled(): Boolean = remoteConfig.getBoolean(CARD_FEATURE_ENABLED)

    /** How many digits a station number has. */
    fun getVendingNumberLength(): Int = remoteConfig.getLong(VENDING_NUMBER_LENGTH).toInt()

    /** How far (metres) from the station a rent starts without asking the user to check the number. */
    fun maxDistanceToVending(): Double = remoteConfig.getDouble(MAX_DISTANCE_TO_VENDING)

    /** The legacy station check: whether it checks the distance to the station, and shows the way to pay by QR (false when not set). */
    fun isDistanceCheckEnabled(): Boolean = remoteConfig.getBoolean("distance_check_enabled")

    fun isPaymentOptionsEnabled(): Boolean = remoteConfig.getBoolean("payment_options_enabled")

    fun getSubscriptionPrice(): String = remoteConfig.getString(SUBSCRIPTION_PRICE)

    /** The subscription hint of the station number screen. */
    fun getSubscriptionInfo(): String = remoteConfig.getString(SUBSCRIPTION_INFO)

    /** The support bots that the maintenance screen links to (empty when not set). */
    val telegramSupportBotUrl: String get() = remoteConfig.getString("telegram_support_bot_url")

    val whatsAppSupportBotUrl: String get() = remoteConfig.getString("whatsapp_support_bot_url")

    /** When set, the low-battery reminder ignores the days since it was last shown. */
    val isEnabled: Boolean get() = remoteConfig.getBoolean(LOW_BATTERY_ALWAYS)

    val intervalDays: Int get() = remoteConfig.getLong(LOW_BATTERY_INTERVAL_DAYS).toInt()

    /** Metres within which a station counts as near for the low-battery reminder. */
    val distanceThreshold: Double get() = remoteConfig.getDouble(LOW_BATTERY_DISTANCE)

    val lowBatteryThreshold: Int get() = remoteConfig.getLong(LOW_BATTERY_THRESHOLD).toInt()

    /** The balance a courier is welcomed with (CongratulationFragment). */
    fun getWelcomeBalance(): Long = remoteConfig.getLong(COURIER_WELCOME_BALANCE)

    val cancelLevel: Int get() = remoteConfig.getLong(LOW_BATTERY_CANCEL_LEVEL).toInt()

    private fun installedVersionCode(): Long {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
    }

    private companion object {
        const val LATEST_VERSION_CODE = "latest_version_code"
        const val AD_BANNER_ENABLED = "ad_banner_enabled"
        const val SCAN_MODE = "scan_mode"
        const val TAKE_MORE_MODE = "take_more_mode"
        const val ORDER_FINISH_TIMEOUT = "order_finish_timeout"
        const val BANNER_TIMEOUT_ENABLED = "partner_banner_timeout_enabled"
        const val BANNER_TIMEOUT = "partner_banner_timeout"
        const val CLUSTER_REQUEST_DELAY = "cluster_request_delay"
        const val GUEST_BANNER_ENABLED = "guest_banner_enabled"
        const val NATIVE_BANNER_LIMIT = "native_banner_limit"
        const val LOW_BATTERY_ALWAYS = "low_battery_always"
        const val LOW_BATTERY_INTERVAL_DAYS = "low_battery_interval_days"
        const val LOW_BATTERY_DISTANCE = "low_battery_distance"
        const val LOW_BATTERY_THRESHOLD = "low_battery_threshold"
        const val LOW_BATTERY_CANCEL_LEVEL = "low_battery_cancel_level"
        const val SESSION_TIMEOUT_MINUTES = "session_timeout_minutes"
        const val PARTNERS_SUBSCRIPTION_ENABLED = "partners_subscription_enabled"
        const val CARD_FEATURE_ENABLED = "card_feature_enabled"
        const val VENDING_NUMBER_LENGTH = "vending_number_length"
        const val MAX_DISTANCE_TO_VENDING = "max_distance_to_vending"
        const val SUBSCRIPTION_PRICE = "subscription_price"
        const val SUBSCRIPTION_INFO = "subscription_info"
        const val COURIER_WELCOME_BALANCE = "courier_welcome_balance"
    }
}
