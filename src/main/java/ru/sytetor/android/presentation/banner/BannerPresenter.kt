/*
 * Turns banner actions into analytics events and navigation, choosing the reaction from the
 * banner's AcceptButtonStrategy. The view calls trackOfferShown when the banner appears,
 * trackCloseOffer from the toolbar close and onAcceptButtonClicked from the button. A flow holding
 * a nullable BannerEvent links the presenter to the view. It starts at null, onFirstViewAttach
 * sets BannerEventEmpty, and each attachView launches a collector in detachScope that forwards
 * every non-null value to viewState.sendEvent.
 */
package ru.sytetor.android.presentation.banner

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import moxy.InjectViewState

import ru.sytetor.android.presentation.banner.model.BannerPresentationModel
import ru.sytetor.android.presentation.base.BasePresenter

import unnamed.EventTracker
import unnamed.SendAnalyticsUseCase
import unnamed.ScreenNavigator
import unnamed.FlowUtils
import unnamed.MachineTypesScreen
import unnamed.NavigateToVendingNumber
import unnamed.SubscriptionScreen

@InjectViewState
class BannerPresenter(
    private val analyticsManager: EventTracker,
    private val router: ScreenNavigator,
    private val sendAnalUseCase: SendAnalyticsUseCase,
) : BasePresenter<BannerView>() {

    /**
     * Null means there is nothing to send yet, and the filterNotNull in attachView drops it.
     */
    private val viewStateFlow = FlowUtils.stateFlowOf<BannerEvent?>(null)

    /**
     * Tracks the subscription action, then gives the router NavigateToVendingNumber followed by
     * SubscriptionScreen with isShow set.
     */
    private fun openSubscriptionScreen() {
        analyticsManager.trackEvent("subscription_offer_full_screen_show_subscriptions")
        router.setScreens(
            NavigateToVendingNumber(),
            SubscriptionScreen(
                isShow = true,
            )
        )
    }

    override fun attachView(view: BannerView) {
        super.attachView(view)
        viewStateFlow
            .filterNotNull()
            .onEach { viewState.sendEvent(it)}
            .launchIn(detachScope)
    }

    /**
     * Only OPEN_SUBSCRIPTION sends a close event; CLOSE and MULTIBANKS_NEXT record nothing.
     */
    fun trackCloseOffer(strategy: BannerPresentationModel.AcceptButtonStrategy) {
        when (strategy) {
            BannerPresentationModel.AcceptButtonStrategy.OPEN_SUBSCRIPTION -> analyticsManager.trackEvent(
                "subscription_offer_full_screen_close"
            )
            BannerPresentationModel.AcceptButtonStrategy.CLOSE -> {
            }
            BannerPresentationModel.AcceptButtonStrategy.MULTIBANKS_NEXT -> {
            }
        }
    }

    /**
     * Subscription taps are tracked through analyticsManager inside openSubscriptionScreen,
     * MULTIBANKS_NEXT uses sendAnalUseCase, and CLOSE only resets the router without sending any
     * event.
     */
    fun onAcceptButtonClicked(strategy: BannerPresentationModel.AcceptButtonStrategy) {
        when (strategy) {
            BannerPresentationModel.AcceptButtonStrategy.OPEN_SUBSCRIPTION -> {
                openSubscriptionScreen()
            }
            BannerPresentationModel.AcceptButtonStrategy.CLOSE -> router.reset()
            BannerPresentationModel.AcceptButtonStrategy.MULTIBANKS_NEXT -> {
                sendAnalUseCase.sendEvent("two_chargers_description_screen_tap")
                router.replaceScreen(MachineTypesScreen(true))
            }
        }
    }

    /**
     * CLOSE banners report nothing when shown, while the other two strategies each use their own
     * analytics channel.
     */
    fun trackOfferShown(strategy: BannerPresentationModel.AcceptButtonStrategy) {
        when (strategy) {
            BannerPresentationModel.AcceptButtonStrategy.OPEN_SUBSCRIPTION -> analyticsManager.trackEvent(
                "subscription_offer_full_screen"
            )
            BannerPresentationModel.AcceptButtonStrategy.CLOSE -> {
            }

            BannerPresentationModel.AcceptButtonStrategy.MULTIBANKS_NEXT -> {sendAnalUseCase.sendEvent("two_chargers_description_screen_show")}
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Set for the presenter's first view; the filterNotNull collector started in attachView
        // passes it on to the view.
        viewStateFlow.value = BannerEvent.BannerEventEmpty.instance
    }

}
