/*
 * Wraps each of WebViewView's three error calls in a named command handed to CommandViewState's
 * command, with a lambda that repeats the call on a view.
 */
package unnamed

import moxy.viewstate.strategy.SkipStrategy
import ru.sytetor.android.presentation.webview.WebViewView

/** Moxy view state for WebViewView: its error calls, all Skip. */
class WebViewViewState : CommandViewState<WebViewView>(), WebViewView {
    override fun showErrorApi(message: String?, code: Int?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code) }

    /**
     * Uses the same command name as the two-argument overload.
     */
    override fun showErrorApi(message: String?, code: Int?, resultCode: String?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code, resultCode) }

    override fun handleRegistrationForbiddenError(message: String?) =
        command("handleRegistrationForbiddenError", SkipStrategy::class.java) { it.handleRegistrationForbiddenError(message) }
}
