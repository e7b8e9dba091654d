package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import retrofit2.HttpException
import unnamed.ApiErrorParser.Companion.toApiException

/**
 * The country list of CountrySelectionDialog (a guest's country, kept on the phone) and of
 * CountrySelectionDialog2 (a signed-in user's payment zone, sent to the server): the countries of
 * the server's payment zones, searched by name; the ticked one is chosen on submit.
 */
class CountrySelectionViewModel(
    private val countryRepository: CountryRepository,
    private val selectCountryUseCase: SelectCountryUseCase,
    sendAnalUseCase: SendAnalyticsUseCase,
) : MviViewModel<CountrySelectionState, CountrySelectionIntent, CountrySelectionUiEffect>(
    CountrySelectionState(countries = emptyList(), isLoading = true)
) {
    /** Every country offered, the ticked one with isSelected. */
    private var countries = emptyList<CountryPresentationModel>()

    override fun onInitialized() {
        viewModelScope.launch { load { countries = countryRepository.getCountries() } }
    }

    override suspend fun onIntent(intent: CountrySelectionIntent) {
        when (intent) {
            is CountrySelectionIntent.Search -> setState { withQuery(intent.query).withCountries(found(intent.query)) }
            is CountrySelectionIntent.ToggleCountry -> {
                countries = countries.map { it.copy(isSelected = it.country == intent.country.country) }
                setState { withCountries(found(query)) }
                uiEffect(CountrySelectionUiEffect.UpdateSelection(intent.country))
            }
            CountrySelectionIntent.Close -> countries.firstOrNull { it.isSelected }?.let { submit(it) }
            CountrySelectionIntent.ErrorDismissed ->
                uiEffect(CountrySelectionUiEffect.Cancelled(countries.firstOrNull { it.isSelected }))
        }
    }

    /** A guest's country stays on the phone; a user's payment zone goes to the server. */
    private suspend fun submit(country: CountryPresentationModel) {
        if (countryRepository.isGuest()) {
            countryRepository.saveGuestCountry(country.paymentZone)
            uiEffect(CountrySelectionUiEffect.Close(country))
        } else {
            load {
                selectCountryUseCase.execute(country.paymentZone)
                uiEffect(CountrySelectionUiEffect.Close(country))
            }
        }
    }

    /** Shows the progress while the block runs, then the list, or the error it failed with. */
    private suspend fun load(block: suspend () -> Unit) {
        setState { withLoading() }
        try {
            block()
            setState { withCountries(found(query)) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            setState { withHttpError(e.toApiException()?.localizedMessage ?: e.message(), e.code()) }
        } catch (e: Exception) {
            setState { withUnknownError() }
        }
    }

    private fun found(query: String): List<CountryPresentationModel> =
        countries.filter { it.country.contains(query.trim(), ignoreCase = true) }
}
