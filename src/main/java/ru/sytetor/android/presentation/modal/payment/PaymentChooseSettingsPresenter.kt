/*
 * Runs the steps for changing a payment card. chargeMobilePay and confirmPost3ds wrap suspend
 * PaymentService calls in Rx Singles. Each Single is observed on the main thread and shows loading
 * while it runs. Each result becomes a view command or a switch of the navigation root to
 * settings. Errors go to ApiErrorHandler together with the current vending id. This only works
 * once the handler has been attached to the view state in onFirstViewAttach.
 */
package ru.sytetor.android.presentation.modal.payment

import moxy.InjectViewState
import ru.sytetor.android.payments.AddCardOldPost3dsResult
import ru.sytetor.android.payments.ChargePaymentResult
import ru.sytetor.android.payments.PaymentService
import ru.sytetor.android.presentation.base.BasePresenter
import ru.sytetor.android.presentation.payment.card.PaymentZone
import unnamed.ApiErrorHandler
import unnamed.ErrorType
import unnamed.EventTracker
import unnamed.PaymentType
import unnamed.PowerBankManager
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import unnamed.SettingsScreen
import unnamed.ScreenNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.UpdateCardScreen
import unnamed.PaymentStatus
import unnamed.PaymentFailedException

@InjectViewState
class PaymentChooseSettingsPresenter(
    private val router: ScreenNavigator,
    private val analyticsManager: EventTracker,
    private val errorHandler: ApiErrorHandler,
    private val paymentService: PaymentService,
    private val powerBankManager: PowerBankManager,
) : BasePresenter<PaymentTransactionView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Attaching here gives the error handler a view to report to before any payment call can
        // fail.
        errorHandler.attachView(viewState)
        viewState.onPaymentCompleted()
    }

    /**
     * The paymentType argument is not read; every caller gets the same SettingsScreen root plus
     * onPaymentCancelled.
     */
    fun navigateToProfile(paymentType: PaymentType) {
        router.setRootScreen(SettingsScreen())
        viewState.onPaymentCancelled()
    }

    /**
     * Replaces the navigation root, so no earlier screen remains to return to.
     */
    fun openUpdateCard() {
        router.setRootScreen(
            UpdateCardScreen(
                PaymentStatus.UPDATE_CARD.value,
            ),
        )
    }

    fun chargeMobilePay(token: String) {
        // Nothing runs until safeSubscribe subscribes. showLoading(true) fires at subscription,
        // and doFinally clears it after either success or error.
        rxSingle {
            paymentService.addCardMobilePay(token, PaymentZone.RUS_SBER)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }
            .safeSubscribe(
                onError = { error ->
                    errorHandler.handleError(error, powerBankManager.currentVendingId().toString())
                },
                onSuccess = { result ->
                    when (result) {
                        is ChargePaymentResult.Success -> {
                            // A successful charge closes the flow through onPaymentCancelled, the
                            // same command confirmPost3ds uses on success.
                            viewState.onPaymentCancelled()
                        }
                        is ChargePaymentResult.Show3ds -> {
                            // The transaction from the Show3ds result is handed to the view to
                            // display the 3-D Secure step.
                            viewState.showTransaction(result.transaction)
                        }
                        is ChargePaymentResult.Fail -> throw PaymentFailedException()
                    }
                },
            )
    }

    fun confirmPost3ds(md: String?, paRes: String?) {
        // The bank's answer (PaRes) and the transaction (MD) go in the order the API declares.
        rxSingle {
            // A null md or paRes is sent as an empty string, and the third argument is always
            // null.
            paymentService.post3dsOld(paRes.orEmpty(), md.orEmpty(), null)
        }.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }
            .safeSubscribe(
                onError = { error ->
                    errorHandler.handleError(error, powerBankManager.currentVendingId().toString())
                    navigateToProfile(PaymentType.CARD)
                },
                onSuccess = { result ->
                    when (result) {
                        is AddCardOldPost3dsResult.Success -> {
                            // The change_payment_finish event is tracked only on success; on Fail
                            // and on error the flow goes to settings instead.
                            analyticsManager.trackEvent(
                                "change_payment_finish",
                            )
                            viewState.onPaymentCancelled()
                        }
                        is AddCardOldPost3dsResult.Fail -> navigateToProfile(PaymentType.CARD)
                    }
                },
            )
    }

    fun trackError(error: String, errorCode: Int, errorType: String?) {
        // The two middle arguments are always passed as null.
        analyticsManager.trackErrorByCode(error, errorCode, null, null, errorType)
    }

    /**
     * Passes the receiver Single to safeSubscribeSingle along with both callbacks, so the calls
     * above read as chained method calls.
     */
    private fun <T : Any> Single<T>.safeSubscribe(onError: (Throwable) -> Unit, onSuccess: (T) -> Unit) =
        safeSubscribeSingle(this, onError, onSuccess)

    fun trackUnexpectedResponse(name: String) {
        // The error is reported as UNEXPECTED_RESPONSE under the given name.
        EventTracker.trackErrorWithDefaults(analyticsManager, name, ErrorType.UNEXPECTED_RESPONSE, null, null, null, 28, null)
    }
}
