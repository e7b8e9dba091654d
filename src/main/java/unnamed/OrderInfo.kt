package unnamed

/** One rent as the history list shows it: its number, its date (the list's section), its price. */
class OrderInfo(val orderNumber: String, val groupKey: String, val amountOrder: String, val passedFlag: Boolean?)
