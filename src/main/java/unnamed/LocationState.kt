/*
 * Immutable location screen state; each method returns a copy setting the loading and error flags
 * together, so callers swap in the new state rather than change it.
 */
package unnamed

data class LocationState(val isLoading: Boolean = true, val isError: Boolean = false, val location: LocationPresentationModel = LocationPresentationModel(), val photoPosition: Int = 0) : CountrySelectionStateHolder {
    fun reset(): LocationState {
        return copy(isLoading = true, isError = false, location = LocationPresentationModel(), photoPosition = 0)
    }

    /**
     * Keeps the last location and photo position, so earlier data survives a failed load.
     */
    fun withError(): LocationState {
        return copy(isLoading = false, isError = true)
    }

    fun withLoading(): LocationState {
        return copy(isLoading = true, isError = false)
    }

    fun withLocation(location: LocationPresentationModel): LocationState {
        return copy(isLoading = false, isError = false, location = location)
    }

    fun withPhotoPosition(currentPosition: Int): LocationState {
        return copy(photoPosition = currentPosition)
    }
}
