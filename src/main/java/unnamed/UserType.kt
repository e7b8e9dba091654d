/*
 * Parses a user type from its server string, and null or unknown values give NONE.
 */
package unnamed

enum class UserType(val value: String) {
    NONE(""),
    YANDEX_EATS_COURIER("yandex_eats_courier");

    companion object {
        fun fromValue(value: String?): UserType = values().firstOrNull { it.value == value } ?: NONE
    }
}
