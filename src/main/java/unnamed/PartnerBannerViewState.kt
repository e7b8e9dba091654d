package unnamed

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.sytetor.android.presentation.partner_banner.PartnerBannerView

/** PartnersBannerPresenter's view state: the latest content is replayed to a view attached later (AddToEndSingle); the other commands reach only the views attached when they are sent (Skip). */
class PartnerBannerViewState : CommandViewState<PartnerBannerView>(), PartnerBannerView {
    override fun showBanner(banner: String) = command("showBanner", SkipStrategy::class.java) { it.showBanner(banner) }

    override fun showContent(content: PartnerBanner) = command("showContent", AddToEndSingleStrategy::class.java) { it.showContent(content) }

    override fun showMessage(message: String) = command("showMessage", SkipStrategy::class.java) { it.showMessage(message) }

    override fun showErrorApi(message: String?, code: Int?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code) }
}
