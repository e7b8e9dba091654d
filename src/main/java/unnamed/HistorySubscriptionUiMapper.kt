package unnamed

import ru.sytetor.android.network.response.subscriptions.inapp.history.HistorySubscriptionResponse

/**
 * The subscription history's rows: one per payment, with its plan's title and colours, the day it
 * was charged, the period it paid for and its receipt.
 */
class HistorySubscriptionUiMapper {
    fun map(response: HistorySubscriptionResponse): ArrayList<SubscriptionUiEntity> =
        response.transactions.mapTo(ArrayList()) { transaction ->
            val subscription = response.subscriptions.firstOrNull { it.id == transaction.subscription_id }
            SubscriptionUiEntity(
                transaction.id,
                date(transaction.charged_at),
                date(transaction.period_started_at) + " – " + date(transaction.period_ended_at),
                transaction.payment_method,
                subscription?.title.orEmpty(),
                subscription?.colors?.getOrNull(0),
                subscription?.colors?.getOrNull(1),
                PriceFormatter.format(transaction.amount),
                transaction.check_url,
                Currency2.fromIsoCode(transaction.currency) ?: Currency2.defaultCurrency()
            )
        }

    private fun date(date: String?): String = DateFormatter.format("yyyy-MM-dd", "dd.MM.yyyy", date)
}
