/*
 * Turns each ConfirmationView call into a named command through CommandViewState. The confirmation
 * screen's kept state is replayed to a recreated view, and skipped calls reach only the views
 * attached at that moment.
 */
package unnamed

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.sytetor.android.presentation.registration.confirmation.ConfirmationView

/** Moxy view state of ConfirmationView, with the strategies its methods declare. */
class ConfirmationViewState : CommandViewState<ConfirmationView>(), ConfirmationView {
    /**
     * CommandViewState converts this strategy to a tag strategy, so each method name keeps only
     * its latest call. For example, two showResendTimer calls leave just the second for a new
     * view.
     */
    private val single = AddToEndSingleStrategy::class.java
    /**
     * Skipped commands go to the attached views and are never stored.
     */
    private val skip = SkipStrategy::class.java

    override fun showCodeSent() = command("showCodeSent", single) { it.showCodeSent() }

    override fun showLoading() = command("showLoading", single) { it.showLoading() }

    /**
     * With Skip, a view recreated after this call does not move on to the next step a second time.
     */
    override fun showNextStep() = command("showNextStep", skip) { it.showNextStep() }

    override fun showPhoneError(message: String?) = command("showPhoneError", single) { it.showPhoneError(message) }

    override fun showResendTimer(wait: Long, authRequestType: AuthRequestType?) =
        command("showResendTimer", single) { it.showResendTimer(wait, authRequestType) }

    override fun showProgressDialog(visible: Boolean) = command("showProgressDialog", single) { it.showProgressDialog(visible) }

    override fun showErrorWithAction(message: String?, code: Int?, cancelable: String?) =
        command("showErrorWithAction", single) { it.showErrorWithAction(message, code, cancelable) }

    /**
     * Both showErrorApi overloads share one command name; with Skip nothing is stored, so the
     * shared name cannot make one call replace the other.
     */
    override fun showErrorApi(message: String?, code: Int?) = command("showErrorApi", skip) { it.showErrorApi(message, code) }

    override fun showErrorApi(message: String?, code: Int?, resultCode: String?) =
        command("showErrorApi", skip) { it.showErrorApi(message, code, resultCode) }

    override fun handleRegistrationForbiddenError(message: String?) =
        command("handleRegistrationForbiddenError", skip) { it.handleRegistrationForbiddenError(message) }
}
