package unnamed

/** One-time effects of the add-card web page (AddCardWebViewFragment). */
interface AddCardWebViewEffect : UiEffect {
    /** The card was added. */
    object CardUpdated : AddCardWebViewEffect

    data class ShowError(val message: String) : AddCardWebViewEffect

    object Finish : AddCardWebViewEffect

    /** A link that another app (Sber ID) opens. */
    data class OpenUrl(val url: String) : AddCardWebViewEffect

    /** A link that the bank's app or the browser opens. */
    data class OpenBrowser(val url: String) : AddCardWebViewEffect

    data class LoadUrl(val url: String) : AddCardWebViewEffect
}
