package unnamed

/** The phone being confirmed and how its code comes. */
data class Confirmation(val type: VerificationType, val phone: String)
