package unnamed

/**
 * A vending machine that the map loaded for the station card (kept by id); one it did not load
 * fails the card.
 */
class GetVendingModelUseCase(private val cachedLocations: CachedLocationAccessor) {
    operator fun invoke(vendingId: Int): LocationPresentationModel =
        checkNotNull(cachedLocations.get(vendingId)) { "No loaded vending machine $vendingId" }
}
