/*
 * Turns each PhoneRegistrationView call into a named command for CommandViewState, tagged with a
 * Moxy strategy. Calls that carry screen state use AddToEndSingle, so a view attached later gets
 * only the latest one per name; one-off events use Skip and reach only views already attached.
 */
package unnamed

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/** Moxy view state of PhoneRegistrationView, with the strategies its methods declare. */
class PhoneRegistrationViewState : CommandViewState<PhoneRegistrationView>(), PhoneRegistrationView {
    /**
     * Strategy classes shared by the overrides; for the six methods declared in
     * PhoneRegistrationView each matches that method's annotation.
     */
    private val single = AddToEndSingleStrategy::class.java
    private val skip = SkipStrategy::class.java

    override fun setContainerVisible(isVisible: Boolean) = command("setContainerVisible", single) { it.setContainerVisible(isVisible) }

    override fun showPhoneCode(phoneCodeData: PhoneCodeData) = command("showPhoneCode", single) { it.showPhoneCode(phoneCodeData) }

    override fun showErrorMessage(errorId: Int, errCode: Int?) = command("showErrorMessage", skip) { it.showErrorMessage(errorId, errCode) }

    override fun setupCaptchaWebView() = command("setupCaptchaWebView", skip) { it.setupCaptchaWebView() }

    override fun showCountryPicker() = command("showCountryPicker", skip) { it.showCountryPicker() }

    override fun setLoading(isActive: Boolean) = command("setLoading", single) { it.setLoading(isActive) }

    /**
     * This and the overrides below are inherited through SupportView rather than declared in
     * PhoneRegistrationView; each is sent with Skip.
     */
    override fun showSupport() = command("showSupport", skip) { it.showSupport() }

    override fun showErrorApi(message: String?, code: Int?) = command("showErrorApi", skip) { it.showErrorApi(message, code) }

    /**
     * Uses the same command name as the two-argument overload, so the name alone does not tell
     * them apart.
     */
    override fun showErrorApi(message: String?, code: Int?, resultCode: String?) =
        command("showErrorApi", skip) { it.showErrorApi(message, code, resultCode) }

    override fun handleRegistrationForbiddenError(message: String?) =
        command("handleRegistrationForbiddenError", skip) { it.handleRegistrationForbiddenError(message) }
}
