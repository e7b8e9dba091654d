/*
 * Keeps the chosen payment zone string and a has-selected flag in a PreferenceStore2, and answers
 * zone checks from the stored string.
 */
package unnamed

class PaymentZonePreferences(
    private val preferences: PreferenceStore2
) {

    fun hasSelectedCountry(): Boolean {
        return preferences.getBoolean(KEY_HAS_SELECTED_COUNTRY)
    }

    /**
     * Returns false when no zone is stored, since null never equals RUSSIA_LAND_ID_STRING.
     */
    fun isRussianSberZone(): Boolean = getPaymentZone() == RUSSIA_LAND_ID_STRING

    /**
     * True when the picked country's payment zone is one the app serves (PaymentZone.isSupported).
     */
    fun isSupportedCountry(): Boolean =
        getPaymentZone()?.let { ru.sytetor.android.presentation.payment.card.PaymentZone.fromValue(it) }?.isSupported == true

    fun getPaymentZone(): String? {
        return preferences.getString(KEY_SELECTED_PAYMENT_ZONE)
    }

    /**
     * Writes the zone before setting the flag; within this class, only this method sets the flag
     * to true.
     */
    fun savePaymentZone(paymentZone: String) {
        preferences.putString(KEY_SELECTED_PAYMENT_ZONE, paymentZone)
        preferences.putBoolean(KEY_HAS_SELECTED_COUNTRY, true)
    }

    fun clearAll() {
        preferences.clear()
    }

    companion object Factory {
        private const val KEY_SELECTED_PAYMENT_ZONE = "selected_payment_zone"
        private const val KEY_HAS_SELECTED_COUNTRY = "has_selected_country"
        const val RUSSIA_LAND_ID_STRING = "RUS_SBER"
    }
}
