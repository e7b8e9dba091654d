package unnamed

import moxy.viewstate.strategy.SkipStrategy
import ru.sytetor.android.presentation.bonus.banner.GiftBannerView

/** GiftBannerPresenter's view state: an error reaches only the views attached when it is sent (Skip). */
class GiftBannerViewState : CommandViewState<GiftBannerView>(), GiftBannerView {
    override fun showErrorApi(message: String?, code: Int?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code) }
}
