package unnamed

/**
 * The app's location permission as the system reports it at one moment.
 */
data class LocationPermissionState(val status: Status) {

    enum class Status {
        /** Precise location granted. */
        GRANTED,

        /** Only approximate location granted. */
        APPROXIMATE,
        DENIED
    }
}
