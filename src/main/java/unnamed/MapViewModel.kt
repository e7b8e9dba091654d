/*
 * Turns a LoadVendings intent into a background load of vendings for an id and caches each loaded
 * vending under its own id. It then sends one follow-up intent on the main thread, chosen by how
 * many vendings came back. Other intents pass only through the base class. The block given to
 * errorHandler and passed to ioCoroutine sends Idle.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class MapViewModel(
    private val getVendingsPresentationUseCase: VendingsPresentationUseCase,
    private val saveCachedLocationUseCase: CachedLocationSaver,
    private val clearCachedLocationUseCase: ClearCachedLocationUseCase
) : MviViewModel<MapState, MapIntent, Nothing>(MapState()) {

    private val errorHandlerJob = errorHandler {
        intent(MapIntent.Idle)
    }


    private fun loadVendings(id: Int) {
        ioCoroutine(errorHandlerJob) {
            // The old cache is cleared before LoadingStarted, so entries from an earlier id never
            // mix with this batch.
            clearCachedLocationUseCase.execute()

            intent(MapIntent.LoadingStarted)

            val batch = async {
                getVendingsPresentationUseCase.execute(id)
            }

            val vendings = batch.await()

            vendings.forEachIndexed{index, cachableLocation ->
                saveCachedLocationUseCase.saveLocation(vendings[index].id, cachableLocation)
            }

            withContext(Dispatchers.Main) {
                // Three vendings give ShowVendings with their three ids, one gives SelectVending
                // for it (not a chain click), and none returns the map to Idle.
                when {
                    vendings.size > 1 -> intent(MapIntent.ShowVendings(vendings.map { it.id }))
                    vendings.size == 1 -> intent(MapIntent.SelectVending(vendings.first().id, isChainClick = false))
                    vendings.isEmpty() -> intent(MapIntent.Idle)
                }
            }
        }
    }

    override suspend fun onIntent(mapIntent: MapIntent) {
        super.onIntent(mapIntent)
        when (mapIntent) {
            is MapIntent.LoadVendings -> loadVendings(mapIntent.id)
            // The other intents are for the map screen, which collects mIntentFlow.
            else -> Unit
        }
    }
}
