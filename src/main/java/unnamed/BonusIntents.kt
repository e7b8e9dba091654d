package unnamed

/**
 * The intents of the promo code activation (BonusViewModel sends them, ActivationBonusFragment acts
 * on them under the names it gives them).
 */

/** A promo code the app already holds (from a link), put into the field. */
class SuggestedBonus private constructor(val code: String) : ResultState {
    companion object {
        @JvmStatic
        fun create(code: String) = SuggestedBonus(code)

        @JvmStatic
        fun normalize(code: String) = code
    }
}

typealias BonusEntered = SuggestedBonus

/** The server refused the code; message is its own text. */
class BonusHttpError private constructor(val message: String) : ResultState {
    companion object {
        @JvmStatic
        fun create(message: String) = BonusHttpError(message)

        @JvmStatic
        fun normalize(message: String) = message
    }
}

typealias ErrorState = BonusHttpError

/** The code was applied. */
object BonusActivationSuccess : ResultState

typealias ActivatedState = BonusActivationSuccess

/** The code was not applied for a reason the server did not tell. */
object BonusUnknownError : ResultState

typealias MessageState = BonusUnknownError

/** Empty the code field. */
object ClearInput : ResultState
