package unnamed

import android.webkit.JavascriptInterface

/** What the captcha page reports about its challenge. */
interface OnChallengeListener {
    fun onChallengeVisible()

    fun onChallengeHidden()
}

/**
 * The object a captcha web view hands to its page (as "NativeClient"): the page calls these
 * methods, on a background thread, when its challenge shows or hides and when it has a token.
 */
class CaptchaBridge(private val listener: Listener) {

    interface OnTokenSendListener {
        fun onTokenReceived(token: String)
    }

    interface Listener : OnChallengeListener, OnTokenSendListener

    @JavascriptInterface
    fun onChallengeVisible() = listener.onChallengeVisible()

    @JavascriptInterface
    fun onChallengeHidden() = listener.onChallengeHidden()

    @JavascriptInterface
    fun onTokenReceived(token: String) = listener.onTokenReceived(token)
}
