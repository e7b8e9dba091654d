/*
 * Moxy view state for the purchase history screen. Each call goes through command under its method
 * name and a strategy.
 */
package unnamed

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.sytetor.android.presentation.profile.history.PurchaseHistoryView

/** Moxy view state for PurchaseHistoryView, with the strategies that its calls declare. */
class PurchaseHistoryViewState : CommandViewState<PurchaseHistoryView>(), PurchaseHistoryView {
    /**
     * With SkipStrategy the orders map reaches only the views attached at that moment; a recreated
     * view gets no list until the presenter sends it again.
     */
    override fun showOrders(map: Map<String, List<OrderInfo>>) =
        command("showOrders", SkipStrategy::class.java) { it.showOrders(map) }

    override fun showLoader() = command("showLoader", SkipStrategy::class.java) { it.showLoader() }

    /**
     * The empty state, progress and loading calls use AddToEndSingleStrategy, so the latest of
     * each is replayed to a view that attaches later.
     */
    override fun showEmptyStateIfNeeded() =
        command("showEmptyStateIfNeeded", AddToEndSingleStrategy::class.java) { it.showEmptyStateIfNeeded() }

    override fun setProgressVisible(visible: Boolean) =
        command("setProgressVisible", AddToEndSingleStrategy::class.java) { it.setProgressVisible(visible) }

    override fun showError(message: String?, code: Int?) =
        command("showError", SkipStrategy::class.java) { it.showError(message, code) }

    override fun showLoading(isLoading: Boolean) =
        command("showLoading", AddToEndSingleStrategy::class.java) { it.showLoading(isLoading) }

    override fun showErrorApi(message: String?, code: Int?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code) }

    /**
     * Both showErrorApi overloads use the same command name and SkipStrategy, so either one
     * reaches only the views attached at that moment.
     */
    override fun showErrorApi(message: String?, code: Int?, resultCode: String?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code, resultCode) }

    override fun handleRegistrationForbiddenError(message: String?) =
        command("handleRegistrationForbiddenError", SkipStrategy::class.java) { it.handleRegistrationForbiddenError(message) }
}
