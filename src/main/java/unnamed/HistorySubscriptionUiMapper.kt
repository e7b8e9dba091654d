package unnamed

import ru.sytetor.android.network.response.subscriptions.inapp.history.HistorySubscriptionResponse
import ru.sytetor.android.network.response.subscriptions.inapp.history.SubscriptionTransaction

/** The subscription history's rows: the user's subscriptions. */
class HistorySubscriptionUiMapper {
    fun map(response: HistorySubscriptionResponse): List<SubscriptionTransaction> = response.subscriptions
}
