package unnamed

/** The bonus screen's intents that are plain values or taps (BonusViewModel handles them). */
interface ValueObject : ResultState {
    /** Share the invite link. */
    object Share : ValueObject

    /** A tap on one's own promo code. */
    object CodeClick : ValueObject
}
