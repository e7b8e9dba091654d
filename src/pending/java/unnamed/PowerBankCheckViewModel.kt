package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Single
import io.reactivex.SingleSource
import ru.sytetor.android.network.response.UserData
import ru.sytetor.android.network.response.subscriptions.inapp.SubscriptionsResponseListV2
import ru.sytetor.android.network.response.subscriptions.inapp.SubscriptionsResponseV2
import ru.sytetor.android.payments.CreateOrderResult
import ru.sytetor.android.payments.PaymentV1Result
import ru.sytetor.android.presentation.payment.card.PaymentZone

class PowerBankCheckViewModel{

    companion object {
        @Suppress("UNCHECKED_CAST")
        private class PowerBankCheckViewModelFactory(
            private val factory: ViewModelFactory,
            private val vendingId: String,
            private val isPowerBank: Boolean,
            private val isPartner: Boolean
        ) : ViewModelProvider.Factory {

            /**
             * modelClass is ignored and the cast is unchecked. Ask this factory only for the
             * ViewModel type that populate returns.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return factory.populate(
                    vendingId = vendingId,
                    isPowerBank = isPowerBank,
                    isPartner = isPartner
                ) as T
            }
        }
    }

    private val processUserError: (Throwable) -> Unit = ErrorReporterFunction(paymentErrorTracker)
    private val processViewState: (VendingState) -> Unit = VendingStateConsumer()

    private fun checkDistanceCoroutine(
        vendingPosition: FloatArray,
        onPaymentSelected: () -> Unit
    ) {
        // Only element 0 is read as the distance, so the array must have at least one element. The
        // comparison is strict, so a distance exactly equal to the limit still counts as near.
        val distanceToVending = vendingPosition[0].toDouble()
        // Если пользователь находится далеко
        if (distanceToVending > remoteManager.maxDistanceToVending()) {
            setViewState(state.withoutLoading())
            uiEffect(
                PowerBankCheckEffect.TooFarFromVending(vendingId.toInt(), distanceToVending)
            )
        } else /*Пользователь находится рядом*/ {
            onPaymentSelected.invoke()
        }
    }

    private fun checkActionsCoroutine(onAddCardAction: () -> Unit) {
        onAddCardAction.invoke()
    }

    private fun createOrderV1Collector() {
        setViewState(state.withLoading())
    }


    private fun createOrderV1ResultHandler(
        paymentResult: PaymentV1Result,
        paymentZone: PaymentZone
    ) {
        when (paymentResult) {
            is PaymentV1Result.PaymentLinkReceived -> {
                setViewState(state.withoutLoading())
                paymentLinkHandler(paymentZone).invoke(paymentResult.link)
            }
            is PaymentV1Result.Success -> {
                setViewState(state.withLoading())
                onAddCardAction()
            }
            is PaymentV1Result.Fail -> {
                setViewState(state.withoutLoading())
                onPaymentSelected(paymentResult.message, paymentResult.code)
            }
        }
    }

    /**
     * V1 errors are reported under vendingId, while V2 errors are reported under the order id.
     */
    private fun createOrderV1ErrorHandler(error: Throwable, zone: PaymentZone) {
        setViewState(state.withoutLoading())
        errorHandler.handleOrderError(error, vendingId, zone.analyticsName())
    }

    private fun createOrderV2Collector() {
        setViewState(state.withLoading())
    }

    private fun createOrderV2ResultHandler(paymentResult: CreateOrderResult) {
        // Loading is set before the result is inspected.
        setViewState(state.withLoading())
        when (paymentResult) {
            is CreateOrderResult.Success -> {
                onAddCardAction()
            }
        }
    }

    private fun createOrderV2ErrorHandler(
        throwable: Throwable,
        orderId: String,
        paymentZone: PaymentZone
    ) {
        setViewState(state.withoutLoading())
        errorHandler.handleOrderError(throwable, orderId, paymentZone.analyticsName())
    }

    private object ActivePartnerSubscriptionsFilter : (List<PartnerSubscription>) -> List<PartnerSubscription>, java.io.Serializable {
        override fun invoke(subscriptions: List<PartnerSubscription>): List<PartnerSubscription> {
            // Keeps subscriptions that are both active and have at least one rent left. An empty
            // list gives an empty list.
            return subscriptions.filter { it.isActive() && it.remainingRents() > 0 }
        }
    }
    private class ErrorReporterFunction(private val receiver: Logger2.PaymentErrorTracker) :
        (Throwable) -> Unit,
        java.io.Serializable {

        override fun invoke(p1: Throwable) = receiver.e(p1)
    }

    private inner class VendingStateConsumer : (VendingState) -> Unit, java.io.Serializable {
        override fun invoke(processViewState: VendingState) = applyVendingState(processViewState)

        private fun applyVendingState(processViewState: VendingState) {
            setVending(processViewState)
            handleNearestVending(processViewState)
        }
    }

    private class SubscriptionDataLoader(private val viewModel: PowerBankCheckViewModel) :
        (SubscriptionState) -> SingleSource<out SubscriptionData>, java.io.Serializable{
        override fun invoke(subscriptionSealed: SubscriptionState): SingleSource<out SubscriptionData> {
            val fallback = SubscriptionData(subscriptionSealed, null, null)
            // Only an Inactive subscription state loads offers from the server. Every other state
            // gets the fallback at once, so no subscribe buttons are built for it.
            return if (subscriptionSealed is SubscriptionState.Inactive) {
                viewModel.subscribeManager.loadSubscriptions()
                    .map(SubscriptionsExtractor)
                    .map(FirstSubscriptionSelector)
                    .map(SubscriptionDataMapper(subscriptionSealed))
                    .onErrorReturn { fallback }
            } else Single.just(fallback)
        }

        private object SubscriptionsExtractor : (SubscriptionsResponseListV2) -> ArrayList<SubscriptionsResponseV2>, java.io.Serializable {
            override fun invoke(response: SubscriptionsResponseListV2): ArrayList<SubscriptionsResponseV2> {
                return response.subscriptions
            }
        }

        private object FirstSubscriptionSelector : (ArrayList<SubscriptionsResponseV2>) -> SubscriptionsResponseV2, java.io.Serializable {
            override fun invoke(subscriptions: ArrayList<SubscriptionsResponseV2>): SubscriptionsResponseV2 {
                // Throws on an empty list. The onErrorReturn in invoke turns that, and any load
                // failure, into the fallback with null buttons and discount flag.
                return subscriptions.first()
            }
        }

        private class SubscriptionDataMapper(private val subscriptionSealed: SubscriptionState) :
            (SubscriptionsResponseV2) -> SubscriptionData,
            java.io.Serializable{

            override fun invoke(subscription: SubscriptionsResponseV2): SubscriptionData {
                // All four texts must be present. If any one is null, buttons stays null, and that
                // alone hides the subscribe button in PaymentSummaryCombiner.
                val buttons = if (subscription.takeWithSubscriptionTitle != null &&
                    subscription.takeWithSubscriptionDesc != null &&
                    subscription.takeWithoutSubscriptionTitle != null &&
                    subscription.takeWithoutSubscriptionDesc != null
                ) {
                    SubscriptionButtons(
                        withSubscriptionTitle = subscription.takeWithSubscriptionTitle,
                        withSubscriptionDesc = subscription.takeWithSubscriptionDesc,
                        withoutSubscriptionTitle = subscription.takeWithoutSubscriptionTitle,
                        withoutSubscriptionDesc = subscription.takeWithoutSubscriptionDesc
                    )
                } else null

                return SubscriptionData(
                    sealed = subscriptionSealed,
                    buttons = buttons,
                    isDiscountAvailable = subscription.isDiscountAvailable
                )
            }
        }
    }

    private inner class PaymentSummaryCombiner(private val index: Int) :
        (VendingState, List<PartnerSubscription>, SubscriptionData, UserData) -> PaymentSummaryTriple<PowerBankCheckState, Boolean, Boolean>,
        java.io.Serializable{

        override fun invoke(
            vending: VendingState,
            partnerSubscriptions: List<PartnerSubscription>,
            userSubscriptionData: SubscriptionData,
            profile: UserData
        ): PaymentSummaryTriple<PowerBankCheckState, Boolean, Boolean> {

            val (subscriptionState, buttons, isDiscountAvailable) = userSubscriptionData

            // A missing profile flag counts as false.
            val shouldTakeOrderBySubscription = profile.attributes.shouldTakeOrderBySubscription ?: false

            val realSubscription = buildSubscriptionData(vending, partnerSubscriptions, subscriptionState)

            val (isNearestPowerbankFound, nearestPowerbankInfo) = buildDistanceHintStatic(vending)

            // A null subscription gives false. Otherwise it needs at least one rent left, a
            // non-partner subscription, and the profile flag off. For example, 2 rents with a
            // non-partner subscription and the flag off gives true, and 0 rents gives false.
            val takeWithSubscription = realSubscription?.let {
                (it.remainingRents > 0) && !it.isPartnerSubscriptionFlag && !shouldTakeOrderBySubscription
            } ?: false

            val items = getSubscriptionItems(realSubscription, vending.tariffInfo(), shouldTakeOrderBySubscription)

            val hasContent = vending.hasContent()

            val powerBankCheckState = PowerBankCheckState(
                vendingId = index.toString(),
                addressInfo = vending.address(),
                powerBanksInfo = vending.powerBanksInfo(),
                isNearestPowerBankFound = isNearestPowerbankFound,
                nearestPowerBankInfo = nearestPowerbankInfo,
                subscriptionInfoItems = items,
                paymentButtonText = paymentButtonText,
                takeSubsPanelVisible = false,
                subscribeButtonVisible = isPowerBank && realSubscription == null && checkCardSupported(vending.externalPaymentMethods()) && buttons != null,
                subscribeButtonText = buttons?.withSubscriptionTitle,
                subscribeButtonSubtitle = buttons?.withSubscriptionDesc,
                noSubscribeButtonText = buttons?.withoutSubscriptionTitle,
                noSubscribeButtonSubtitle = buttons?.withoutSubscriptionDesc,
                hasSubscriptionCheckboxText = takeWithSubscription,
                externalPaymentMethods = vending.externalPaymentMethods(),
                isPowerBank = isPowerBank
            )

            // The second value is whether the vending has content, and the third is the discount
            // flag from the loaded subscription data.
            return PaymentSummaryTriple(powerBankCheckState, hasContent, isDiscountAvailable)

        }
    }
}
