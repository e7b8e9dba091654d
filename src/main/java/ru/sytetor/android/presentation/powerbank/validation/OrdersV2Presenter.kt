/*
 * Starts a V2 order for the station number held by PowerBankManager and reports it to the
 * PowerBankCheckingView. Loading is shown while the order flow runs, and a Success result
 * remembers the number and replaces the stack with the payment result screen. Any thrown error
 * reaches showErrorApi. All work runs in one scope that release cancels, so release belongs at the
 * end of the view's life.
 */
package ru.sytetor.android.presentation.powerbank.validation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.sytetor.android.payments.CreateOrderResult
import ru.sytetor.android.payments.PaymentService
import ru.sytetor.android.presentation.payment.card.PaymentZone
import unnamed.PaymentResultScreen
import unnamed.PowerBankManager
import unnamed.ScreenNavigator

/**
 * The legacy check's orders in the zones of the V2 payment API (api/v2/orders, its result on the
 * payments socket), through the app's PaymentService; without a card the check's card sheet adds one
 * first, and its success starts the rent again.
 */
class OrdersV2Presenter(
    private val paymentService: PaymentService,
    private val powerBankManager: PowerBankManager,
    private val router: ScreenNavigator,
) {
    /**
     * Main keeps the view and router calls on the main thread, and SupervisorJob stops one failed
     * order coroutine from cancelling the scope for the next.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var planId: Int = 0
    private var paymentMethod: PaymentZone? = null
    private var withCreateCard = false

    fun setupPayment(view: PowerBankCheckingView, planId: Int, paymentMethod: PaymentZone, withCreateCard: Boolean) {
        this.planId = planId
        this.paymentMethod = paymentMethod
        this.withCreateCard = withCreateCard
    }

    fun startOrder(view: PowerBankCheckingView, planId: Int, paymentMethod: PaymentZone) {
        // Without a station number nothing starts, not even the loading indicator.
        val vendingNumber = powerBankManager.getVendingNumber()?.toString() ?: return
        scope.launch {
            view.showLoading(true)
            // Results other than Success pass through without effect, and onCompletion hides
            // loading after success, error or cancellation alike.
            paymentService.createOrderV2(paymentMethod, vendingNumber, planId, "http://redirect.example")
                .onEach { result ->
                    if (result is CreateOrderResult.Success) {
                        view.rememberVendingNumber()
                        router.replaceTopWithRoot(PaymentResultScreen(false))
                    }
                }
                .catch { error -> view.showErrorApi(error.message, null) }
                .onCompletion { view.showLoading(false) }
                .collect()
        }
    }

    fun addCard(view: PowerBankCheckingView, zone: String) {
        // Turns loading off before the card sheet opens; no order is created here.
        view.showLoading(false)
        view.showBankCardSheet()
    }

    fun release() {
        scope.cancel()
    }
}
