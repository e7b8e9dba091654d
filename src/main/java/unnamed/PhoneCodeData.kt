package unnamed

/** A phone code as the sign-in screen shows it: "+7" and its country's flag (a drawable id). */
data class PhoneCodeData(val code: String, val countryCode: Int)
