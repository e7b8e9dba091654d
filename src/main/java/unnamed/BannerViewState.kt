package unnamed

import moxy.viewstate.strategy.SkipStrategy
import ru.sytetor.android.presentation.banner.BannerEvent
import ru.sytetor.android.presentation.banner.BannerView

/** BannerPresenter's view state: every command reaches only the views attached when it is sent (Skip). */
class BannerViewState : CommandViewState<BannerView>(), BannerView {
    override fun showErrorApi(message: String?, code: Int?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code) }

    override fun sendEvent(event: BannerEvent) =
        command("sendEvent", SkipStrategy::class.java) { it.sendEvent(event) }
}
