package unnamed

import moxy.viewstate.strategy.SkipStrategy
import ru.sytetor.android.presentation.registration.CongratulationView

/** CongratulationPresenter's view state: every command reaches only the views attached when it is sent (Skip). */
class CongratulationViewState : CommandViewState<CongratulationView>(), CongratulationView {
    override fun showErrorApi(message: String?, code: Int?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code) }

    override fun showBonusInfo(showBonusTitleWithSubtitle: Boolean, bonusScope: Int) =
        command("showBonusInfo", SkipStrategy::class.java) { it.showBonusInfo(showBonusTitleWithSubtitle, bonusScope) }

    override fun showUserBalance(balance: Long) =
        command("showUserBalance", SkipStrategy::class.java) { it.showUserBalance(balance) }
}
