package unnamed

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/** An amount with at most two decimals and a '.' separator, as AppUtils.formatPrice writes it (12.0 gives "12"). */
fun Double.formatPrice(): String = DecimalFormat("#.##", DecimalFormatSymbols().apply { decimalSeparator = '.' }).format(this)
