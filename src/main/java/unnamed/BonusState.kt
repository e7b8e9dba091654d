/*
 * Holds the immutable UI state of the bonus screen, with copy helpers for the loading, error and
 * loaded states. Each helper resets the other status fields, so at most one of isLoading,
 * unknownError and httpError is in effect at a time.
 */
package unnamed

data class BonusState(
    val isLoading: Boolean = true,
    val unknownError: Boolean = false,
    val httpError: String? = null,
    val bonusCount: Int = 0,
    val promoCode: String = "",
    val link: String = "",
    val isGiftAvailable: Boolean = false,
    val currencyVariant: Currency2? = null,
    val isRegisterFlowOccurredInPromoCodeActivation: Boolean = false
) : CountrySelectionStateHolder {
    /**
     * Two instances never compare equal, even with identical fields, so a consumer that drops
     * equal states treats every emission as new.
     */
    override fun equals(other: Any?): Boolean = false

    fun withLoading() = copy(isLoading = true, unknownError = false, httpError = null)
    fun withUnknownError() = copy(isLoading = false, unknownError = true, httpError = null)
    fun withHttpError(httpError: String) = copy(isLoading = false, unknownError = false, httpError = httpError)
    /**
     * A null promo code is stored as an empty string.
     */
    fun applyBonus(bonus: Bonus) = copy(
        isLoading = false,
        unknownError = false,
        httpError = null,
        bonusCount = bonus.count,
        promoCode = bonus.promoCode.orEmpty(),
        link = bonus.link,
        isGiftAvailable = bonus.isGiftAvailable,
        currencyVariant = bonus.currency
    )
}
