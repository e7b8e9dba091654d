package unnamed

import io.reactivex.Single
import java.util.Calendar
import ru.sytetor.android.network.api.ReviewApi
import ru.sytetor.android.network.request.ReviewRequest
import ru.sytetor.android.network.response.SubscribeResponse

/**
 * Keeps when the user last started a rent (before each new order), for the rate-the-app prompt
 * that goes by it, and sends the user's written reviews (ReviewApi).
 */
class ReviewManager(private val preferences: PreferenceStore2, private val reviewApi: ReviewApi) {
    fun check(now: Calendar) {
        preferences.putLong(LAST_RENT_KEY, now.timeInMillis)
    }

    /** Whether the user answered the thank-you screen's rating question; until then it is asked. */
    var isRatingHandled: Boolean
        get() = preferences.getBoolean(RATING_HANDLED_KEY)
        set(value) = preferences.putBoolean(RATING_HANDLED_KEY, value)

    val isReviewsBannerRequired: Boolean get() = !isRatingHandled

    /** A rent started (active) or ended at this time. */
    fun updateLastOrderTime(date: Calendar, active: Boolean) {
        check(date)
        preferences.putBoolean(ORDER_ACTIVE_KEY, active)
    }

    fun saveOrderDate(date: Calendar, active: Boolean) = updateLastOrderTime(date, active)

    fun setLastOrderDate(date: Calendar) = check(date)

    /** Counts the user's rents started. */
    fun onOrderStarted() {
        preferences.putInt(ORDERS_STARTED_KEY, preferences.getInt(ORDERS_STARTED_KEY) + 1)
    }

    /** Sends a review after a negative rating. */
    fun postReview(request: ReviewRequest): Single<SubscribeResponse> = reviewApi.sendReview(request)

    private companion object {
        const val LAST_RENT_KEY = "LAST_RENT_DATE"
        const val RATING_HANDLED_KEY = "RATING_HANDLED"
        const val ORDER_ACTIVE_KEY = "ORDER_ACTIVE"
        const val ORDERS_STARTED_KEY = "ORDERS_STARTED"
    }
}
