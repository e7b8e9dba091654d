package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/** The legacy phone + password sign-in (PhoneAuthFragment): API errors come as its own error dialog. */
interface PhoneAuthView : MvpView, ApiErrorView {
    @AddToEndSingle
    fun showLoading(isLoading: Boolean)

    @OneExecution
    fun showError(message: String?, code: Int?)

    @AddToEndSingle
    fun setCountryPrefix(countryPrefix: String?)

    override fun showErrorApi(message: String?, code: Int?) = showError(message, code)
}

/** PhoneAuthPresenter's view state: the last loading state and prefix stay, an error is shown once. */
class PhoneAuthViewState : CommandViewState<PhoneAuthView>(), PhoneAuthView {
    override fun showLoading(isLoading: Boolean) =
        command("showLoading", AddToEndSingleStrategy::class.java) { it.showLoading(isLoading) }

    override fun showError(message: String?, code: Int?) =
        command("showError", OneExecutionStateStrategy::class.java) { it.showError(message, code) }

    override fun setCountryPrefix(countryPrefix: String?) =
        command("setCountryPrefix", AddToEndSingleStrategy::class.java) { it.setCountryPrefix(countryPrefix) }
}
