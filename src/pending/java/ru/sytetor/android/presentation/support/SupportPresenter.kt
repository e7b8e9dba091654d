package ru.sytetor.android.presentation.support

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import moxy.InjectViewState
import ru.sytetor.android.payments.PaymentService
import ru.sytetor.android.presentation.base.BasePresenter
import unnamed.AnalyticsTracker
import unnamed.FlowLauncher
import unnamed.PaymentManager
import unnamed.SupportItemPresentationModel
import unnamed.SupportManager
import unnamed.cj1
import unnamed.rg

@InjectViewState
class SupportPresenter(
    private val paymentService: PaymentService,
    private val paymentManager: PaymentManager,
    private val analyticsManager: AnalyticsTracker,
    private val supportManager: SupportManager
) : BasePresenter<SupportView>() {

    /**
     * Starts as null so that a search issued before the support items arrive waits for them
     * instead of filtering an empty list.
     */
    private val searchResults = MutableStateFlow<List<SupportItemPresentationModel>?>(null)

    fun search(query: String) {
        // Each call starts a separate collection tied to the detach scope. Because the source is a
        // state flow, a later assignment to searchResults re-runs this filter.
        FlowLauncher.launch(
            searchResults.filterNotNull()
                .map { clusters ->
                    clusters.map { cluster ->
                        SupportItemPresentationModel(
                            cluster.value.first to cluster.value.second.filter {
                                // Case-insensitive substring match on the trimmed query. A blank
                                // query keeps every item, since every string contains "".
                                it.cityName.lowercase()
                                    .contains(query.trim().lowercase())
                            }
                        )
                    }
                }
                .flowOn(cj1.a())
                .map { clusters -> clusters.filter { it.value.second.isNotEmpty() } }
                .onEach { history -> viewState.showSupportHistory(history) },
            getDetachScope()
        )
    }

    fun trackEvent(event: String, phoneNumber: String, property: String) {
        // The phone number is sent as the value, keyed by the given property name.
        analyticsManager.trackEventWithPairs(event, property to phoneNumber)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val single = supportManager.getSupportItems().observeOn(rg.a())
        single.safeSubscribe { supportHistory ->
            searchResults.value = supportHistory
            viewState.showSupportHistory(supportHistory)
        }
    }
}
