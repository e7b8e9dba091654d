package unnamed

/**
 * What the map screen tells the views around the map (the charge button, the station card):
 * the locate button was pressed, which take/return buttons are enabled, whether the charge
 * button shows (or its novelty shimmer), and whether a sheet is open; and the station card's
 * reload and end.
 */
sealed class IntentActions {
    object LocateClicked : IntentActions()

    data class SetButtonsEnabled(
        val isBtnStartRentEnabled: Boolean,
        val isBtnReturnEnabled: Boolean,
        val isIconScanEnabled: Boolean,
    ) : IntentActions()

    data class SetVisible(val isVisible: Boolean) : IntentActions()

    data class SheetVisible(val isVisible: Boolean) : IntentActions()

    /** The map asks an open station card to load its stations again. */
    object Refresh : IntentActions()

    /** The station card is done (loaded, failed or hidden); with a trigger the map acts on it. */
    data class MapIntents(val needTrigger: Boolean) : IntentActions()
}
