/*
 * Shows an authentication web page in a Compose EIDView, takes its URL from the launching intent
 * and records each step as an analytics event. newInstance writes the URI as a string extra under
 * SID_WEB_TAG, and onCreate reads it back, finishing at once when it is absent. Most EIDView
 * callbacks record an event and then finish the activity: success reopens the same URL in a Custom
 * Tab, rejection also emits AuthEvents.WebViewReject, and a returned deeplink goes through
 * handleSidWebViewUriResult. The two post-message callbacks only record an error event, and
 * onClose only finishes.
 */
package sid.sdk.ui.screens.view.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

import sid.sdk.auth.utils.events.AuthEvents
import sid.sdk.global.analytics.models.AnalyticModels.NativeWebViewErrorForAuth
import sid.sdk.global.analytics.models.AnalyticModels.NativeWebViewForAuth
import sid.sdk.init.SID

import unnamed.g43
import unnamed.on9

internal class SIDWebAuthActivity : AppCompatActivity() {

    /**
     * Every analytics event in this class is sent through this instance's track call.
     */
    private val authAnalytic by inject<g43>()
    /**
     * Used only on the rejection path, to send AuthEvents.WebViewReject.
     */
    private val authRamStorage by inject<on9>()
    /**
     * Stays empty only when onCreate returns early, and in that case setContent never runs, so
     * nothing reads it empty.
     */
    private var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The key matches the one newInstance writes, so starting this activity with any other
        // intent yields null here.
        val intentData = intent.getStringExtra(SID_WEB_TAG)
        // Without a URL the activity finishes and logs SID_WEB_ERROR, then returns before
        // setContent, so no view is shown and no event is tracked.
        if (intentData == null) {
            finish()
            Log.e(SID_WEB_TAG, SID_WEB_ERROR)
            return
        } else {
            url = intentData
        }

        // This event is tracked from the composable body, so it runs on first composition and
        // again on any recomposition of this content.
        setContent {
            with(authAnalytic) {
                track(
                    NativeWebViewForAuth(
                        clientId = clientId,
                        deviceId = deviceId,
                        sdkVersion = sdkVersion,
                        sessionId = sessionId,
                        webViewType = "nativeScreen",
                        webViewAction = "Show"
                    )
                )
            }

            // Each callback maps one view outcome to an event; the stored url is the only page
            // address passed in.
            EIDView(
                url = url,
                padding = Modifier.fillMaxSize(),
                onSuccess = {
                    // WebView is not allowed here, so the login continues in a Custom Tab
                    with(authAnalytic) {
                        // The "webViewNotAllow" type tells this apart from the initial
                        // "nativeScreen" event; afterwards the url string is reparsed with
                        // Uri.parse, so the Custom Tab gets the address the view was given.
                        track(
                            NativeWebViewForAuth(
                                clientId = clientId,
                                deviceId = deviceId,
                                sdkVersion = sdkVersion,
                                sessionId = sessionId,
                                webViewType = "webViewNotAllow",
                                webViewAction = "Show"
                            )
                        )
                    }

                    SID.Login.loginWithIDToCustomTab(this@SIDWebAuthActivity, Uri.parse(url))
                    finish()
                },
                onUserReject = {
                    with(authRamStorage) {
                        // The event is sent before tracking and finish, so it goes out before the
                        // activity closes.
                        sendEvent(AuthEvents.WebViewReject)
                    }

                    with(authAnalytic) {
                        track(
                            NativeWebViewForAuth(
                                clientId = clientId,
                                deviceId = deviceId,
                                sdkVersion = sdkVersion,
                                sessionId = sessionId,
                                status = "reject",
                                webViewAction = "Show"
                            )
                        )
                    }

                    finish()
                },
                onUseINNWithSuccessHandling = ::handleSidWebViewUriResult,
                onPostMessage = {
                    with(authAnalytic) {
                        // Records an error event with action "Show" but leaves the activity open.
                        track(
                            event = NativeWebViewErrorForAuth(
                                clientId = clientId,
                                deviceId = deviceId,
                                sdkVersion = sdkVersion,
                                sessionId = sessionId,
                                webViewAction = "Show"
                            )
                        )
                    }
                },
                onCallPostMessage = {
                    with(authAnalytic) {
                        // Same error event with action "Click"; this callback does not close the
                        // activity either.
                        track(
                            event = NativeWebViewErrorForAuth(
                                clientId = clientId,
                                deviceId = deviceId,
                                sdkVersion = sdkVersion,
                                sessionId = sessionId,
                                webViewAction = "Click"
                            )
                        )
                    }

                },
                onClose = { finish() }
            )
        }
    }

    /**
     * Passed by reference as onUseINNWithSuccessHandling. SID.Login.isSuccessResultWebView decides
     * the branch: a success URI gives status "success", any other gives status "fail" with type
     * "nativeScreen", and both use action "Close".
     */
    fun handleSidWebViewUriResult(deeplinkUri: Uri) {
        if (SID.Login.isSuccessResultWebView(deeplinkUri)) {
            with(authAnalytic) {
                track(
                    NativeWebViewForAuth(
                        clientId = clientId,
                        deviceId = deviceId,
                        sdkVersion = sdkVersion,
                        sessionId = sessionId,
                        status = "success",
                        webViewAction = "Close"
                    )
                )
            }
        } else {
            with(authAnalytic) {
                track(
                    NativeWebViewForAuth(
                        clientId = clientId,
                        deviceId = deviceId,
                        sdkVersion = sdkVersion,
                        sessionId = sessionId,
                        webViewType = "nativeScreen",
                        status = "fail",
                        webViewAction = "Close"
                    )
                )
            }
        }
        // Runs on both branches, so every deeplink result closes the activity.
        finish()
    }

    companion object {
        /**
         * Logged under SID_WEB_TAG when onCreate finds no URL extra; it names newInstance as the
         * way to open this activity.
         */
        private const val SID_WEB_ERROR =
            "\u0418\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0439\u0442\u0435 SIDWebAuthActivity.newInstance() \u0434\u043b\u044f \u043e\u0442\u043a\u0440\u044b\u0442\u0438\u044f Activity."

        // Also used as the intent extra key for the URL
        private const val SID_WEB_TAG = "SIDWebAuthActivity"

        /**
         * Only builds the Intent and stores uri.toString() as the extra; the caller must start it,
         * and onCreate reads the string back as url.
         */
        fun newInstance(activityContext: Context, uri: Uri): Intent {
            return Intent(activityContext, SIDWebAuthActivity::class.java).apply {
                putExtra(SID_WEB_TAG, uri.toString())
            }
        }
    }
}
