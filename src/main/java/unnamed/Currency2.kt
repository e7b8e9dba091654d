/*
 * Resolves a currency from a case-insensitive constant name or from an order zone string, and
 * gives each currency a display name through Android string resources, with name lookups returning
 * null on no match.
 */
package unnamed

import ru.sytetor.android.R
import android.content.Context

enum class Currency2(private val text: String) {
  RUB("RUB"),
  EUR("EUR"),
  BYN("BYN"),
  KZT("KZT"),
  KGS("KGS"),
  KZBZ("KZBZ"),
  KZ_CHARGE("KZ_CHARGE");

  fun localizedName(appContext: Context): String {
    return when (this) {
      RUB -> appContext.getString(R.string.shared_menu_currency_rub)
      BYN -> appContext.getString(R.string.shared_menu_currency_byn)
      EUR -> appContext.getString(R.string.shared_menu_currency_eur)
      // KZBZ and KZ_CHARGE share the KZT string resource, so all three display the same name.
      KZT, KZBZ, KZ_CHARGE -> appContext.getString(R.string.shared_menu_currency_kzt)
      KGS -> appContext.getString(R.string.shared_menu_currency_kgs)
    }
  }

  companion object {
    fun defaultCurrency(): Currency2 {
      return RUB
    }

    fun fromIsoCode(isoCode: String): Currency2? {
      for (currency in values()) {
        // Matches the constant name, not the text field, so "eur" yields EUR.
        if (currency.name.equals(isoCode, ignoreCase = true)) {
          return currency
        }
      }

      return null
    }

    /**
     * Maps an order zone to its currency; unknown zones fall back to the default currency.
     */
    fun fromZone(zone: String): Currency2 {
      return when (zone) {
        "RUS" -> RUB
        "BLR_BEPAID" -> BYN
        "KAZ", "KZBZ", "KZ_CHARGE" -> KZT
        "KGZ", "KGZ_KKB", "KGZ_FREEDOM" -> KGS
        "RUS_SBER" -> RUB
        else -> {
          Currency2.defaultCurrency()
        }
      }
    }
  }
}
