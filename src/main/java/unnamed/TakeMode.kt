package unnamed

/**
 * How the user starts a rent, from the remote scan_mode setting: typing the station number
 * ("manual") or scanning its QR code ("scanQR").
 */
enum class TakeMode(val value: String) {
    MANUAL("manual"),
    QR("scanQR");

    companion object {
        /** null for any other scan mode; the take button then opens nothing. */
        fun fromValue(value: String?): TakeMode? = values().firstOrNull { it.value == value }
    }
}
