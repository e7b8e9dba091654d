package unnamed

import moxy.viewstate.strategy.SkipStrategy
import ru.sytetor.android.presentation.courier.yandex.DisableProTariffView

/** DisableProTariffPresenter's view state: an error reaches only the views attached when it is sent (Skip). */
class DisableProTariffViewState : CommandViewState<DisableProTariffView>(), DisableProTariffView {
    override fun showErrorApi(message: String?, code: Int?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code) }
}
