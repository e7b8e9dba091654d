package unnamed

/**
 * What happens to the station card of a location with several stations
 * (MultipleLocationDialogFragment): emptied, idle (asked to load again), loading, loaded with
 * its rows, or failed.
 */
sealed class LocationsState {
    object Empty : LocationsState()
    object Idle : LocationsState()
    object Loading : LocationsState()
    data class LoadingCompleted(val locationItems: List<NavigationTarget>) : LocationsState()
    object Failed : LocationsState()
}
