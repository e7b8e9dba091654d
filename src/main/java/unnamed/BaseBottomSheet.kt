package unnamed

/**
 * A sheet on the map that closes when the map asks (MapIntent.DismissBottomSheet); DialogFragment
 * provides dismiss().
 */
interface BaseBottomSheet {
    fun dismiss()
}
