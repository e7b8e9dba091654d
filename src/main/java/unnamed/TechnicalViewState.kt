/*
 * The support bot links are kept for a view that attaches later, so it can still show them. Errors
 * reach only a view attached at that moment.
 */
package unnamed

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/** Moxy view state for TechnicalView, with the strategies that TechnicalView declares. */
class TechnicalViewState : CommandViewState<TechnicalView>(), TechnicalView {
    override fun setSupportBotUrls(telegramSupportBotUrl: String, whatsAppSupportBotUrl: String) =
        command("setSupportBotUrls", AddToEndSingleStrategy::class.java) {
            it.setSupportBotUrls(telegramSupportBotUrl, whatsAppSupportBotUrl)
        }

    override fun showError(errorMessage: String, errorCode: Int?) =
        command("showError", SkipStrategy::class.java) { it.showError(errorMessage, errorCode) }
}
