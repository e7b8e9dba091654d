/*
 * Turns the subscriptions response into a mutable ArrayList of SubscriptionOption, one per plan,
 * in response order. Numbers are converted to strings, and the plan's currency is turned into a
 * symbol by AppUtils.
 */
package unnamed

import ru.sytetor.android.network.response.subscriptions.inapp.SubscriptionsResponse
import java.util.ArrayList

/** The plans offered (GET subscriptions) as the plan cards show them. */
class SubscriptionUiMapper(private val utils: AppUtils) {
    /**
     * A null price_without_subscription becomes an empty string rather than "null". A null colors
     * list, or one with fewer than two entries, gives null for the missing colour slots, because
     * getOrNull returns null instead of throwing. SubscriptionOption accepts null in those two
     * fields.
     */
    fun map(response: SubscriptionsResponse): ArrayList<SubscriptionOption> =
        response.subscriptions.mapTo(ArrayList()) { plan ->
            SubscriptionOption(
                id = plan.id,
                priceWithoutSubscription = plan.price_without_subscription?.toString().orEmpty(),
                priceSubscription = plan.amount.toString(),
                currencySymbol = utils.getCurrencySymbol(plan.currency),
                // the card's gradient: the plan's two colours
                originalPrice = plan.colors?.getOrNull(0),
                discountPrice = plan.colors?.getOrNull(1),
                title = plan.title,
                ordersCap = plan.orders_cap.toString(),
                daysCount = plan.custom_days_count.toString(),
                trialAvailable = plan.trial,
                trialCountDay = plan.trial_length.toString()
            )
        }
}
