package unnamed

/** A formatted price as Google Pay takes it: digits with a dot before the kopecks ("1,00" gives "1.00"). */
object AmountConverter {
    fun convert(price: String): String = price.filter { it.isDigit() || it == ',' || it == '.' }.replace(',', '.')
}
