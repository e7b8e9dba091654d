package ru.sytetor.android.presentation.modal.payment

import moxy.InjectViewState
import moxy.presenterScope
import kotlinx.coroutines.launch
import ru.sytetor.android.R
import ru.sytetor.android.network.response.card.Attributes
import ru.sytetor.android.payments.PaymentService
import ru.sytetor.android.payments.payment_ways.PaymentWaysMode
import ru.sytetor.android.presentation.base.BasePresenter
import unnamed.CardData
import unnamed.DisposableStore
import unnamed.ErrorHandler
import unnamed.ProfileManager
import unnamed.RemoteConfigManager
import unnamed.AnalyticsTracker2
import unnamed.PaymentManager
import unnamed.ResourceProvider
import unnamed.StateInt
import unnamed.SchedulerUtils
import unnamed.UiSchedulers

@InjectViewState
class PaymentsSettingsPresenter(
    private val errorHandler: ErrorHandler,
    private val paymentService: PaymentService,
    private val paymentManager: PaymentManager,
    private val remoteManager: RemoteConfigManager,
    private val sendAnalUseCase: AnalyticsTracker2,
    private val profileManager: ProfileManager,
    private val resourceManager: ResourceProvider
) : BasePresenter<PaymentsSettingsView>() {

    private val disposables = DisposableStore()

    /**
     * Loading is never hidden on success here: loadAttributes shows it again and hides it when
     * done, so the indicator stays up through both steps. Only an error hides it at this point.
     */
    private fun refreshProfile() {
        profileManager
            .syncProfile()
            .subscribeOn(SchedulerUtils.io())
            .doOnSubscribe { viewState.showLoading(true) }
            .observeOn(UiSchedulers.mainThread())
            .doOnError { viewState.showLoading(false) }
            .safeSubscribeCompletable { loadAttributes() }
    }

    /**
     * An empty result, such as no active card, shows the no-payment-way state instead of card
     * data.
     */
    private fun loadAttributes() {
        paymentManager
            .getUserCards()
            .map(ActiveCardSelector)
            .map(::mapAttributes)
            .subscribeOn(SchedulerUtils.io())
            .observeOn(UiSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }
            .safeSubscribe { state ->
                state.value?.let { cardData -> viewState.showCardData(cardData) }
                    ?: viewState.showNoPaymentWay()
            }
    }

    /**
     * An empty input gives an empty result. A last four of "1234" becomes "**** 1234"; a null or
     * empty one gives no masked number.
     */
    private fun mapAttributes(attrsOptional: StateInt<Attributes>): StateInt<CardData> {
        val attrs = attrsOptional.value
        return StateInt(
            attrs?.let {
                // Only "google_pay" sets this flag; "apple_pay" and the others get a label but
                // leave it false.
                val isGooglePay = it.addedBy == "google_pay"
                // Any addedBy value not listed gets the same card label as "web_card".
                CardData(
                    isGooglePay,
                    resourceManager.getString(
                        when(it.addedBy) {
                            "google_pay" -> R.string.google_pay_method
                            "apple_pay" -> R.string.apple_pay_method
                            "sberpay" -> R.string.routing_sberpay
                            "sbp" -> R.string.sbp_method
                            "web_card" -> R.string.payment_card_method
                            else -> R.string.payment_card_method
                        }
                    ),
                    if (it.cardLastFour.isNullOrEmpty()) null else "**** ${it.cardLastFour}"
                )
            }
        )
    }

    fun startPaymentChange() {
        sendAnalUseCase.trackEvent("change_payment_start")
        val mode = when {
            paymentService.isCardAdded() -> PaymentWaysMode.Edit
            else -> PaymentWaysMode.Add
        }
        viewState.openPaymentWays(mode)
    }

    override fun attachView(view: PaymentsSettingsView?) {
        super.attachView(view)
        // Runs on every attach, so a reattached view gets fresh card data.
        loadAttributes()
        if (remoteManager.isCardFeatureEnabled()) {
            viewState.showPromo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        errorHandler.attach(viewState)
        // Started once per presenter lifetime, not on every attach. Each card change resyncs the
        // profile before the card data is reloaded.
        presenterScope.launch {
            paymentService
                .cardChanges
                .collect { refreshProfile() }
        }
    }
}
