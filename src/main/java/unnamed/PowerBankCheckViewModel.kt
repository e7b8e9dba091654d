/*
 * Builds the station check screen and runs the rent or return that follows from it. A start or
 * refresh zips four results into one screen state: the station, the filtered partner
 * subscriptions, the user's subscription data and the profile. That state is then passed to a
 * rents loader, whose triple sets the distance-check flag. The main button either finishes an
 * order in return mode, or gates a rent on active rents, an optional distance check, a saved card,
 * and order creation by the zone's payment API version. The load chain fills vending,
 * activeRentsCount and isDistanceCheckRequired, which the click handlers read, and onCleared
 * clears every Rx subscription.
 */
package unnamed

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle
import ru.sytetor.android.R
import ru.sytetor.android.managers.UserLocationManager
import ru.sytetor.android.network.response.UserData
import ru.sytetor.android.network.response.location.id.VendingDtoV3
import ru.sytetor.android.network.response.subscriptions.inapp.SubscriptionsResponseListV2
import ru.sytetor.android.network.response.subscriptions.inapp.SubscriptionsResponseV2
import ru.sytetor.android.payments.CreateOrderOldResult
import ru.sytetor.android.payments.CreateOrderResult
import ru.sytetor.android.payments.PaymentService
import ru.sytetor.android.payments.PaymentV1Result
import ru.sytetor.android.payments.payment_ways.PaymentWaysMode
import ru.sytetor.android.presentation.payment.card.PaymentZone

/**
 * The station check: the station's tariff, the user's subscription, the deposit, then the rent
 * (the distance to the station checked first) or, in return mode, the return at this station.
 */
