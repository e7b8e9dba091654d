/*
 * Drives the power-bank plans screen: on first attach it renders the current vending machine's
 * plans and loads the local profile, and a rent action picks a payment flow from the API version
 * derived from the vending zone. OLD and V2 first check whether the user's first saved card is
 * active, while V1 orders straight away. Each flow toggles button or card progress on the view,
 * navigates to a payment link or success screen, and passes failures to errorHandler with the
 * vending id. startRent and onRentClicked share the stored planIndex.
 */
package ru.sytetor.android.presentation.powerbank.plans

import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.sytetor.android.payments.AddCardAndCreateOrderResult
import ru.sytetor.android.payments.CreateOrderOldResult
import ru.sytetor.android.payments.CreateOrderResult
import ru.sytetor.android.payments.PaymentService
import ru.sytetor.android.payments.PaymentV1Result
import ru.sytetor.android.presentation.base.BasePresenter
import ru.sytetor.android.presentation.payment.card.PaymentZone
import unnamed.CardProgressView
import unnamed.EventTracker
import unnamed.ScreenNavigator
import unnamed.NavigateToMapScreen
import unnamed.PaymentApiVersion
import unnamed.PaymentLinkScreen
import unnamed.PaymentManager
import unnamed.PaymentResultScreen
import unnamed.PlansUiMapper
import unnamed.PowerBankManager
import unnamed.ProfileManager
import unnamed.RemoteConfigManager
import unnamed.ApiErrorHandler

/**
 * With SkipStrategy at class level, Moxy sends view commands only to views attached at that moment
 * and does not replay them when a view reattaches, so loading flags and errors shown earlier are
 * not restored.
 */
