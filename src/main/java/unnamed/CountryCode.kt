package unnamed

/**
 * A country the app works in, by its ISO code.
 */
enum class CountryCode(val code: String) {
    RU("RU"),
    KZ("KZ"),
    KG("KG"),
    BY("BY");

    companion object {
        /** null for a country the app does not serve. */
        fun fromCode(code: String?): CountryCode? = values().firstOrNull { it.code.equals(code, ignoreCase = true) }
    }
}
