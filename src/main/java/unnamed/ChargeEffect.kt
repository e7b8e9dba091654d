package unnamed

/** The charge button has no one-time effects of its own. */
sealed class ChargeEffect : UiEffect