@InjectViewState
@StateStrategyType(SkipStrategy::class)
class PlansPresenter(
    private val router: ScreenNavigator,
    private val analyticsManager: EventTracker,
    private val powerBankManager: PowerBankManager,
    private val errorHandler: ApiErrorHandler,
    private val paymentManager: PaymentManager,
    private val remoteManager: RemoteConfigManager,
    private val profileManager: ProfileManager,
    private val plansUiMapper: PlansUiMapper,
    private val paymentService: PaymentService
) : BasePresenter<PlansInfoDetailsView>() {
   
    /**
     * Set from the local profile in onFirstViewAttach and stays empty until that Maybe emits.
     */
    private var phone: String = ""
    /**
     * Plan index stored by startRent when no active card is found; onRentClicked rents with it,
     * and it stays 0 if startRent never took that branch.
     */
    private var planIndex: Int = 0

    /**
     * Called only from the OLD-version, no-active-card branch of startRent, and it shows the
     * no-plans state on the view.
     */
    private fun showLoading() {
        viewState.showNoPlans()
    }
    
    /**
     * Runs the V2 add-card-then-order flow in mainScope; the flow can emit several results, e.g.
     * CardAdded (card progress on) followed by Success, so each result is handled as it arrives.
     */
    private fun addCardAndCreateOrderV2(card: PaymentZone, vendingId: String, machineType: String, index: Int?) {
        mainScope.launch {
            paymentService.addCardAndCreateOrderV2(card, vendingId, machineType, index)
                .onStart {
                    viewState.setButtonLoading(true)
                }
                .map { result ->
                    when (result) {
                        is AddCardAndCreateOrderResult.PaymentLinkReceived -> {
                            // A payment link replaces the stack root with the link screen, which
                            // also receives the card zone.
                            router.setRootScreen(
                                PaymentLinkScreen(result.url, card)
                            )
                            viewState.setButtonLoading(false)
                        }
                        is AddCardAndCreateOrderResult.Success -> {
                            (viewState as? CardProgressView)?.setCardProgress(false)
                            viewState.setButtonLoading(false)
                            // Both indicators are cleared before the router leaves for the success
                            // result screen.
                            router.replaceTopWithRoot(PaymentResultScreen(true))
                        }
                        is AddCardAndCreateOrderResult.CardAdded -> {
                            (viewState as? CardProgressView)?.setCardProgress(true)
                        }
                        is AddCardAndCreateOrderResult.AddingCardCancelled -> {
                            viewState.setButtonLoading(false)
                        }
                        is AddCardAndCreateOrderResult.Fail -> {
                            viewState.setButtonLoading(false)
                            viewState.showError(result.message, result.code)
                        }
                    }
                }
                .catch { error: Throwable ->
                    errorHandler.handleError(error, vendingId)
                }
                .onCompletion {
                    // onCompletion comes after catch, so it runs on normal end, after a caught
                    // error and on cancellation, clearing both indicators whatever branch ran
                    // before.
                    viewState.setButtonLoading(false)
                    (viewState as? CardProgressView)?.setCardProgress(false)
                }
                .collect()
        }
    }
    
    /**
     * Older API: a single suspending call instead of a flow; the finally block resets the button
     * after success, a non-success result or an exception, so a non-success result resets it
     * twice.
     */
    private fun createOrderOld(vendingId: String, planIndex: Int) {
        mainScope.launch {
            viewState.setButtonLoading(true)
            try {
                val result = paymentService.createOrderOld(vendingId, planIndex)
                if (result is CreateOrderOldResult.Success) {
                    router.replaceTopWithRoot(PaymentResultScreen(true))
                } else {
                    viewState.setButtonLoading(false)
                }
            } catch (error: Exception) {
                // Exceptions go to errorHandler together with the vending id, and no navigation
                // happens.
                errorHandler.handleError(error, vendingId)
            } finally {
                viewState.setButtonLoading(false)
            }
        }
    }
    
    /**
     * V1 flow: results are handled in onEach; a Fail result and a thrown error both call
     * router.reset() before being reported, while a link or a success navigates away.
     */
    private fun createOrderV1(card: PaymentZone, version: PaymentApiVersion, vendingId: String, index: Int?) {
        mainScope.launch {
            paymentService.createOrderV1(card, version, vendingId, index)
                .onStart {
                    viewState.setButtonLoading(true)
                }
                .onEach { result ->
                    when (result) {
                        is PaymentV1Result.PaymentLinkReceived -> {
                            viewState.setButtonLoading(false)
                            router.setRootScreen(
                                PaymentLinkScreen(result.url, card)
                            )
                        }
                        is PaymentV1Result.Success -> {
                            router.replaceTopWithRoot(PaymentResultScreen(true))
                        }
                        is PaymentV1Result.Fail -> {
                            router.reset()
                            viewState.showError(result.message, result.code)
                        }
                    }
                }
                .catch { error: Throwable ->
                    router.reset()
                    errorHandler.handleError(error, vendingId)
                }
                .onCompletion {
                    // Placed after catch, so the button is released on every ending, including
                    // errors.
                    viewState.setButtonLoading(false)
                }
                .collect()
        }
    }
    
    /**
     * V2 order for a user who already has an active card; only Success is acted on and every other
     * result is ignored, and this flow uses the card progress indicator but never the button.
     */
    private fun createOrderV2(vendingId: String, machineType: String, index: Int, card: PaymentZone) {
        mainScope.launch {
            paymentService.createOrderV2(card, vendingId, index, machineType)
                .onStart {
                    (viewState as? CardProgressView)?.setCardProgress(true)
                }
                .map { result ->
                    when (result) {
                        is CreateOrderResult.Success -> {
                            (viewState as? CardProgressView)?.setCardProgress(false)
                            router.replaceTopWithRoot(PaymentResultScreen(true))
                        }
                        else -> {}
                    }
                }
                .catch { error: Throwable ->
                    errorHandler.handleError(error, vendingId)
                }
                .onCompletion {
                    (viewState as? CardProgressView)?.setCardProgress(false)
                }
                .collect()
        }
    }

    /**
     * Renders nothing when there is no vending or it has no plans.
     */
    private fun showPlansFromVending() {
        powerBankManager.vending?.plans?.let {
            viewState.renderPlanDetails(plansUiMapper.map(it))
        }
    }

    fun goBack() {
        router.reset()
    }

    fun startRent(planIndex: Int) {
        // These !! operators throw a NullPointerException when there is no current vending id, no
        // vending or no machine type, before any analytics or payment call runs.
        val vendingId = powerBankManager.currentVendingId()!!.toString()
        val machineType = powerBankManager.vending!!.machineType!!
        // A missing zone becomes an empty string before it reaches PaymentZone.valueOf and
        // PaymentApiVersion.fromZone.
        val zone = powerBankManager.vending?.zone ?: ""
        val card = PaymentZone.valueOf(zone)
        
        // Tracked before the version is chosen, so the event is sent even when the version matches
        // no branch.
        analyticsManager.trackEventWithPairs("rent_start_manual", "vending" to vendingId)
        
        val version = PaymentApiVersion.fromZone(zone)

        // Example: V2 with an active first card goes to createOrderV2, V2 without one goes to
        // addCardAndCreateOrderV2, OLD without one only calls showLoading, and V1 skips the card
        // check.
        when (version) {
            PaymentApiVersion.OLD, PaymentApiVersion.V2 -> {
                // The card list becomes one boolean in which an empty list or a missing attribute
                // counts as no active card, and the result is observed on the Android main thread.
                safeSubscribeSingle(
                    paymentManager.getUserCards()
                        // whether the first saved card is active
                        .map { it.data.firstOrNull()?.attributes?.active ?: false }
                        .observeOn(AndroidSchedulers.mainThread()),
                    { error ->
                        errorHandler.handleError(error, "${powerBankManager.currentVendingId()}")
                    }
                ) { hasActive ->
                    if (hasActive) {
                        when(version){
                            PaymentApiVersion.OLD -> createOrderOld(vendingId,planIndex)
                            PaymentApiVersion.V2 -> createOrderV2(vendingId, machineType, planIndex,card)
                            else -> {}
                        }
                    } else {
                        // Storing the index lets a later onRentClicked rent the same plan.
                        this@PlansPresenter.planIndex = planIndex
                        when(version){
                            PaymentApiVersion.OLD ->{showLoading()}
                            PaymentApiVersion.V2 -> addCardAndCreateOrderV2(card, vendingId, machineType,planIndex)
                            else -> {}
                        }
                    }
                }
            }
            PaymentApiVersion.V1 -> {
                createOrderV1(card, version, vendingId, planIndex)
            }
            else -> {}
        }
        
        // Subscribed for every version, independently of the order flows; once delayTenSeconds
        // completes the view is set to loading, and its errors go to an empty handler.
        safeSubscribeCompletable(paymentManager.delayTenSeconds(), { }) {
            viewState.setLoading(true)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The handler receives the view state before the plans are rendered and the profile is
        // loaded.
        errorHandler.attachView(viewState)
        showPlansFromVending()
        // Both the error callback and the second callback do nothing, so phone is set only if the
        // local profile emits.
        safeSubscribeMaybe(profileManager.getLocalProfile(), { }, { }) { userData ->
            phone = "${userData.attributes.phone}"
        }
    }

    fun openMap() {
        router.replaceTopWithRoot(NavigateToMapScreen("nav_map", null))
    }

    fun onRentClicked() {
        // Uses the stored planIndex, which is 0 unless startRent stored one in its no-active-card
        // branch.
        startRent(planIndex)
    }
}
