package unnamed

/**
 * What the station card of a location with several stations shows: its rows (one a station),
 * or that they load or failed; hidden once a station is picked.
 */
data class LocationUiState(
    val isHidden: Boolean = false,
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val locationItems: List<NavigationTarget> = emptyList(),
)
