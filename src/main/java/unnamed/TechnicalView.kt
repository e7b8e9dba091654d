package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/** The maintenance screen (TechnicalSupportFragment): the support bots' links, and errors. */
interface TechnicalView : MvpView {
    @AddToEndSingle
    fun setSupportBotUrls(telegramSupportBotUrl: String, whatsAppSupportBotUrl: String)

    @Skip
    fun showError(errorMessage: String, errorCode: Int?)
}
