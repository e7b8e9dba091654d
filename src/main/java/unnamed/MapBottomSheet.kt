package unnamed

/**
 * A rent sheet on the map (the rent details): it closes when the user moves the map.
 */
interface MapBottomSheet {
    fun dismiss()
}
