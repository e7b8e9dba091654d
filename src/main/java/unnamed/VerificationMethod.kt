package unnamed

import java.util.Locale

/** How a user confirmed the phone: by SMS or call, or through a messenger bot. */
enum class VerificationMethod {
    PHONE,
    TELEGRAM,
    WHATSAPP,
    VIBER;

    override fun toString(): String = name.lowercase(Locale.ROOT)

    companion object {
        /** The messenger the sign-in came from; anything else is the phone. */
        fun fromString(sourceMessenger: String): VerificationMethod =
            values().firstOrNull { it.name.equals(sourceMessenger, ignoreCase = true) } ?: PHONE
    }
}
