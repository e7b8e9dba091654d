package unnamed

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.sytetor.android.presentation.registration.CongratulationView

/** CongratulationPresenter's view state: an error reaches only the views attached when it is sent (Skip); the bonus and the balance are replayed to a recreated view (AddToEndSingle). */
class CongratulationViewState : CommandViewState<CongratulationView>(), CongratulationView {
    override fun showErrorApi(message: String?, code: Int?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code) }

    override fun showBonusInfo(showBonusTitleWithSubtitle: Boolean, bonusScope: Int) =
        command("showBonusInfo", AddToEndSingleStrategy::class.java) { it.showBonusInfo(showBonusTitleWithSubtitle, bonusScope) }

    override fun showUserBalance(balance: Long) =
        command("showUserBalance", AddToEndSingleStrategy::class.java) { it.showUserBalance(balance) }
}
