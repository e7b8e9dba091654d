/*
 * Immutable state for a country picker; each with* call returns a copy that switches between
 * loading, loaded and error modes, resetting the other flags so an earlier error or spinner does
 * not linger.
 */
package unnamed

data class CountrySelectionState(
    val countries: List<CountryPresentationModel>,
    val query: String = "",
    val isLoading: Boolean,
    val httpErrorMessage: String? = null,
    val httpErrorCode: Int? = null,
    val unknownError: Boolean = false
) : CountrySelectionStateHolder {

    fun withCountries(countries: List<CountryPresentationModel>): CountrySelectionState =
        copy(countries = countries, isLoading = false, httpErrorMessage = null, unknownError = false)

    fun withLoading(): CountrySelectionState =
        copy(isLoading = true, httpErrorMessage = null, unknownError = false)

    /**
     * Changes only the query; loading, countries and error fields stay as they are.
     */
    fun withQuery(query: String): CountrySelectionState =
        copy(query = query)

    fun withUnknownError(): CountrySelectionState =
        copy(isLoading = false, httpErrorMessage = null, unknownError = true)

    fun withHttpError(
        errorMessage: String,
        errorCode: Int
    ): CountrySelectionState =
        copy(isLoading = false, httpErrorMessage = errorMessage, httpErrorCode = errorCode, unknownError = false)
}
