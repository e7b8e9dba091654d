package unnamed

/** How the server checks a phone: a code by SMS, a code in a call, or the last 4 digits of the calling number. */
enum class VerificationType(val value: String) {
    SMS("sms"),
    CALL_CODE("call_code"),
    CALL_LAST_4("call_last_4");

    companion object {
        @JvmStatic
        fun fromString(value: String): VerificationType = values().first { it.value == value }
    }
}
