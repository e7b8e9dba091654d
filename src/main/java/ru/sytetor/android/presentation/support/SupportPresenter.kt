/*
 * Loads the support history clusters once, keeps them in a state flow and lets the user filter
 * them by city name. onFirstViewAttach subscribes to the support manager on the main thread,
 * stores the result in searchResults and shows the full list. search builds a flow from
 * searchResults that filters on the Default dispatcher, drops clusters left empty and pushes the
 * result to the view on Main. searchResults and searchJob are the shared state between these two
 * paths.
 */
package ru.sytetor.android.presentation.support

import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import moxy.InjectViewState
import timber.log.Timber
import ru.sytetor.android.presentation.base.BasePresenter
import unnamed.EventTracker
import unnamed.PaymentManager
import unnamed.SupportItemPresentationModel
import unnamed.SupportManager

@InjectViewState
class SupportPresenter(
    private val paymentManager: PaymentManager,
    private val analyticsManager: EventTracker,
    private val supportManager: SupportManager
) : BasePresenter<SupportView>() {

    /**
     * This stays null until the first load succeeds, and filterNotNull keeps any earlier search
     * silent until then.
     */
    private val searchResults = MutableStateFlow<List<SupportItemPresentationModel>?>(null)

    private var searchJob: Job? = null

    fun search(query: String) {
        // Each call cancels the previous query's collection and starts one tied to the detach
        // scope. Because the source is a state flow, a later assignment to searchResults re-runs
        // this filter.
        searchJob?.cancel()
        searchJob = searchResults.filterNotNull()
                .map { clusters ->
                    clusters.map { cluster ->
                        SupportItemPresentationModel(
                            cluster.value.first to cluster.value.second.filter {
                                // The match is a case-insensitive substring test on the trimmed
                                // query, so " Mos " matches "Moscow", and a blank query matches
                                // every city.
                                it.cityName.lowercase()
                                    .contains(query.trim().lowercase())
                            }
                        )
                    }
                }
                .flowOn(Dispatchers.Default)
                .map { clusters -> clusters.filter { it.value.second.isNotEmpty() } }
                .onEach { history -> viewState.showSupportHistory(history) }
            .launchIn(detachScope + Dispatchers.Main)
    }

    /**
     * The phone number is sent as the value, with the given property name as its key.
     */
    fun trackEvent(event: String, phoneNumber: String, property: String) {
        analyticsManager.trackEventWithPairs(event, property to phoneNumber)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val single = supportManager.getSupportItems().observeOn(AndroidSchedulers.mainThread())
        // A failed load is only logged, so searchResults stays null and the view is left
        // unchanged.
        safeSubscribeSingle(single, { Timber.d(it) }) { supportHistory ->
            searchResults.value = supportHistory
            // This shows the unfiltered list, and any active search job also sees the new value
            // and pushes its filtered list.
            viewState.showSupportHistory(supportHistory)
        }
    }
}
