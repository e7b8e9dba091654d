package unnamed

/** One-time effects of the country list's view model. */
sealed interface CountrySelectionUiEffect : UiEffect {
    /** The country is chosen (saved for a guest, sent for a user): the list closes. */
    data class Close(val country: CountryPresentationModel) : CountrySelectionUiEffect

    /** Only this country's box stays ticked. */
    data class UpdateSelection(val selected: CountryPresentationModel) : CountrySelectionUiEffect

    /** The list closes without a choice, after an error the user acknowledged. */
    data class Cancelled(val country: CountryPresentationModel?) : CountrySelectionUiEffect
}
