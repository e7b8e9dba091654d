/*
 * Records each CodeInputView call as a named command through CommandViewState. A presenter can
 * therefore call the view while none is attached, and a recreated view receives again what it
 * should still show.
 */
package unnamed

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.sytetor.android.presentation.auth.CodeInputView

/** CodeInputPresenter's view state: the last timer, phone, loading and type stay; an error or the verified number is shown once. */
class CodeInputViewState : CommandViewState<CodeInputView>(), CodeInputView {
    /**
     * CommandViewState turns AddToEndSingle into a tag strategy keyed by the command name. A new
     * showTimer then replaces only the previous showTimer and leaves kept commands such as
     * setPhone in place.
     */
    override fun showTimer(timer: Long, typeVerification: VerificationType?) =
        command("showTimer", AddToEndSingleStrategy::class.java) { it.showTimer(timer, typeVerification) }

    override fun showResendAvailable(typeVerification: VerificationType?) =
        command("showResendAvailable", AddToEndSingleStrategy::class.java) { it.showResendAvailable(typeVerification) }

    override fun setPhone(phoneNumber: String?) =
        command("setPhone", AddToEndSingleStrategy::class.java) { it.setPhone(phoneNumber) }

    override fun setLoading(progress: Boolean) =
        command("setLoading", AddToEndSingleStrategy::class.java) { it.setLoading(progress) }

    override fun showVerificationType(typeVerification: VerificationType?) =
        command("showVerificationType", AddToEndSingleStrategy::class.java) { it.showVerificationType(typeVerification) }

    /**
     * One execution: a view attached after verification still gets this once, and the command is
     * then dropped so that a later re-attach does not repeat it.
     */
    override fun onNumberVerified() =
        command("onNumberVerified", OneExecutionStateStrategy::class.java) { it.onNumberVerified() }

    /**
     * release is skipped: only views attached at the call receive it, and it is never stored for a
     * later view.
     */
    override fun release() = command("release", SkipStrategy::class.java) { it.release() }

    /**
     * The error is delivered once, like onNumberVerified, so a recreated view does not show it
     * again.
     */
    override fun showError(message: String?, code: Int?) =
        command("showError", OneExecutionStateStrategy::class.java) { it.showError(message, code) }

    override fun showMessageDialog(message: String?, code: Int?, stopAction: String?) =
        command("showMessageDialog", OneExecutionStateStrategy::class.java) { it.showMessageDialog(message, code, stopAction) }
}
