package unnamed

/** What the user does in a country list (CountrySelectionDialog, CountrySelectionDialog2). */
sealed interface CountrySelectionIntent {
    /** The search field's text changed. */
    data class Search(val query: String) : CountrySelectionIntent

    /** A country's box was ticked. */
    data class ToggleCountry(val country: CountryPresentationModel) : CountrySelectionIntent

    /** The submit button: the ticked country is chosen. */
    object Close : CountrySelectionIntent

    /** The user acknowledged the server's error. */
    object ErrorDismissed : CountrySelectionIntent
}
