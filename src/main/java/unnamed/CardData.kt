package unnamed

/** The payment way shown on the payment methods screen: its name and the card's masked number. */
data class CardData(val isGooglePay: Boolean, val cardName: String, val cardNumber: String?)
