package unnamed

import moxy.viewstate.strategy.SkipStrategy

/** ErrorStatusPresenter's view state: each command reaches only the views attached when it is sent (Skip). */
class ErrorStatusViewState : CommandViewState<ErrorStatusView>(), ErrorStatusView {
    override fun showSupport() = command("showSupport", SkipStrategy::class.java) { it.showSupport() }

    override fun showErrorApi(message: String?, code: Int?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code) }
}
