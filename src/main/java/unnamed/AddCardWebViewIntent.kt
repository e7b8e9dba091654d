package unnamed

/** What the user does on the add-card web page (AddCardWebViewFragment). */
sealed interface AddCardWebViewIntent {
    /** Load, or reload, the bank's form. */
    object Load : AddCardWebViewIntent

    object CloseClick : AddCardWebViewIntent

    /** The VPN warning was shown. */
    object VpnVisible : AddCardWebViewIntent

    data class OpenUrl(val url: String) : AddCardWebViewIntent
}