class PowerBankCheckViewModel(
    private val vendingId: String,
    private val isPowerBank: Boolean,
    private val isAfterManualInput: Boolean,
    private val paymentService: PaymentService,
    private val orderFinishUseCase: OrderFinishUseCase,
    private val sendAnalUseCase: SendAnalyticsUseCase,
    private val errorHandler: ViewModelApiErrorHandler,
    private val vendingRepository: VendingRepository,
    internal val subscribeManager: SubscribeManager,
    private val paymentManager: PaymentManager,
    internal val socketManager: OrderSocketClient,
    private val profileManager: ProfileManager,
    private val remoteManager: RemoteConfigManager,
    private val userLocationManager: UserLocationManager,
    private val analyticsManager: AnalyticsTracker,
    private val resourcesManager: ResourceProvider,
    private val partnersSubscriptionRepository: PartnersSubscriptionRepository,
    private val partnerBannerRepository: PartnerBannerRepository,
    private val vendingMapper: VendingMapper,
    private val vendingScheduleMapper: VendingScheduleMapper,
    private val router: ScreenNavigator,
) : MviViewModel<PowerBankCheckState, PowerBankCheckIntent, PowerBankCheckEffect>(PowerBankCheckState()),
    UiEffectHandler {

    /** The screens' view model factory (PowerBankCheckViewModelCreator) with the screen's arguments. */
    object Factory {
        /**
         * populate builds the view model from the three screen arguments; the adapter below calls
         * it whenever ViewModelProvider asks for an instance.
         */
        interface ViewModelFactory {
            fun populate(vendingId: String, isPowerBank: Boolean, isPartner: Boolean): PowerBankCheckViewModel
        }
    }

    companion object {
        /**
         * The cast in create is unchecked because populate always returns PowerBankCheckViewModel,
         * whatever T is.
         */
        @Suppress("UNCHECKED_CAST")
        private class PowerBankCheckViewModelFactory(
            private val factory: Factory.ViewModelFactory,
            private val vendingId: String,
            private val isPowerBank: Boolean,
            private val isPartner: Boolean
        ) : ViewModelProvider.Factory {

            /**
             * modelClass is never consulted, so every request through this factory yields a
             * freshly populated view model cast to T.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return factory.populate(
                    vendingId = vendingId,
                    isPowerBank = isPowerBank,
                    isPartner = isPartner
                ) as T
            }
        }

        /**
         * The arguments are passed by position: isModeTake becomes the factory's isPowerBank and
         * isAfterManualInput becomes its isPartner.
         */
        fun provideFactory(
            factory: Factory.ViewModelFactory,
            vendingId: String,
            isModeTake: Boolean,
            isAfterManualInput: Boolean,
        ): ViewModelProvider.Factory = PowerBankCheckViewModelFactory(factory, vendingId, isModeTake, isAfterManualInput)

        /** The distance to the station is checked when the station was loaded and the user has no active rent. */
        @JvmStatic
        fun isDistanceCheckRequiredStatic(viewModel: PowerBankCheckViewModel, activeRentsCount: Int, hasContent: Boolean): Boolean {
            // Stores the count on the view model as a side effect, so the load subscriber and
            // onRentClicked read the value the flag was derived from.
            viewModel.activeRentsCount = activeRentsCount
            // For example, a loaded station with 0 rents gives true; with 2 rents it gives false,
            // and attentionVisible becomes true.
            return hasContent && activeRentsCount == 0
        }
    }

    /**
     * Holds every Rx subscription made by load, startRent and finishOrder; onCleared clears them
     * together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set by processViewState on each successful station load; while it is null, rent and deposit
     * clicks do nothing.
     */
    private var vending: VendingState? = null
    /**
     * Written only by load's subscriber from the rents loader's second value; it stays false until
     * that subscriber runs.
     */
    private var isDistanceCheckRequired = false
    /**
     * Drives both the attention banner after a load and the multi-bank warning in onRentClicked.
     */
    private var activeRentsCount = 0

    init {
        // This view model is passed as the UiEffectHandler, whose handleUiEffect clears loading
        // and shows an error message.
        errorHandler.bind(this)
    }

    /**
     * Used as the station single's doOnSuccess, so each load stores the station before the zip
     * combines it.
     */
    private val processViewState: (VendingState) -> Unit = VendingStateConsumer()

    override suspend fun onIntent(intent: PowerBankCheckIntent) {
        when (intent) {
            // Both intents rerun the whole load, including the subscription and rents queries;
            // intents not listed fall to Unit.
            PowerBankCheckIntent.Started, PowerBankCheckIntent.RefreshRequested -> load()
            PowerBankCheckIntent.BackClicked -> router.reset()
            PowerBankCheckIntent.MapOpened -> router.setScreens()
            PowerBankCheckIntent.MenuClicked, PowerBankCheckIntent.HelpClicked -> uiEffect(PowerBankCheckEffect.ShowSupport)
            PowerBankCheckIntent.TermsClicked -> uiEffect(PowerBankCheckEffect.OpenUrl(resourcesManager.getString(R.string.check_terms_url)))
            PowerBankCheckIntent.DepositClicked -> vending?.let {
                // The bubble uses the station's deposit and the current state's price, which is
                // the plan title set by the last load.
                uiEffect(PowerBankCheckEffect.ShowDepositBubble(resourcesManager.getString(R.string.deposit_info, it.depositAmount(), state.price)))
            }
            is PowerBankCheckIntent.PrimaryActionClicked -> onRentClicked(intent.screenWidth, intent.screenHeight)
            is PowerBankCheckIntent.SecondaryActionClicked -> onRentClicked(intent.screenWidth, intent.screenHeight)
            // The user takes the power bank here after all (the recheck sheet)
            is PowerBankCheckIntent.RetryClicked -> startRent(intent.screenWidth, intent.screenHeight)
            // The card sheet closed after the bank refused: the check is usable again
            PowerBankCheckIntent.BankCardFinished -> setViewState(state.withoutLoading())
            else -> Unit
        }
    }

    override fun handleUiEffect(uiEffect: UiEffectSource) {
        // Only error effects are handled; loading is cleared first so the screen's buttons work
        // again.
        if (uiEffect is UiEffectSource.ErrorEffect) {
            setViewState(state.withoutLoading())
            uiEffect(PowerBankCheckEffect.ShowError(uiEffect.message ?: resourcesManager.getString(R.string.error_default)))
        }
    }

    /** The station, the user's partner subscriptions, subscription and profile, then the active rents. */
    private fun load() {
        // Loading stays visible until the subscriber sets the loaded state, which is built with
        // loading = false.
        setViewState(state.withLoading())
        // An exception inside the rxSingle block, such as a non-numeric vendingId, becomes the
        // single's error and ends the zip in errorHandler.
        val vendingSingle = rxSingle { VendingState(vendingMapper.map(vendingRepository.getVending(vendingId.toInt()))) }
            .doOnSuccess(processViewState)
        // A failed partner query becomes an empty list, so it only hides the partner row instead
        // of failing the load.
        val partners = partnersSubscriptionRepository.loadCurrentSubscriptions(false)
            .map(ActivePartnerSubscriptionsFilter)
            .onErrorReturn { emptyList() }
        // Only the first emitted state is used; an error counts as Inactive, which makes
        // SubscriptionDataLoader fetch the offer texts.
        val subscription = subscribeManager.getSubscriptionStateFlow().firstOrError()
            .onErrorReturn { SubscriptionState.Inactive }
            .flatMap(SubscriptionDataLoader(this))
        // The zip waits for all four sources; a failure of the station or profile source reaches
        // errorHandler with the "vending_check" tag.
        disposables.add(
            Single.zip(vendingSingle, partners, subscription, profileManager.getProfile(), PaymentSummaryCombiner(vendingId.toInt()))
                .flatMapObservable(RentsStateLoader(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (loaded, checkRequired, _) ->
                    isDistanceCheckRequired = checkRequired
                    // activeRentsCount is read as last written, for example by
                    // isDistanceCheckRequiredStatic, so any active rent shows the attention
                    // banner.
                    setViewState(loaded.copy(attentionVisible = activeRentsCount > 0))
                }, { errorHandler.handleError(it, "vending_check", vendingId) })
        )
    }

    private fun onRentClicked(screenWidth: Int, screenHeight: Int) {
        // Before the first station load, the click is ignored.
        val vending = vending ?: return
        // In return mode, the button returns the power bank into this station instead of starting
        // a rent.
        if (!isPowerBank) {
            finishOrder()
            return
        }
        // A second simultaneous rent is allowed only at stations with extra banks enabled.
        if (activeRentsCount > 0 && !vending.isExtraBanksEnabled()) {
            uiEffect(PowerBankCheckEffect.ShowMultiBankWarning)
            return
        }
        if (!isDistanceCheckRequired) {
            startRent(screenWidth, screenHeight)
            return
        }
        // Loading covers the location read, which runs in a coroutine.
        setViewState(state.withLoading())
        viewModelScope.launch {
            // Only the first location value is taken; a flow error is turned into null, which lets
            // the rent go ahead unchecked.
            val location = userLocationManager.getLastKnownLocationFlow().catch { emit(null) }.first()
            val position = vending.position()
            // With no known user location or no station coordinates, the distance cannot be
            // measured, so the rent proceeds.
            if (location == null || position == null) {
                startRent(screenWidth, screenHeight)
                return@launch
            }
            // distanceBetween writes the distance in meters into the first slot, so a one-element
            // array is enough.
            val distance = FloatArray(1)
            Location.distanceBetween(location.latitude, location.longitude, position.latitude, position.longitude, distance)
            checkDistanceCoroutine(distance) { startRent(screenWidth, screenHeight) }
        }
    }

    /** The order is made in the user's zone (the screen's size is for the station's partner banner). */
    private fun startRent(screenWidth: Int, screenHeight: Int) {
        // The profile is fetched again here, so the zone reflects the profile at the moment of the
        // click.
        setViewState(state.withLoading())
        disposables.add(
            profileManager.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ profile ->
                    val zone = PaymentZone.fromValue(profile.attributes.zone.orEmpty()) ?: PaymentZone.RUS
                    // Without a saved card, no order is made; loading is cleared and the payment
                    // ways sheet opens in Add mode.
                    if (!paymentService.isCardAdded) {
                        setViewState(state.withoutLoading())
                        uiEffect(PowerBankCheckEffect.ShowPaymentWays(PaymentWaysMode.Add))
                    } else {
                        createOrder(zone, screenWidth, screenHeight)
                    }
                }, { errorHandler.handleError(it, "vending_check", vendingId) })
        )
    }

    private fun createOrder(zone: PaymentZone, screenWidth: Int, screenHeight: Int) {
        // planId is null when the station has no plan, and it is passed on as null.
        val planId = vending?.planId()
        // The analytics event is sent before the banner or any payment call, so it fires even if
        // order creation fails.
        sendAnalUseCase.sendEvent("rent_start", mapOf("vending" to vendingId))
        // The exception handler catches failures that escape the coroutine, such as from the OLD
        // or V1 order calls, and clears loading; the V2 branch catches its own errors.
        viewModelScope.launch(CoroutineExceptionHandler { _, error -> createOrderV1ErrorHandler(error, zone) }) {
            // The station's partner banner (none is no error), held for the screens after the release (PartnersBannerScreen)
            partnerBannerRepository.loadPartnerBanner(vendingId, screenHeight.toString(), screenWidth.toString())
                .subscribeOn(Schedulers.io()).doOnError { AppLogger.error(it) }.onErrorComplete().await()
            when (zone.apiVersion) {
                // Any OLD result other than Success is treated as a card problem and opens the
                // bank card screen.
                PaymentApiVersion.OLD -> when (paymentService.createOrderOld(vendingId, planId)) {
                    is CreateOrderOldResult.Success -> onAddCardAction()
                    else -> {
                        setViewState(state.withoutLoading())
                        uiEffect(PowerBankCheckEffect.OpenBankCardScreen)
                    }
                }
                PaymentApiVersion.V1 -> {
                    createOrderV1Collector()
                    // Only the first emission of the V1 flow is handled.
                    val result = paymentService.createOrderV1(zone, zone.apiVersion, vendingId, planId).first()
                    createOrderV1ResultHandler(result, zone)
                }
                PaymentApiVersion.V2 -> {
                    createOrderV2Collector()
                    try {
                        // The first V2 result is taken; an exception from the call or from the
                        // result handler goes to the catch below.
                        val result = paymentService.createOrderV2(zone, vendingId, planId, "http://redirect.example").first()
                        createOrderV2ResultHandler(result)
                    } catch (e: Exception) {
                        createOrderV2ErrorHandler(e, vendingId, zone)
                    }
                }
            }
        }
    }

    /** Return mode: the power bank goes back into this station. */
    private fun finishOrder() {
        // On success the loading is cleared and the navigator resets; an error is reported with
        // the "order_finish" tag.
        setViewState(state.withLoading())
        disposables.add(
            orderFinishUseCase.finishOrder(vendingId.toInt())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setViewState(state.withoutLoading())
                    router.reset()
                }, { errorHandler.handleError(it, "order_finish", vendingId) })
        )
    }

    /** The order is made: the release screen. */
    private fun onAddCardAction() {
        // from3ds = false tells the result screen that the order was made without a 3DS step.
        router.replaceTopWithRoot(PaymentResultScreen(from3ds = false))
    }

    private fun onPaymentSelected(message: String?, code: Int?) {
        // The service's message is shown when present, otherwise the default error text.
        uiEffect(PowerBankCheckEffect.ShowError(message ?: resourcesManager.getString(R.string.error_default)))
    }

    /**
     * Returns the handler as a lambda, so the link screen opens as the new root with the zone the
     * order was made in.
     */
    private fun paymentLinkHandler(paymentZone: PaymentZone): (String) -> Unit = { link ->
        router.setRootScreen(PaymentLinkScreen(link, paymentZone))
    }

    private fun setViewState(newState: PowerBankCheckState) = setState(newState)

    private fun setVending(vendingState: VendingState) {
        vending = vendingState
    }

    /**
     * Reports the screen event on each successful station load, including refreshes.
     */
    private fun handleNearestVending(vendingState: VendingState) {
        analyticsManager.reportSimpleEvent("vending_check_screen")
    }

    override fun onCleared() {
        // Rx subscriptions are cleared here; coroutines in viewModelScope are cancelled by the
        // framework.
        disposables.clear()
        super.onCleared()
    }

    /**
     * vendingPosition holds the distance in meters written by distanceBetween, not a position.
     */
    private fun checkDistanceCoroutine(
        vendingPosition: FloatArray,
        onPaymentSelected: () -> Unit
    ) {
        // For example, a result of 350.4 against a remote limit of 200 shows the recheck dialog,
        // while 150 starts the rent.
        val distanceToVending = vendingPosition[0].toDouble()
        // Если пользователь находится далеко
        if (distanceToVending > remoteManager.maxDistanceToVending()) {
            // Loading is cleared so the recheck sheet can be used; its retry calls startRent
            // without measuring again.
            setViewState(state.withoutLoading())
            uiEffect(
                PowerBankCheckEffect.ShowRecheckDialog(vendingId.toInt(), distanceToVending)
            )
        } else /*Пользователь находится рядом*/ {
            // The callback is startRent with the screen size captured by onRentClicked.
            onPaymentSelected.invoke()
        }
    }

    private fun createOrderV1Collector() {
        // Loading is shown while the V1 order is created.
        setViewState(state.withLoading())
    }


    private fun createOrderV1ResultHandler(
        paymentResult: PaymentV1Result,
        paymentZone: PaymentZone
    ) {
        // The three outcomes map to a payment link, the release screen or an error message.
        when (paymentResult) {
            is PaymentV1Result.PaymentLinkReceived -> {
                setViewState(state.withoutLoading())
                // Loading is cleared before the navigator replaces the root with the payment link
                // screen.
                paymentLinkHandler(paymentZone).invoke(paymentResult.unbox_impl())
            }
            is PaymentV1Result.Success -> {
                // Loading stays on because the screen is left right away.
                setViewState(state.withLoading())
                onAddCardAction()
            }
            is PaymentV1Result.Fail -> {
                setViewState(state.withoutLoading())
                // The failure's message goes to onPaymentSelected; its code is passed along with
                // it.
                onPaymentSelected(paymentResult.message, paymentResult.code)
            }
        }
    }

    private fun createOrderV1ErrorHandler(error: Throwable, zone: PaymentZone) {
        // The error is reported with vendingId and the zone's payment system as context.
        setViewState(state.withoutLoading())
        errorHandler.handleError(error, vendingId, zone.paymentSystem)
    }

    private fun createOrderV2Collector() {
        // Loading is shown while the V2 order is created.
        setViewState(state.withLoading())
    }

    private fun createOrderV2ResultHandler(paymentResult: CreateOrderResult) {
        // Loading stays on; only Success navigates, replacing the stack with the release screen.
        setViewState(state.withLoading())
        when (paymentResult) {
            is CreateOrderResult.Success -> {
                onAddCardAction()
            }
        }
    }

    /**
     * The call site passes vendingId as orderId.
     */
    private fun createOrderV2ErrorHandler(
        throwable: Throwable,
        orderId: String,
        paymentZone: PaymentZone
    ) {
        // Loading is cleared before the error is reported with the zone's payment system.
        setViewState(state.withoutLoading())
        errorHandler.handleError(throwable, orderId, paymentZone.paymentSystem)
    }

    private object ActivePartnerSubscriptionsFilter : (List<PartnerSubscription>) -> List<PartnerSubscription>, java.io.Serializable {
        override fun invoke(subscriptions: List<PartnerSubscription>): List<PartnerSubscription> {
            // Keeps subscriptions that are active and have rents left in their pool; an active one
            // with pool 0 is dropped.
            return subscriptions.filter { it.isActive && it.pool > 0 }
        }
    }

    /**
     * Inner class so that it can reach the enclosing view model's setVending and
     * handleNearestVending.
     */
    private inner class VendingStateConsumer : (VendingState) -> Unit, java.io.Serializable {
        override fun invoke(processViewState: VendingState) = applyVendingState(processViewState)

        private fun applyVendingState(processViewState: VendingState) {
            setVending(processViewState)
            handleNearestVending(processViewState)
        }
    }

    /**
     * Holds the view model only to reach subscribeManager for the offer texts.
     */
    private class SubscriptionDataLoader(private val viewModel: PowerBankCheckViewModel) :
        (SubscriptionState) -> SingleSource<out SubscriptionData>, java.io.Serializable{
        override fun invoke(subscriptionSealed: SubscriptionState): SingleSource<out SubscriptionData> {
            // The fallback has no buttons and no discount flag, so no subscription offer is shown.
            val fallback = SubscriptionData(subscriptionSealed, null, null)
            // Only inactive users fetch offer texts; an error, including an empty list that makes
            // first() throw, yields the fallback.
            return if (subscriptionSealed is SubscriptionState.Inactive) {
                viewModel.subscribeManager.getSubscriptionsV2()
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
                return subscriptions.first()
            }
        }

        private class SubscriptionDataMapper(private val subscriptionSealed: SubscriptionState) :
            (SubscriptionsResponseV2) -> SubscriptionData,
            java.io.Serializable{

            override fun invoke(subscription: SubscriptionsResponseV2): SubscriptionData {
                // Buttons are built only when all four texts are present; if any is missing,
                // buttons is null and subscriptionVisible becomes false.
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

    /** The subscription that pays for this rent: the user's own, else an active partner's. */
    private class RealSubscription(
        val title: String,
        val description: String,
        val imageUrl: String,
        val remainingRents: Int,
        val isPartnerSubscriptionFlag: Boolean,
    )

    private fun buildSubscriptionData(
        vending: VendingState,
        partnerSubscriptions: List<PartnerSubscription>,
        subscriptionState: SubscriptionState,
    ): RealSubscription? = when {
        /**
         * The user's own active subscription wins; its expiration date serves as the description
         * and it has no image.
         */
        subscriptionState is SubscriptionState.Subscription && subscriptionState.isActive -> RealSubscription(
            subscriptionState.name, subscriptionState.expirationDate.orEmpty(), "", subscriptionState.remainingOrders, false,
        )
        /**
         * A partner subscription applies only at power bank stations, and only the first one in
         * the filtered list is used.
         */
        vending.isPowerBank() && partnerSubscriptions.isNotEmpty() -> partnerSubscriptions.first().let {
            RealSubscription(it.partner, it.expiredAt, it.logoUrl, it.pool, true)
        }
        else -> null
    }

    /** The subscription's row, or the tariff's lines when the rent is paid by the tariff. */
    private fun getSubscriptionItems(
        subscription: RealSubscription?,
        tariff: List<String>,
        shouldTakeOrderBySubscription: Boolean,
    ): List<ListItem> {
        // A partner subscription always shows its row; the user's own subscription shows it only
        // when shouldTakeOrderBySubscription is false.
        if (subscription != null && (subscription.isPartnerSubscriptionFlag || !shouldTakeOrderBySubscription)) {
            return listOf(PowerBankCheckListItem.Subscription(subscription.title, subscription.description, subscription.imageUrl))
        }
        // View types by position: a single line gets 3; otherwise the first gets 0, the last 2 and
        // the middle ones 1; three lines give 0, 1, 2.
        return tariff.mapIndexed { index, text ->
            val viewType = when {
                tariff.size == 1 -> 3
                index == 0 -> 0
                index == tariff.lastIndex -> 2
                else -> 1
            }
            // Only the first line is flagged true.
            TariffItem(text, index == 0, viewType)
        }
    }

    private inner class PaymentSummaryCombiner(private val index: Int) :
        io.reactivex.functions.Function4<VendingState, List<PartnerSubscription>, SubscriptionData, UserData, PaymentSummaryTriple<PowerBankCheckState, Boolean, Boolean>>,
        java.io.Serializable{

        override fun apply(
            vending: VendingState,
            partnerSubscriptions: List<PartnerSubscription>,
            userSubscriptionData: SubscriptionData,
            profile: UserData
        ): PaymentSummaryTriple<PowerBankCheckState, Boolean, Boolean> {

            // The subscription state, offer buttons and discount flag produced by
            // SubscriptionDataLoader.
            val (subscriptionState, buttons, isDiscountAvailable) = userSubscriptionData

            // A missing profile flag counts as false.
            val shouldTakeOrderBySubscription = profile.attributes.shouldTakeOrderBySubscription ?: false

            val realSubscription = buildSubscriptionData(vending, partnerSubscriptions, subscriptionState)

            // For example, the user's own subscription with 3 rents left and the flag false gives
            // true; a partner subscription always gives false.
            val takeWithSubscription = realSubscription?.let {
                (it.remainingRents > 0) && !it.isPartnerSubscriptionFlag && !shouldTakeOrderBySubscription
            } ?: false

            val items = getSubscriptionItems(realSubscription, vending.tariffInfo(), shouldTakeOrderBySubscription)

            val hasContent = vending.hasContent()

            // The deposit button shows only for a positive deposit, and the bottom panel hides
            // when the station failed to load.
            val powerBankCheckState = PowerBankCheckState(
                loading = false,
                note = vending.planDescription(),
                status = vending.address(),
                subtitle = vending.powerBanksInfo(resourcesManager),
                firstButtonVisible = vending.depositAmount() > 0,
                firstButtonText = resourcesManager.getString(R.string.check_deposit_button, vending.depositAmount()),
                items = items,
                bottomPanelHidden = !hasContent,
                subscriptionVisible = isPowerBank && realSubscription == null && buttons != null,
                secondButtonText = resourcesManager.getString(
                    if (!isPowerBank) R.string.check_return_button
                    else if (takeWithSubscription) R.string.check_take_by_subscription_button
                    else R.string.take_charge
                ),
                price = vending.planTitle(),
                amount = vending.firstAmount(),
            )

            // The triple carries the state, whether the station loaded, and the discount flag,
            // with null read as false.
            return PaymentSummaryTriple(powerBankCheckState, hasContent, isDiscountAvailable ?: false)

        }
    }
}

/** The station checked (GET api/v3/vendings/{id}) as the check reads it. */
class VendingState(private val vending: VendingDtoV3?) {
    /**
     * Every other accessor falls back to an empty string, zero, false or null when the station is
     * missing.
     */
    fun hasContent(): Boolean = vending != null

    fun address(): String = vending?.address.orEmpty()

    /**
     * The machine type is compared ignoring case; a missing type becomes an empty string and gives
     * false.
     */
    fun isPowerBank(): Boolean = vending?.machineType.orEmpty().equals("POWERBANK", ignoreCase = true)

    /**
     * A null flag counts as disabled.
     */
    fun isExtraBanksEnabled(): Boolean = vending?.isExtraBanksEnabled == true

    fun powerBanksInfo(resources: ResourceProvider): String =
        resources.getString(R.string.check_power_banks_info, vending?.numChargedChargers ?: 0)

    /**
     * One line per plan payment message; the list is empty when the station has no plans.
     */
    fun tariffInfo(): List<String> = vending?.plans?.payments.orEmpty().map { it.message }

    fun planId(): Int? = vending?.plans?.id

    fun planTitle(): String = vending?.plans?.title.orEmpty()

    fun planDescription(): String = vending?.plans?.description.orEmpty()

    /**
     * The first payment amount is formatted with no decimals, so 99.6 shows as "100"; it is empty
     * when there is no payment.
     */
    fun firstAmount(): String = vending?.plans?.payments?.firstOrNull()?.amount?.let { "%.0f".format(it) }.orEmpty()

    /**
     * A missing deposit reads as 0, which hides the deposit button.
     */
    fun depositAmount(): Int = vending?.requiredDepositAmount?.toInt() ?: 0

    fun position(): Location? {
        // Returns null when either coordinate is missing, which makes onRentClicked skip the
        // distance check.
        val latitude = vending?.latitude ?: return null
        // vending is known to be non-null here because the latitude read above returned early
        // otherwise.
        val longitude = vending.longitude ?: return null
        return Location("").apply {
            this.latitude = latitude
            this.longitude = longitude
        }
    }
}
