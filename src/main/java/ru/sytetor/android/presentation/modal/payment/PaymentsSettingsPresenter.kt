/*
 * Shows the user's active payment method and lets them change it. On every view attach, user cards
 * are loaded, the first active card is picked by ActiveCardSelector, and mapAttributes turns it
 * into CardData for the view. If there is no active card, the view shows an empty payment state
 * instead. On the first attach, the presenter also subscribes to card changes, and each change
 * syncs the profile before reloading the cards. startPaymentChange opens the payment-ways screen
 * in Add or Edit mode.
 */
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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import unnamed.ApiErrorHandler
import unnamed.ProfileManager
import unnamed.RemoteConfigManager
import unnamed.EventTracker
import unnamed.PaymentManager
import unnamed.ResourceProvider
import unnamed.StateInt

@InjectViewState
class PaymentsSettingsPresenter(
    private val errorHandler: ApiErrorHandler,
    private val paymentService: PaymentService,
    private val paymentManager: PaymentManager,
    private val remoteManager: RemoteConfigManager,
    private val analyticsManager: EventTracker,
    private val profileManager: ProfileManager,
    private val resourceManager: ResourceProvider
) : BasePresenter<PaymentsSettingsView>() {

    /**
     * Disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()

    private fun refreshProfile() {
        // loadAttributes runs only after the sync completes, and it hides the loading indicator in
        // its doFinally. If the sync fails, this chain hides the indicator itself and the cards
        // are not reloaded.
        safeSubscribeCompletable(profileManager
            .syncProfile()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { viewState.showLoading(true) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { viewState.showLoading(false) }, Timber::e) { loadAttributes() }
    }

    private fun loadAttributes() {
        // An empty card list, or one with no active card, yields an empty StateInt, which leads to
        // showNoPaymentWay. Errors go to errorHandler with a null second argument.
        safeSubscribeSingle(paymentManager
            .getUserCards()
            .map(ActiveCardSelector)
            .map(::mapAttributes)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }, { errorHandler.handleError(it, null) }) { state ->
                state.value?.let { cardData -> viewState.showCardData(cardData) }
                    ?: viewState.showNoPaymentWay()
            }
    }

    private fun mapAttributes(attrsOptional: StateInt<Attributes>): StateInt<CardData> {
        val attrs = attrsOptional.value
        return StateInt(
            attrs?.let {
                // Only "google_pay" sets the flag. "web_card" and any unknown addedBy value both
                // fall back to the generic card label. A cardLastFour of "1234" becomes "****
                // 1234", while a null or empty value gives null.
                val isGooglePay = it.addedBy == "google_pay"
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
        analyticsManager.trackEvent("change_payment_start")
        // The mode comes from paymentService.isCardAdded, not from the card data loaded here.
        val mode = when {
            paymentService.isCardAdded -> PaymentWaysMode.Edit
            else -> PaymentWaysMode.Add
        }
        viewState.openPaymentWays(mode)
    }

    override fun attachView(view: PaymentsSettingsView?) {
        super.attachView(view)
        // Reloads on every attach, so a re-attached view gets fresh card data. The promo is shown
        // only when the remote flag is on.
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
        errorHandler.attachView(viewState)
        // Starts once, on the first attach, and runs in presenterScope. Each emission from
        // cardChanges triggers a profile sync and then a card reload.
        presenterScope.launch {
            paymentService
                .cardChanges
                .collect { refreshProfile() }
        }
    }
}
