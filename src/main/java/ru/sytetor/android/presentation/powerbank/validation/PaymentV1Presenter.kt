/*
 * Creates a V1 order for the station number held by PowerBankManager and follows its flow of
 * results in a main-thread scope. A payment link makes the link screen the new root, and Success
 * remembers the number and shows the payment result screen. Fail or a thrown error goes to
 * showErrorApi. clear cancels the scope, ending any payment still running.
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
import ru.sytetor.android.payments.PaymentService
import ru.sytetor.android.payments.PaymentV1Result
import ru.sytetor.android.presentation.payment.card.PaymentZone
import unnamed.PaymentApiVersion
import unnamed.PaymentLinkScreen
import unnamed.PaymentResultScreen
import unnamed.PowerBankManager
import unnamed.ScreenNavigator

/**
 * The legacy check's payment in the zones of the V1 payment API (api/v1/orders: the bank's page,
 * its result on the orders socket), through the app's PaymentService.
 */
class PaymentV1Presenter(
    private val paymentService: PaymentService,
    private val powerBankManager: PowerBankManager,
    private val router: ScreenNavigator,
) {
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    fun startPayment(view: PowerBankCheckingView, planId: Int?, paymentMethod: PaymentZone) {
        // Returns without showing loading when no station number is known; planId may be null and
        // is passed on as it is.
        val vendingNumber = powerBankManager.getVendingNumber()?.toString() ?: return
        scope.launch {
            view.showLoading(true)
            // A thrown error has no code, so showErrorApi gets null for it, while Fail passes its
            // own code. Loading is hidden once the flow ends in any way.
            paymentService.createOrderV1(paymentMethod, PaymentApiVersion.V1, vendingNumber, planId)
                .onEach { result ->
                    when (result) {
                        is PaymentV1Result.PaymentLinkReceived -> router.setRootScreen(PaymentLinkScreen(result.url, paymentMethod))
                        is PaymentV1Result.Success -> {
                            // The number is remembered before the navigation replaces the current
                            // screen.
                            view.rememberVendingNumber()
                            router.replaceTopWithRoot(PaymentResultScreen(false))
                        }
                        is PaymentV1Result.Fail -> view.showErrorApi(result.message, result.code)
                    }
                }
                .catch { error -> view.showErrorApi(error.message, null) }
                .onCompletion { view.showLoading(false) }
                .collect()
        }
    }

    fun clear() {
        scope.cancel()
    }
}
