package ru.sytetor.android.presentation.subscription.inapp.changes

import io.reactivex.android.schedulers.AndroidSchedulers
import moxy.InjectViewState
import ru.sytetor.android.presentation.base.BasePresenter
import unnamed.ApiErrorHandler
import unnamed.EventTracker
import unnamed.ScreenNavigator
import unnamed.SubscribeManager
import unnamed.SubscriptionUiMapper

/**
 * The plan choice sheet (ChangeSubscriptionBottomDialogFragment): the plans offered (GET
 * subscriptions) as cards, and the change of the user's plan to the chosen one (PUT
 * user_subscription).
 */
@InjectViewState
class ChangeSubscriptionPresenter(
    private val analytics: EventTracker,
    private val router: ScreenNavigator,
    private val subscribeManager: SubscribeManager,
    private val subscriptionUiMapper: SubscriptionUiMapper,
    private val errorHandler: ApiErrorHandler,
) : BasePresenter<ChangeSubscriptionView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        errorHandler.attachView(viewState)
        safeSubscribeSingle(
            subscribeManager.getSubscriptions()
                .map { subscriptionUiMapper.map(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading(true) }
                .doFinally { viewState.showLoading(false) },
            {
                // nothing to choose from: the error is told and the sheet closes
                errorHandler.handleError(it, "subscription_change")
                viewState.hideLoading()
            },
            { options ->
                viewState.showSubscriptions(options, subscribeManager.isSubscriptionActive(), options.any { it.trialAvailable })
            }
        )
    }

    /** Changes the user's plan to the plan of this id (its title for the event). */
    fun changeSubscription(id: String, title: String) {
        analytics.trackEventWithPairs("subscription_change", "plan_id" to id, "plan_title" to title)
        safeSubscribeSingle(
            subscribeManager.changeSubscription(id)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading(true) }
                .doFinally { viewState.showLoading(false) },
            { errorHandler.handleError(it, "subscription_change") },
            { subscription -> viewState.showChangedSubscription(subscription.title, subscription.period_ended_at.orEmpty()) }
        )
    }

    /** Closes the screen that opened the sheet. */
    fun closeScreen() {
        router.reset()
    }
}
