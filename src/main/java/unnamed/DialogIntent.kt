package unnamed

/** What the charge button asks of its view model. */
sealed class DialogIntent {
    /** The button was tapped while a rental is being started. */
    object StartRental : DialogIntent()

    /** The map shows or hides the button. */
    data class SetVisible(val visible: Boolean) : DialogIntent()
}
