package unnamed

/**
 * What a button of the active subscription's screen does (SubscriptionDetailsState): nothing (the
 * button is hidden), cancel the subscription, renew it when no rents are left, subscribe again, or
 * change the plan.
 */
enum class SubscriptionButtonAction {
    EMPTY, CANCEL, RENEW, ENABLE_AGAIN, CHANGE
}
