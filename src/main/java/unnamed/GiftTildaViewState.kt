package unnamed

import moxy.viewstate.strategy.SkipStrategy
import ru.sytetor.android.presentation.bonus.webview.GiftTildaView

/** GiftTildaPresenter's view state: an error reaches only the views attached when it is sent (Skip). */
class GiftTildaViewState : CommandViewState<GiftTildaView>(), GiftTildaView {
    override fun showErrorApi(message: String?, code: Int?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code) }
}
