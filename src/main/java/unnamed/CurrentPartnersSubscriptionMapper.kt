package unnamed

import ru.sytetor.android.network.response.subscriptions.partners.CurrentUsersPartnersSubscription

/**
 * The user's current partner subscription (GET partner_subscription) as the app's model; the
 * answer carries no start date.
 */
class CurrentPartnersSubscriptionMapper {
    fun map(input: CurrentUsersPartnersSubscription): PartnerSubscription = PartnerSubscription(
        id = input.id ?: 0,
        startedAt = null,
        expiredAt = input.expiresAt,
        total = input.total,
        pool = input.pool,
        isActive = input.isActive,
        color = input.color.orEmpty(),
        logoUrl = input.logoUrl.orEmpty(),
        partner = input.partner
    )
}
