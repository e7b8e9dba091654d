package unnamed

/** Creates the view model of the station card of one vending machine. */
fun interface LocationViewModelCreator {
    fun create(vendingId: Int): LocationViewModel
}
