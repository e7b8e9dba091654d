package unnamed

/**
 * The station card shown over the map; moving the map closes it.
 */
interface LocationDialogFragment
