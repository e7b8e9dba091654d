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

    /** When the user last finished a rent (OrderFinishUseCase). */
    fun setLastOrderDate(date: Calendar) {
        preferences.putLong(LAST_ORDER_KEY, date.timeInMillis)
    }

    /** Sends a review after a negative rating. */
    fun postReview(request: ReviewRequest): Single<SubscribeResponse> = reviewApi.sendReview(request)

    private companion object {
        const val LAST_RENT_KEY = "LAST_RENT_DATE"
        const val LAST_ORDER_KEY = "LAST_ORDER_DATE"
    }
}
