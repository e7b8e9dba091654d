package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/** The legacy password recovery's phone screen (RecoveryPhoneFragment): API errors come as its own error dialog. */
interface PhoneRecoveryView : MvpView, ApiErrorView {
    @AddToEndSingle
    fun setLoading(loading: Boolean)

    @OneExecution
    fun showError(message: String?, rateLimit: Int?)

    @AddToEndSingle
    fun setCountryPrefix(prefix: String?)

    override fun showErrorApi(message: String?, code: Int?) = showError(message, code)
}

/** PhoneRecoveryPresenter's view state: the last loading state and prefix stay, an error is shown once. */
class PhoneRecoveryViewState : CommandViewState<PhoneRecoveryView>(), PhoneRecoveryView {
    override fun setLoading(loading: Boolean) =
        command("setLoading", AddToEndSingleStrategy::class.java) { it.setLoading(loading) }

    override fun showError(message: String?, rateLimit: Int?) =
        command("showError", OneExecutionStateStrategy::class.java) { it.showError(message, rateLimit) }

    override fun setCountryPrefix(prefix: String?) =
        command("setCountryPrefix", AddToEndSingleStrategy::class.java) { it.setCountryPrefix(prefix) }
}
