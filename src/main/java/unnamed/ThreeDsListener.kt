package unnamed

/** Receives the outcome of the bank's 3-D Secure page that ThreeDsFragment shows. */
interface ThreeDsListener {
    /** The bank's page finished: its MD (the transaction) and PaRes (the bank's answer). */
    fun onAuthorizationCompleted(md: String?, paRes: String?)

    /** The page could not be shown or was left; html is what it showed, if anything. */
    fun onAuthorizationFailed(html: String?)

    fun onInputChanged(text: String?) {}

    fun onPaymentResult(errTitle: String?, errText: Int?) {}
}
