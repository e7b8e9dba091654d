package unnamed

import androidx.annotation.StringRes
import ru.sytetor.android.R

/**
 * A country the app knows, by its ISO code, with its name and the payment zones the server may
 * serve it in.
 */
enum class CountryCode(val code: String, @StringRes val countryName: Int, private vararg val zones: String) {
    RU("RU", R.string.country_russia, "RUS", "RUS_SBER", "SBP"),
    KZ("KZ", R.string.country_kazakhstan, "KAZ", "KZ_CHARGE", "KZBZ"),
    KG("KG", R.string.country_kyrgyzstan, "KGZ"),
    BY("BY", R.string.country_belarus, "BLR_BEPAID"),
    UZ("UZ", R.string.country_uzbekistan, "UZB");

    companion object {
        /** null for a country the app does not serve. */
        fun fromCode(code: String?): CountryCode? = values().firstOrNull { it.code.equals(code, ignoreCase = true) }

        /** null for a zone of no country the app knows. */
        fun fromZone(zone: String): CountryCode? = values().firstOrNull { zone in it.zones }
    }
}
