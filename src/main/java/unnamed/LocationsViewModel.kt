package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The station card of a location with several stations (MultipleLocationDialogFragment): one
 * row a station, from the stations that the map loaded for the location (MapViewModel keeps
 * them by id). The first row is the card's top row.
 */
class LocationsViewModel(
    private val locationIds: List<Int>,
    private val cachedLocations: CachedLocationAccessor,
) : MviViewModel<LocationUiState, LocationsState, UiEffect>(LocationUiState()) {

    companion object {
        fun create(factory: LocationViewModelFactory, locationIds: List<Int>): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(locationIds) as T
            }
    }

    override fun onInitialized() {
        intent(LocationsState.Loading)
    }

    /** Loads the rows again (the card answers Idle with a load). */
    fun reload() {
        intent(LocationsState.Idle)
    }

    override suspend fun onIntent(intent: LocationsState) {
        when (intent) {
            LocationsState.Empty -> setState(LocationUiState(isHidden = true, isLoading = false))
            LocationsState.Idle -> Unit
            LocationsState.Loading -> load()
            is LocationsState.LoadingCompleted -> setState(LocationUiState(isLoading = false, locationItems = intent.locationItems))
            LocationsState.Failed -> setState { copy(isLoading = false, isError = true) }
        }
    }

    private fun load() {
        setState { copy(isLoading = true, isError = false) }
        val locations = locationIds.mapNotNull { cachedLocations.get(it) }
        if (locations.isEmpty()) {
            intent(LocationsState.Failed)
            return
        }
        // The counts to take and to return stand in the target's distance and duration.
        intent(LocationsState.LoadingCompleted(locations.mapIndexed { index, location ->
            if (index == 0) {
                NavigationTarget.MutableRoute(location.id, location.name, location.address, location.amountTake,
                    location.amountPut, location.navigateTime)
            } else {
                NavigationTarget.NamedRoute(location.id, location.name, location.address, location.amountTake,
                    location.amountPut, location.navigateTime)
            }
        }))
    }
}
