package unnamed

/**
 * What the drawer shows about the signed-in user: the profile header and, when loaded, the
 * subscription (null when the user has none or it was not asked for).
 */
data class Subscription(
    val profile: ProfileUi,
    val subscription: MenuSubscriptionUiEntity?
)
