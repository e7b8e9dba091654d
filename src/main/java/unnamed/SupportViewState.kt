/*
 * Both showErrorApi overloads are recorded under the one name showErrorApi. Because every command
 * is Skip, the support history is not kept for a view attached later and has to be sent again.
 */
package unnamed

import moxy.viewstate.strategy.SkipStrategy
import ru.sytetor.android.presentation.support.SupportView

/** Moxy view state for SupportView (the support sheet): every call is Skip. */
class SupportViewState : CommandViewState<SupportView>(), SupportView {
    override fun showSupportHistory(supportItems: List<SupportItemPresentationModel>) =
        command("showSupportHistory", SkipStrategy::class.java) { it.showSupportHistory(supportItems) }

    override fun showErrorApi(message: String?, code: Int?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code) }

    override fun showErrorApi(message: String?, code: Int?, resultCode: String?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code, resultCode) }

    override fun handleRegistrationForbiddenError(message: String?) =
        command("handleRegistrationForbiddenError", SkipStrategy::class.java) { it.handleRegistrationForbiddenError(message) }
}
