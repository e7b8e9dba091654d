package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.alias.OneExecution

/** The change-password screen (ChangePasswordFragment): API errors come as its own error dialog. */
interface ChangePasswordView : MvpView, ApiErrorView {
    @OneExecution
    fun showError(message: String?, code: Int?)

    override fun showErrorApi(message: String?, code: Int?) = showError(message, code)
}

/** ChangePasswordPresenter's view state: an error is shown once, on the view attached then or next. */
class ChangePasswordViewState : CommandViewState<ChangePasswordView>(), ChangePasswordView {
    override fun showError(message: String?, code: Int?) =
        command("showError", OneExecutionStateStrategy::class.java) { it.showError(message, code) }
}
