/*
 * Drives the screen shown after a rent finishes. On first attach it requests an order update,
 * starts location updates and logs the screen, then lets the banner use case choose between the
 * additional chargers prompt and loading the finish banner. Rx results are moved to the main
 * thread before they reach viewState, and errors go to ErrorLogger. The other public methods are
 * view callbacks that log an analytics event and, for some of them, change the navigation stack.
 * Each detach stores a finished-rent flag in SharedPreferences.
 */
package ru.sytetor.android.presentation.orderfinish

import android.content.SharedPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.sytetor.android.presentation.base.BaseSupportPresenter
import unnamed.Banner
import unnamed.BannerController
import unnamed.BonusScreen
import unnamed.EventTracker
import unnamed.FragmentDestination
import unnamed.AppLogger
import unnamed.MachineTypesScreen
import unnamed.MessengerBotLauncher
import unnamed.LocationsManager
import unnamed.NavigateToVendingNumber
import unnamed.RentReviewScreen
import unnamed.OrderSocketClient
import unnamed.ProfileManager
import unnamed.RemoteConfigManager
import unnamed.ReviewManager
import unnamed.ScreenNavigator
import io.reactivex.schedulers.Schedulers
import unnamed.SuccessFinishView
import unnamed.YandexBannerUseCase

@InjectViewState
class SuccessFinishPresenter(
    private val router: ScreenNavigator,
    private val analyticsManager: EventTracker,
    private val locationsManager: LocationsManager,
    private val sharedPreferences: SharedPreferences,
    private val reviewManager: ReviewManager,
    private val remoteManager: RemoteConfigManager,
    private val finishBannerOrderManager: BannerController,
    private val profileManager: ProfileManager,
    private val socketManager: OrderSocketClient,
    private val yandexBannerUseCase: YandexBannerUseCase,
    private val botManager: MessengerBotLauncher
): BaseSupportPresenter<SuccessFinishView>() {

    private fun subscribeFinishBanner() {
        // Analytics for a REVIEW banner runs in doOnSuccess, before observeOn, so it fires on the
        // thread the Single emits on and ahead of the view command.
        safeSubscribeSingle(finishBannerOrderManager.loadBanner()
            .doOnSuccess {
                if (it == Banner.REVIEW) {
                    analyticsManager.trackEvent("rating_view_rent_finished")
                }
            }
            .observeOn(AndroidSchedulers.mainThread()), ErrorLogger) {
                AppLogger.info("SuccessFinishPresenter - received banner to show: $it")
                showBannerView(it)
            }
        // Loading is requested only on this path, so when the use case returns true the view never
        // gets this loading state.
        viewState.showFinishBannerLoading()
    }

    private fun markRentFinished() {
        // apply() writes asynchronously; repeated calls just rewrite the same true value.
        sharedPreferences.edit()
            .putBoolean("rent.finish", true)
            .apply()
    }

    private fun showBannerView(banner: Banner) {
        // Only REVIEW and BONUS map to a view command; any other Banner value leaves the view
        // unchanged.
        when (banner) {
            Banner.REVIEW -> viewState.showRatingDialog()
            Banner.BONUS -> viewState.showBonusThanks()
            else -> {}
        }
    }

    fun loadAdditionalChargers() {
        // An empty Maybe (no local profile) reaches the empty {} handler, so visibility stays as
        // it was.
        safeSubscribeMaybe(profileManager.getLocalProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()), {}, ErrorLogger) {
                // For example 2 chargers gives true and shows the block, while 0 gives false and
                // hides it.
                val hasAdditionalChargers = it.attributes.additionalChargersAvailable > 0
                viewState.setAdditionalChargersVisible(hasAdditionalChargers)
            }
    }

    override fun detachView(view: SuccessFinishView) {
        super.detachView(view)
        // Runs after super on every detach, not only when the screen is closed for good.
        markRentFinished()
    }

    fun onRatingChosen(state: String) {
        // Only "no" navigates, making the review screen the root; a string other than "no" or
        // "yes" logs no event.
        if (state == "no") {
            router.setRootScreen(RentReviewScreen(false))
            analyticsManager.trackEvent("negative_rating_chosen")
        } else if (state == "yes") {
            analyticsManager.trackEvent("positive_rating_chosen")
        }
        // Set for every state, including unknown strings.
        reviewManager.isRatingHandled = true
    }

    fun onGoAppRedirectTap() {
        // Only logs the tap with whether the app is installed; no navigation happens here.
        analyticsManager.trackEventWithPairs(
            "order_finish_go_app_redirect_button_tap",
            "go_is_installed" to botManager.isYandexTaxiInstalled()
        )
    }

    fun onReturnToMapClick() {
        analyticsManager.trackEvent("thanks_return_to_map")
        router.replaceTopWithRoot(NavigateToVendingNumber())
    }

    fun onBonusThanksShown() {
        analyticsManager.trackEvent("bonus_thanks")
        router.setRootScreen(BonusScreen())
    }

    /**
     * If the use case returns true, the finish banner is never loaded. The launch lives until
     * the presenter is destroyed, so a detach does not cut the decision short.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        socketManager.requestOrderUpdate()
        locationsManager.startLocationUpdates()
        analyticsManager.trackEventWithPairs(
            "order_finish_screen_show",
            "go_is_installed" to botManager.isYandexTaxiInstalled()
        )
        // execute is awaited inside mainScope, and its Boolean picks one of the two paths.
        mainScope.launch {
            if (yandexBannerUseCase.execute()) {
                viewState.showAdditionalChargersPrompt()
            } else {
                subscribeFinishBanner()
            }
        }
    }

    fun onTakeMoreClick() {
        analyticsManager.trackEvent("thanks_take_more")
        val mode = remoteManager.getTakeMoreMode()
        // An unknown mode still logs the tap but leaves navigation unchanged; both known modes
        // pass NavigateToVendingNumber first, then the screen for that mode.
        if (mode == "manual") {
            router.setScreens(NavigateToVendingNumber(), FragmentDestination(
                showBurger = false,
                isTransparent = true
            ))
        } else if (mode == "scanQR") {
            router.setScreens(NavigateToVendingNumber(), MachineTypesScreen(showHeader = true))
        }
    }

}
