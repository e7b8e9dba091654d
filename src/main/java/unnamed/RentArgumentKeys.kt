package unnamed

/**
 * Argument keys of the rent details sheet (RentDetailedBottomSheetFragment), shared by the screens
 * that open it.
 */
object RentArgumentKeys {
    fun timerEntityKey() = "rent_timer_entity"
    fun amountKey() = "rent_amount"
    fun orderIdKey() = "rent_order_id"
    fun currencySymbolKey() = "rent_currency_symbol"
    fun priceTextKey() = "rent_price_text"
    fun durationTextKey() = "rent_duration_text"
    fun paidBySubscriptionKey() = "rent_paid_by_subscription"
}
