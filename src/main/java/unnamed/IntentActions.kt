package unnamed

/**
 * What the map screen tells the views around the map (the charge button, the station card):
 * the locate button was pressed, which take/return buttons are enabled, whether the charge
 * button shows (or its novelty shimmer), and whether a sheet is open.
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
}
