package unnamed

/** Why a card screen is open: paying for a rent, or replacing the card (the screens' "statusAdd" argument). */
enum class PaymentStatus(val value: String) {
    PAYMENT("payment"),
    UPDATE_CARD("update_card"),
}
