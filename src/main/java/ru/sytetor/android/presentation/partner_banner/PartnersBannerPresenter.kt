/*
 * Drives the partner banner screen. On first attach it takes a banner from the repository, shows
 * it, sends a shown event and, when the banner has a viewedId, marks it viewed in the background.
 * Each attach can also start a delayed task that waits for the remote-config timeout, sends a
 * timeout event and resets navigation. The nullable banner field is the state that every analytics
 * helper reads. The close and timeout paths handle a missing banner, while the copy and open-URL
 * handlers require one.
 */
package ru.sytetor.android.presentation.partner_banner

import moxy.InjectViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.sytetor.android.presentation.base.BasePresenter

import unnamed.SendAnalyticsUseCase
import unnamed.AppLogger
import unnamed.PartnerBanner
import unnamed.PartnerBannerRepository
import unnamed.PowerBankManager
import unnamed.RemoteConfigManager
import unnamed.ScreenNavigator

@InjectViewState
class PartnersBannerPresenter(
    private val partnersBannerInteractor: PartnerBannerRepository,
    private val router: ScreenNavigator,
    private val powerbankManager: PowerBankManager,
    private val sendAnalUseCase: SendAnalyticsUseCase,
    private val remoteManager: RemoteConfigManager
) : BasePresenter<PartnerBannerView>() {

    /**
     * Assigned only in onFirstViewAttach. It stays null when the repository has no banner.
     */
    private var banner: PartnerBanner? = null

    override fun attachView(view: PartnerBannerView?) {
        super.attachView(view)
        val isTimeoutEnabled = remoteManager.isBannerTimeoutEnabled()
        val timeout = remoteManager.getBannerTimeout()
        // Needs both the flag and a positive value, so a disabled flag or a timeout of 0 starts no
        // timer. Because this runs on every attach, each attach launches its own timer in
        // detachScope.
        if (isTimeoutEnabled && timeout > 0) {
            detachScope.launch(Dispatchers.IO) {
                // timeout is given in seconds
                delay(timeout.toLong() * 1000)
                logTimeoutCloseAndExit()
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Возьмём баннер из репозитория
        banner = partnersBannerInteractor.takeBanner() ?: return
        viewState.showContent(banner!!)
        logBannerShown()

        // A null or empty viewedId skips the mark-viewed request.
        if (!banner!!.viewedId.isNullOrEmpty()) {
            requestBannerInfo(banner!!.viewedId!!)
        }
    }

    fun onCloseClicked() {
        logClosed()
        router.reset()
    }

    fun onPromoCopied(promocode: String) {
        // Requires a loaded banner, because banner!! throws when it is null.
        sendAnalUseCase.sendEvent("vending_related_banner_copy", mapOf("partner" to banner!!.partner))
        viewState.showBanner(promocode)
    }

    fun onOpenUrlClicked(redirectUrl: String) {
        val params = mapOf(
            "vending_id" to powerbankManager.currentVendingId(),
            "banner_url" to banner!!.bannerUrl,
            "partner" to banner!!.partner
        )
        sendAnalUseCase.sendEvent("vending_related_banner_open_url", params)
        viewState.showMessage(redirectUrl)
    }

    private fun requestBannerInfo(viewedId: String) {
        // The completion result is ignored, and failures go only to ErrorLogger.
        safeSubscribeCompletable(
            partnersBannerInteractor.markViewed(viewedId),
            ErrorLogger
        ) {}
    }

    private fun logBannerShown() {
        val params = mapOf(
            "vending_id" to powerbankManager.currentVendingId(),
            "banner_url" to banner!!.bannerUrl,
            "partner" to banner!!.partner
        )
        sendAnalUseCase.sendEvent("vending_related_banner_shown", params)
    }

    private fun logClosed() {
        if (banner == null) return
        val params = mapOf(
            "vending_id" to powerbankManager.currentVendingId(),
            "banner_url" to banner!!.bannerUrl,
            "partner" to banner!!.partner
        )
        sendAnalUseCase.sendEvent("vending_related_banner_close", params)
    }

    private fun logTimeoutCloseAndExit() {
        // Without a banner no event is sent, but navigation still resets.
        if (banner == null) return router.reset()
        val params = mapOf(
            "vending_id" to powerbankManager.currentVendingId(),
            "banner_url" to banner!!.bannerUrl,
            "partner" to banner!!.partner
        )
        sendAnalUseCase.sendEvent("vending_related_banner_timeout_close", params)

        router.reset()
    }

    /**
     * Error callback for the mark-viewed request that only logs the throwable.
     */
    private object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(t: Throwable) {
            AppLogger.error(t)
        }
    }
}
