/*
 * Keeps the payment socket connected while the payment view is attached, sends payment analytics
 * tagged with the zone's payment system, and after one minute tells the view it may close.
 * attachView reconnects the socket if needed, detaching disconnects it, and destroying the view
 * also clears the stored request id.
 */
package ru.sytetor.android.presentation.webview_payment

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.sytetor.android.presentation.base.BasePresenter
import ru.sytetor.android.presentation.payment.card.PaymentZone
import unnamed.EventTracker
import unnamed.MessengerBotLauncher
import unnamed.CableSocketClient

class WebviewPaymentPresenter(
    private val analyticsManager: EventTracker,
    private val socketPayments: CableSocketClient,
    private val botManager: MessengerBotLauncher
) : BasePresenter<WebViewPaymentView>() {

    override fun attachView(view: WebViewPaymentView?) {
        super.attachView(view)
        socketPayments.reconnectIfNeeded()
    }

    override fun destroyView(view: WebViewPaymentView) {
        super.destroyView(view)
        socketPayments.disconnect()
        socketPayments.clearRequestId()
    }

    override fun detachView(view: WebViewPaymentView?) {
        super.detachView(view)
        socketPayments.disconnect()
    }

    /**
     * The fragment uses this to decide whether bank sign-in links open outside the web view.
     */
    fun isBotConnected() = botManager.isSberbankInstalled

    fun trackPaymentEvent(event: String, zone: PaymentZone) {
        analyticsManager.trackEventWithPairs(event, "payment_system" to zone.paymentSystem)
    }

    init {
        // Closing the screen is allowed again after one minute
        mainScope.launch {
            delay(60_000)
            viewState.unlockClose()
        }
    }

    companion object
}
