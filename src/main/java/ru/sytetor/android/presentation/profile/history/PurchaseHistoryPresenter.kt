/*
 * Loads the user's order history page by page, groups the orders for the view, and routes to
 * subscription or order screens. On first attach it starts watching subscription access, and each
 * emission calls loadNextPage. That method uses the cursor, loading and endReached fields so that
 * only one request runs at a time. Each response supplies the cursor for the next request, and a
 * null cursor ends paging. Failures are logged and reported through the view.
 */
package ru.sytetor.android.presentation.profile.history

import moxy.InjectViewState
import ru.sytetor.android.payments.PaymentService
import ru.sytetor.android.presentation.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.EventTracker
import unnamed.HistoryManager
import unnamed.HistorySubscriptionUiMapper
import unnamed.AppLogger
import unnamed.OrderInfoMapper
import unnamed.ScreenNavigator
import io.reactivex.schedulers.Schedulers
import unnamed.SubscribeManager
import unnamed.NoSubscriptionsScreen
import unnamed.SubscriptionHistoryScreen
import unnamed.TimerActionEvent

@InjectViewState
class PurchaseHistoryPresenter(private val router: ScreenNavigator,
                               private val analyticsManager: EventTracker,
                               private val historyManager: HistoryManager,
                               private val orderUiMapper: OrderInfoMapper,
                               private val subscribeManager: SubscribeManager,
                               private val historySubscriptionUiMapper : HistorySubscriptionUiMapper,
                               private val paymentService: PaymentService): BasePresenter<PurchaseHistoryView>() {

    /**
     * Sent with the next request. It is null before the first response.
     */
    private var cursor: String? = null

    /**
     * Set before the request is built and cleared in the last doFinally, on the main thread, so
     * calls made in between do nothing.
     */
    private var loading = false

    /**
     * Once true it stays true, because nothing in the presenter resets it.
     */
    private var endReached = false

    fun loadNextPage() {
        if (canLoadMore()) {
            loading = true
            // Each order is mapped to a UI item and grouped by its groupKey. The progress
            // indicator is shown on subscribe and hidden when the request ends.
            val single = historyManager
                    .getOrdersHistory(limit = ROWS_LIMIT, cursor = cursor)
                    .doOnSubscribe {viewState.setProgressVisible(true)}
                    .doFinally {viewState.setProgressVisible(false)}
                    .doOnSuccess { response -> setCursor(response.cursor) }
                    .map { orders ->
                        orders.orders
                            .map { orderUiMapper.map(it) }
                            .groupBy { it.groupKey }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { loading = false }

            // A page whose grouped map is empty asks the view for its empty state instead of
            // showing orders.
            safeSubscribeSingle(single,
                { viewState.showError("", 0); AppLogger.logError(it.localizedMessage) },
                { map ->
                    if (map.isNotEmpty()) viewState.showOrders(map)
                    else viewState.showEmptyStateIfNeeded() })

        }
    }

    /**
     * @return true if there is more data to be loaded
     */
    private fun canLoadMore(): Boolean {
        // A request is allowed when no load is in flight and no response has returned a null
        // cursor. A null cursor in a response stops paging.
        return !loading && !endReached
    }

    /**
     * Also called when a response carries a null cursor. That sets endReached, so every later
     * loadNextPage call returns without a request.
     */
    private fun setCursor(cursor: String?) {
        this.cursor = cursor
        if (cursor == null) endReached = true
    }

    private fun observeAccess() {
        val observable = subscribeManager
            .observeSubscriptionAccess()
            .observeOn(AndroidSchedulers.mainThread())

        safeSubscribeObservable(
            observable,
            {},
            {
                viewState.showError("", 0)
                AppLogger.logError(it.localizedMessage)
            },
            {
                // The loader appears only when access is granted and a card is added. A page load
                // is attempted on every emission, but it is skipped while one is running or after
                // the end is reached.
                if(it && paymentService.isCardAdded) viewState.showLoader()
                loadNextPage()
            }
        )

    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        observeAccess()
    }

    fun loadSubscriptionHistory(){
        analyticsManager.trackEvent("history_subscription_menu")

        val observable = subscribeManager
                .getSubscriptionHistory()
                .map { historySubscriptionUiMapper.map(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        safeSubscribeSingle(
            observable,
            { viewState.showError("", 0); AppLogger.logError(it.localizedMessage) },
            {
                // Only the emptiness of the mapped list is checked. A null or empty result leads
                // to NoSubscriptionsScreen.
                if (!it.isNullOrEmpty()) {
                    router.setRootScreen(SubscriptionHistoryScreen())
                } else router.setRootScreen(NoSubscriptionsScreen())
            }
        )

    }

    /**
     * Records the order id for analytics, then makes the order's TimerActionEvent screen the new
     * root.
     */
    fun openOrder(id: String) {
        analyticsManager.trackEventWithPairs("history_order", "order_id" to id)
        router.setRootScreen(TimerActionEvent(id))
    }

    companion object {

        /**
         * The maximum number of orders requested per page.
         */
        private const val ROWS_LIMIT = 20
    }
}
