package unnamed

/** Where a user came from (an advertising campaign's source, medium and name) and its promo code. */
data class CompanyData(
    val acquisitionSource: String?,
    val acquisitionMedium: String?,
    val acquisitionName: String?,
    val promoCode: String?
)
