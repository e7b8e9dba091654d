package unnamed

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Formats an amount with at most two decimals and a dot separator: 150.0 gives "150".
 */
object PriceFormatter {

    fun format(amount: Double): String =
        DecimalFormat("#.##", DecimalFormatSymbols().apply { decimalSeparator = '.' }).format(amount)
}

/** The amount as PriceFormatter writes it. */
fun Double.formatPrice(): String = PriceFormatter.format(this)
