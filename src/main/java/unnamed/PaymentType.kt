package unnamed

/** How the user pays: a bank card or Google Pay. */
enum class PaymentType {
    CARD,
    GOOGLE_PAY,
}
