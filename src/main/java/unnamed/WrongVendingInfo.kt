package unnamed

/** What the legacy scanner's wrong-station sheet shows: the nearest proper station's address and number. */
data class WrongVendingInfo(val message: String?, val vendingNumber: String?)
