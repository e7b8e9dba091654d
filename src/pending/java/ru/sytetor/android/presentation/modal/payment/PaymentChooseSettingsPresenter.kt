package ru.sytetor.android.presentation.modal.payment

import moxy.InjectViewState
import ru.sytetor.android.payments.AddCardOldPost3dsResult
import ru.sytetor.android.payments.ChargePaymentResult
import ru.sytetor.android.payments.PaymentService
import ru.sytetor.android.presentation.base.BasePresenter
import ru.sytetor.android.presentation.payment.card.PaymentZone
import unnamed.AnalyticsTracker
import unnamed.ErrorHandler
import unnamed.ErrorType
import unnamed.PaymentType
import unnamed.PowerBankManager
import unnamed.ProfileScreen
import unnamed.RxSingleBuilder
import unnamed.ScreenNavigator
import unnamed.SchedulerProvider
import unnamed.UpdateCardScreen
import unnamed.CardScreenType
import unnamed.PaymentFailedException

/**
 * Runs card setup calls through PaymentService. Failures go to errorHandler together with the
 * current power bank id.
 */
@InjectViewState
class PaymentChooseSettingsPresenter(
    private val router: ScreenNavigator,
    private val analyticsManager: AnalyticsTracker,
    private val errorHandler: ErrorHandler,
    private val paymentService: PaymentService,
    private val powerBankManager: PowerBankManager,
) : BasePresenter<PaymentTransactionView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Attaching viewState lets errorHandler report errors on this view.
        errorHandler.attachView(viewState)
        viewState.onPaymentCompleted()
    }

    fun navigateToProfile(paymentType: PaymentType) {
        router.navigateTo(ProfileScreen("profile"))
        viewState.onPaymentCancelled()
    }

    fun openUpdateCard() {
        router.navigateTo(
            UpdateCardScreen(
                CardScreenType.UPDATE_CARD.getKey(),
            ),
        )
    }

    fun chargeMobilePay(token: String) {
        // Loading is shown on subscribe and hidden in doFinally, so it clears after success, error
        // or disposal.
        RxSingleBuilder.create {
            paymentService.addCardMobilePay(token, PaymentZone.RUS_SBER)
        }
            .y(SchedulerProvider.mainThread())
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }
            .safeSubscribe(
                onError = { error ->
                    errorHandler.handleError(error, powerBankManager.getCurrentId().toString())
                },
                onSuccess = { result ->
                    when (result) {
                        is ChargePaymentResult.Success -> {
                            viewState.onPaymentCancelled()
                        }
                        is ChargePaymentResult.Show3ds -> {
                            // The view receives result.value for the 3-D Secure step.
                            viewState.showTransaction(result.value)
                        }
                        is ChargePaymentResult.Fail -> throw PaymentFailedException()
                    }
                },
            )
    }

    fun confirmPost3ds(paReq: String?, md: String?) {
        // paReq and md may be null and are passed on unchanged.
        RxSingleBuilder.create {
            paymentService.post3dsOld(paReq, md, null)
        }.y(SchedulerProvider.mainThread())
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }
            .safeSubscribe(
                onError = { error ->
                    errorHandler.handleError(error, powerBankManager.getCurrentId().toString())
                    navigateToProfile(PaymentType.CARD)
                },
                onSuccess = { result ->
                    when (result) {
                        is AddCardOldPost3dsResult.Success -> {
                            // This event is sent only when the 3-D Secure confirmation succeeds.
                            analyticsManager.trackEvent(
                                key = "change_payment_finish",
                            )
                            viewState.onPaymentCancelled()
                        }
                        is AddCardOldPost3dsResult.Fail -> navigateToProfile(PaymentType.CARD)
                    }
                },
            )
    }

    fun trackError(error: String, errorCode: Int, errorType: String?) {
        // Forwards view-reported errors to analytics; errorType may be null.
        analyticsManager.trackError(
            description = error,
            statusCode = errorCode,
            errorType = errorType,
        )
    }

    fun trackUnexpectedResponse(name: String) {
        analyticsManager.trackErrorEvent(name, ErrorType.UNEXPECTED_RESPONSE)
    }
}
