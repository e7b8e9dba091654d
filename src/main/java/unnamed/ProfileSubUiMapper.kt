/*
 * Joins the drawer header from ProfileUiMapper with an optional subscription entry into one
 * Subscription. map always builds the header, and the entry is null whenever no subscription is
 * passed.
 */
package unnamed

import ru.sytetor.android.network.response.UserData
import ru.sytetor.android.network.response.subscriptions.inapp.UserSubscribeResponse

/**
 * Builds the drawer's model from the user and, if given, the user's subscription.
 */
class ProfileSubUiMapper(private val profileUiMapper: ProfileUiMapper) {

    fun map(user: UserData, subscription: UserSubscribeResponse?): Subscription =
        Subscription(profileUiMapper.toProfileUi(user), subscription?.let(::toMenuEntity))

    /**
     * Copies each response field, renaming the snake_case ones. Four fields get fixed fallbacks: a
     * missing id, dateOfNextPriceChange or urlHowItWorks becomes an empty string, and a missing
     * nextPriceChange becomes 0f, so it reads as a change of zero. The other fields are copied as
     * they are.
     */
    private fun toMenuEntity(sub: UserSubscribeResponse): MenuSubscriptionUiEntity =
        MenuSubscriptionUiEntity(
            amount = sub.amount,
            currency = sub.currencyIso,
            idSub = sub.id.orEmpty(),
            latestPaymentSuccessful = sub.latest_payment_successful,
            nextPaymentDate = sub.next_payment_date,
            periodStartedAt = sub.period_started_at,
            ordersCap = sub.orders_cap,
            ordersRemaining = sub.orders_remaining,
            periodEndedAt = sub.period_ended_at,
            subscriptionType = sub.subscription_type,
            title = sub.title,
            colors = sub.colors,
            nextPlanTitle = sub.next_plan_title,
            nextPlanStartedAt = sub.next_plan_started_at,
            nextPlanColor = sub.next_plan_colors,
            trialEndsAt = sub.trial_ends_at,
            willStopAfterCurrentPeriod = sub.will_stop_after_current_period,
            daysForPeriodEndWarning = sub.days_for_period_end_warning,
            dateOfNextPriceChange = sub.dateOfNextPriceChange.orEmpty(),
            nextPriceChange = sub.nextPriceChange ?: 0f,
            urlHowItWorks = sub.urlHowItWorks.orEmpty(),
            isArchived = sub.isArchived,
            customDaysCount = sub.customDaysCount,
            isActive = sub.isActive
        )
}
