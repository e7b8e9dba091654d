/*
 * Runs the vending-check screen of a power bank rental. loadVendingNumber loads the location and,
 * at the same time, the active partner subscriptions, stores the location in PowerBankManager and
 * shows an OrderInfo built from both. onContinue can check the user's distance to the vending
 * first, then continueRentFlow either finishes an active lease, starts a rent, or lets
 * chooseRentFlow pick a plan. startManualRent branches on the payment API version derived from the
 * zone: OLD and V2 load the profile and either order with the saved card or route through card
 * adding, and V1 goes to paymentV1Presenter. PowerBankManager holds the vending number and
 * location response, so loadVendingNumber must succeed before the continue and rent methods can
 * read them.
 */
package ru.sytetor.android.presentation.powerbank.validation

import unnamed.EventTracker
import android.location.Location
import unnamed.PartnerBannerRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import unnamed.ResourceProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.text.ParseException
import java.util.Calendar
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.rxSingle
import moxy.presenterScope
import unnamed.LocationsManager
import unnamed.ReviewManager
import timber.log.Timber
import unnamed.ScreenNavigator
import unnamed.PartnerSubscription
import unnamed.PartnersSubscriptionRepository
import unnamed.PartnersSubscriptionStore
import unnamed.PaymentManager
import ru.sytetor.android.presentation.payment.card.PaymentZone
import unnamed.PaymentApiVersion
import unnamed.ApiErrorHandler
import unnamed.PowerBankManager
import unnamed.ProfileManager
import unnamed.RemoteConfigManager
import ru.sytetor.R
import ru.sytetor.android.managers.UserLocationManager
import ru.sytetor.android.network.request.orders.Attributes
import ru.sytetor.android.network.request.orders.Data
import ru.sytetor.android.network.request.orders.OrdersRequest
import ru.sytetor.android.presentation.base.BaseSupportPresenter
import unnamed.SubscribeManager
import unnamed.AppVariant
import unnamed.AppUtils
import unnamed.MachineTypesScreen
import unnamed.PaymentResultScreen

/**
 * Presenter behind PowerBankCheckingView, driving it through viewState. Beyond the injected
 * collaborators it keeps only a few fields of its own, and onDestroy clears and releases the two
 * payment sub-presenters.
 */
class PowerBankCheckingPresenter(
    private val router: ScreenNavigator,
    private val amplitudeManager: EventTracker,
    private val powerBankManager: PowerBankManager,
    private val errorHandler: ApiErrorHandler,
    private val paymentManager: PaymentManager,
    private val remoteManager: RemoteConfigManager,
    private val reviewManager: ReviewManager,
    private val subscribeManager: SubscribeManager,
    private val locationsManager: LocationsManager,
    private val locationIdUiMapper: LocationIdUiMapper,
    private val workTimeHelper: WorkTimeHelper,
    private val resourcesManager: ResourceProvider,
    private val utils: AppUtils,
    private val partnersSubscriptionManager: PartnersSubscriptionStore,
    private val partnersSubscriptionInteractor: PartnersSubscriptionRepository,
    private val partnersBannerInteractor: PartnerBannerRepository,
    private val paymentV1Presenter: PaymentV1Presenter,
    private val profileManager: ProfileManager,
    private val ordersV2Presenter: OrdersV2Presenter,
    private val userLocationManager: UserLocationManager
) : BaseSupportPresenter<PowerBankCheckingView>() {

    /**
     * Plan kept by startManualRent when a card must be added first, so onRentClicked can retry
     * with it. It stays 0 until then and also when the plan was null.
     */
    private var planId: Int = 0
    /**
     * Starts false and only ever becomes true through setManualInput. Because of that default, the
     * `!!` in onBackClicked cannot hit null. It is also read by trackVendingCheck and
     * onFirstViewAttach.
     */
    private val isFromManualInputSubject = BehaviorRelay.createDefault(false)
    private var vendingNumber: String = ""
    private var zone: String = ""
    /**
     * -1 means no remembered vending. onContinue skips the distance check when the current number
     * equals this value; rememberVendingNumber sets it and onSubmitVendingNumber clears it.
     */
    private var lastVendingNumber: Int = -1

    private fun showVendingInput() {
        viewState.openVendingInput()
    }

    /**
     * Start manually rent
     * Проверка пользователя на возможность продолжения процедуры оплаты.
     */
    private fun startManualRent(vendingNumber: String, planId: Int?, zone: String) {
        amplitudeManager.trackEventWithPairs("rent_start_manual", "vending" to vendingNumber)

        // A zone unknown to PaymentApiVersion starts no payment; only the rent-start wait below is
        // still subscribed.
        when (val paymentVersion = PaymentApiVersion.fromZone(zone)) {
            PaymentApiVersion.OLD, PaymentApiVersion.V2 -> {
                // The card state is read once, before the profile request, and that snapshot is
                // what the success callback uses.
                val isPaymentSuccess = paymentManager.isCardAdded

                // Shows the loader on subscribe. In the paths below, only the OLD add-card branch
                // hides it directly, and createOrder hides it in its own doFinally.
                subscribeSingle(
                    profileManager.getProfile()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { viewState.showLoading(true) }
                        .observeOn(AndroidSchedulers.mainThread()),
                    onError = { errorHandler.handleError(it, vendingNumber) }
                ) { data ->
                    val userZone = data?.attributes?.zone
                    // The saved card is reused only when the location's zone equals the profile's
                    // zone. For example, with a card added but a profile zone that differs, the
                    // code takes the add-card branch.
                    if (isPaymentSuccess && zone == userZone) { // create order with existing card
                        when (paymentVersion) {
                            PaymentApiVersion.OLD -> createOrder(vendingNumber, planId)
                            PaymentApiVersion.V2 -> {
                                // planId!! throws when the location had no plan id.
                                // PaymentZone.valueOf needs the zone to be the exact name of an
                                // enum constant.
                                ordersV2Presenter.setupPayment(
                                    viewState,
                                    planId!!,
                                    paymentMethod = PaymentZone.valueOf(zone),
                                    withCreateCard = false
                                )
                                // Runs after setupPayment with withCreateCard = false, so the
                                // order is started against the already saved card.
                                ordersV2Presenter.startOrder(
                                    viewState,
                                    planId,
                                    paymentMethod = PaymentZone.valueOf(zone)
                                )
                            }
                            else -> throw NotImplementedError("The order creation for this payment version is not implemented yet")
                        }
                    } else { // add card and create order after
                        // These three values are stored so that onRentClicked can repeat the rent
                        // with the same vending, plan and zone once a card exists.
                        this.vendingNumber = vendingNumber
                        this.planId = planId ?: 0
                        this.zone = zone
                        when (paymentVersion) {
                            PaymentApiVersion.OLD -> {
                                // The OLD API has no card step of its own here; it reopens the
                                // vending input and hides the loader.
                                showVendingInput()
                                viewState.showLoading(false)
                            }
                            PaymentApiVersion.V2 -> {
                                ordersV2Presenter.setupPayment(
                                    viewState,
                                    planId!!,
                                    paymentMethod = PaymentZone.valueOf(zone),
                                    withCreateCard = true
                                )
                                // V2 is configured with withCreateCard = true before the
                                // card-adding flow starts for this zone.
                                ordersV2Presenter.addCard(viewState, zone)
                            }
                            else -> throw NotImplementedError("The card adding for this payment version is not implemented yet")
                        }
                    }
                }
            }
            PaymentApiVersion.V1 -> {
                // V1 skips the profile check and passes planId through, even when it is null.
                paymentV1Presenter.startPayment(viewState, planId, PaymentZone.valueOf(zone))
            }
            // A zone that maps to no known version starts no payment; only the rent-start wait
            // below is still subscribed.
            null -> Unit
        }

        // Subscribed on every call, whichever branch ran. When the payment manager signals that
        // the rent started, the view shows rent progress; errors are only logged by the default
        // handler.
        subscribeCompletable(paymentManager.waitForRentStart()) { viewState.setRentProgress(true) }
    }

    private fun createOrder(vendingNumber: String, planId: Int?) {
        val request = OrdersRequest(
            Data(Attributes(vendingNumber, "http://shop.example", planId))
        )

        // The loader and the last-order date are set on subscribe, so the date is recorded even
        // when the request fails.
        val single = paymentManager.createOrder(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.showLoading(true)
                val now = Calendar.getInstance()
                reviewManager.setLastOrderDate(now)
            }
            .doFinally { viewState.showLoading(false) }

        subscribeSingle(
            single = single,
            onError = { ex -> errorHandler.handleError(ex, vendingNumber) }
        ) { response ->
            response.data?.let { data ->
                paymentManager.setFirstPaymentAmount(data.attributes.firstPaymentAmount)
                // If the response carries data, the order id, first payment amount and client
                // secret come from it; otherwise only the top-level orderid is stored.
                paymentManager.setOrderId(data.id)
                paymentManager.setClientSecret(response.client_secret)
            } ?: paymentManager.setOrderId(response.orderid)

            // A successful order goes to the payment result screen without 3-D Secure; a failed
            // one sends the user back to the vending input.
            if (response.success) {
                router.navigateTo(PaymentResultScreen(from3ds = false))
            } else {
                viewState.openVendingInput()
            }
        }
    }

    /**
     * Finish order
     */
    private fun finishOrder(number: Int) {
        // The last-order date is recorded before the request, so it is set even if finishing
        // fails.
        val now = Calendar.getInstance()
        reviewManager.setLastOrderDate(now)

        // Stores the number of the vending being finished before the request is sent.
        powerBankManager.setFinishingVendingNumber(number)
        amplitudeManager.trackEvent("order_finish_start_manual")

        val single = paymentManager.finishOrder(number)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }
            .doOnSuccess {
                // Runs after success, so the order number is read as it stands once the request
                // has finished.
                amplitudeManager.trackEventWithPairs(
                    "open_for_return",
                    "vending" to number.toString(),
                    "order_number" to paymentManager.getOrderNumber().toString()
                )
            }

        subscribeSingle(single, { errorHandler.handleError(it, number.toString()) }) {
            // Each branch passes easyReturn, which may be true, false or null, into
            // EasyReturnEvent.
            when (it.easyReturn) {
                true -> router.navigateTo(EasyReturnEvent(it.easyReturn))
                null, false -> router.navigateTo(EasyReturnEvent(it.easyReturn))
            }
        }
    }

    /**
     * Checks run in order: an active lease wins over any subscription, an own or partner
     * subscription means CREATE_ORDER, and everything else gives CONTINUE. With both a lease and a
     * subscription active, the result is FINISH_ORDER.
     */
    private fun getNextStep(): NextStep {
        return when {
            paymentManager.isLeaseActive() -> NextStep.FINISH_ORDER
            subscribeManager.isSubscriptionActive() -> NextStep.CREATE_ORDER
            partnersSubscriptionManager.hasActiveSubscription() -> NextStep.CREATE_ORDER
            getLocationData()?.availablePowerBanks != null -> NextStep.CONTINUE

            else -> NextStep.CONTINUE
        }
    }


    /**
     * Empty when no location is saved or the location has no plan.
     */
    private fun getPlanTitle(): String {
        return getLocationData()?.plan?.let { utils.formatPlanMessages(it) }.orEmpty()
    }


    /**
     * Only the subscription amount, as a string, reaches SubscriptionInfo; the other two arguments
     * are null. The result is null when no subscription is current.
     */
    private fun getSubscriptionInfo(): SubscriptionInfo? {
        return subscribeManager.getCurrentSubscription()?.let { SubscriptionInfo(null, it.amount.toString(), null) }
    }

    /**
     * Maps the saved response again on every call and returns null until loadLocation has stored
     * one.
     */
    private fun getLocationData(): LocationData? {
        return powerBankManager.getLocationResponse()?.let { locationIdUiMapper.map(it) }
    }

    /**
     * The steps are ordered: save the number, load the location by id from the first value of the
     * coroutine flow, then save the response. The Single emits Unit only after the save, so zip
     * consumers can read it from PowerBankManager. An empty flow makes first() fail the Single.
     */
    private fun loadLocation(number: Int): Single<Unit> {
        return Single.fromCallable { powerBankManager.saveVendingNumber(number) }
            .flatMap { rxSingle { locationsManager.getLocationById(number).first() } }
            .doOnSuccess { powerBankManager.saveLocationResponse(it) }
            .map {}
    }

    /**
     * With the remote flag off, this yields an empty list without any request, so zip still gets a
     * value.
     */
    private fun getPartnersSubscriptions(): Single<List<PartnerSubscription>> {
        return if (remoteManager.isPartnersSubscriptionEnabled()) {
            partnersSubscriptionInteractor.loadCurrentSubscriptions(true)
                .map { filterActivePartners(it) }
        } else {
            Single.just(emptyList<PartnerSubscription>())
        }
    }

    /**
     * Keeps a partner only when it is active and has a non-empty price. For example, an active
     * partner with price "" is dropped.
     */
    private fun filterActivePartners(partners: List<PartnerSubscription>): List<PartnerSubscription> {
        val res = mutableListOf<PartnerSubscription>()
        partners.forEach { partner ->
            if (partner.isActive && partner.price.isNotEmpty()) {
                res.add(partner)
            }
        }
        return res
    }

    /**
     * Does nothing without a stored vending number. An active lease is finished, a subscription
     * starts the rent with the location's single plan, and otherwise chooseRentFlow decides. The
     * partner banner is requested in every case, and its errors are only logged.
     */
    private fun continueRentFlow(vendingsCount: Int, activeOrdersCount: Int) {
        powerBankManager.getVendingNumber()?.toInt()?.let { number ->
            amplitudeManager.trackEvent("vending_number_verify_screen_continue")

            if (paymentManager.isLeaseActive()) {
                finishOrder(number)
            } else if (subscribeManager.isSubscriptionActive()) {
                startManualRent(
                    number.toString(),
                    powerBankManager.getLocationResponse()?.data?.attributes?.plan?.id,
                    powerBankManager.getLocationResponse()?.data?.attributes?.zone.orEmpty()
                )
            } else {
                chooseRentFlow()
            }

            partnersBannerInteractor.loadPartnerBanner(
                number.toString(),
                vendingsCount.toString(),
                activeOrdersCount.toString()
            ).subscribeBy(onError = { Timber.e(it) })
        }
    }

    /**
     * The location argument only carries zip's Unit. A partner's work time, price and period take
     * precedence over the subscription's; for example, a partner price "100" hides the
     * subscription amount. The location's own vending number replaces the typed one when present.
     */
    @Throws(ParseException::class)
    private fun buildOrderInfo(
        vendingNumber: String,
        location: Unit,
        partners: List<PartnerSubscription>
    ): OrderInfo {
        val locationData = getLocationData()
        val partner = partners.firstOrNull()
        return OrderInfo(
            vendingNumber = locationData?.vendingNumber ?: vendingNumber,
            locationName = locationData?.name.orEmpty(),
            address = locationData?.address.orEmpty(),
            tariff = getPlanTitle(),
            workTime = workTimeHelper.formatWorkTime(partner?.workTime ?: getSubscriptionInfo()?.workTime),
            price = partner?.price ?: getSubscriptionInfo()?.price,
            validPeriodInDays = partner?.validPeriodInDays ?: getSubscriptionInfo()?.validPeriodInDays,
            powerbanksAvailableForRent = locationData?.availablePowerBanks,
            paymentSource = locationData?.let { PaymentSource.fromValue(it.paymentType) },
            nextStep = getNextStep(),
            partner = partners.firstOrNull(),
        )
    }

    /**
     * Sends analytics only for a vending that was not entered manually. The type label is
     * "emptyCells" only when emptyCellsCount is 0, and "chargers" otherwise, including when there
     * is no location data.
     */
    private fun trackVendingCheck(vendingNumber: String) {
        if (isFromManualInputSubject.value == false) {

            val locationData = getLocationData()
            val paymentSource =
                if (locationData?.emptyCellsCount == 0) "emptyCells"
                else "chargers"

            // isOpen != true is also met when there is no location data, so this event fires in
            // that case too.
            if (getLocationData()?.isOpen(workTimeHelper) != true) {
                amplitudeManager.trackEvent("nearest_to_user_vending_closed")
            }

            locationData?.let {
                if (it.address.isBlank()) {
                    amplitudeManager.trackEventWithPairs(
                        "nearest_to_user_loaded_vending_address_missing",
                        "vending" to vendingNumber,
                        "type" to paymentSource
                    )
                }

                if (it.chargersCount == 0) {
                    amplitudeManager.trackEventWithPairs(
                        "nearest_to_user_loaded_vending_does_not_suit",
                        "vending" to vendingNumber,
                        "type" to "chargers"
                    )
                }
                if (!it.isOpen(workTimeHelper)) {
                    amplitudeManager.trackEventWithPairs(
                        "nearest_to_user_vending_closed",
                        "vending" to vendingNumber,
                        "type" to paymentSource
                    )
                }
                if (it.emptyCellsCount == 0) {
                    amplitudeManager.trackEventWithPairs(
                        "nearest_to_user_loaded_vending_does_not_suit",
                        "vending" to vendingNumber,
                        "type" to "emptyCells"
                    )
                }
            }

        }
    }

    /**
     * With more than one plan the user picks one on the rent screen; with exactly one, that plan
     * is used; with none, the location's single plan field is used. For example, two plans lead to
     * OpenRentEvent.
     */
    fun chooseRentFlow() {
        powerBankManager.getVendingNumber()?.toInt()?.toString()?.let { number ->
            if (!powerBankManager.getLocationResponse()?.data?.attributes?.plans.isNullOrEmpty()) {
                if (powerBankManager.getLocationResponse()?.data?.attributes?.plans?.size!! > 1) {
                    router.navigateTo(OpenRentEvent())
                } else {
                    startManualRent(
                        number,
                        powerBankManager.getLocationResponse()?.data?.attributes?.plans?.get(0)?.id,
                        powerBankManager.getLocationResponse()?.data?.attributes?.zone.orEmpty()
                    )
                }
            } else {
                startManualRent(
                    number,
                    powerBankManager.getLocationResponse()?.data?.attributes?.plan?.id,
                    powerBankManager.getLocationResponse()?.data?.attributes?.zone.orEmpty()
                )
            }
        }
    }

    private fun showPaymentOptions() {
        // For the three listed flavors, remote config decides whether payment options show; every
        // other flavor always shows them.
        if (AppUtils.isFlavorIn(
                AppVariant.SYTETOR,
                AppVariant.SYTETOR_APP_GALLERY,
                AppVariant.WE53_PRODUCTION
            )
        ) {
            viewState.setPaymentOptionsVisible(remoteManager.isPaymentOptionsEnabled())
        } else {
            viewState.setPaymentOptionsVisible(true)
        }
    }

    override fun detachView(view: PowerBankCheckingView?) {
        // Only delegates; no extra cleanup happens here.
        super.detachView(view)
    }

    fun onBackClicked() {
        amplitudeManager.trackEvent("vending_number_verify_screen_back")

        // Manual input returns to an empty vending input marked as coming from validation;
        // otherwise the user goes back to the machine types screen.
        if (isFromManualInputSubject.value!!) {
            router.replaceScreen(OpenVendingEvent(vendingNumber = "", isFromVendingValidation = true))
        } else {
            router.replaceScreen(MachineTypesScreen(true))
        }
    }

    fun onRentClicked() {
        // Repeats startManualRent with the values stored when the card step was shown.
        startManualRent(vendingNumber, planId, zone)
    }

    fun onSubmitVendingNumber() {
        // Clearing the remembered vending makes the next onContinue check the distance again.
        lastVendingNumber = -1
        router.replaceScreen(
            OpenVendingEvent(
                vendingNumber = powerBankManager.getVendingNumber().toString(),
                isFromVendingValidation = true,
                isSubmiting = false
            )
        )
    }

    fun onInputClose() {
        amplitudeManager.trackEvent("vending_number_input_close")
        router.reset()
    }

    fun rememberVendingNumber() {
        // Becomes 0, not -1, when no vending number is stored.
        lastVendingNumber = powerBankManager.getVendingNumber()?.toInt() ?: 0
    }

    fun onContinue(vendingsCount: Int, activeOrdersCount: Int) {
        // The distance is checked only for a vending other than the remembered one
        if (remoteManager.isDistanceCheckEnabled() && powerBankManager.getVendingNumber()?.toInt() != lastVendingNumber && !paymentManager.isLeaseActive()) {
            // Runs once for each location value the flow emits while presenterScope lives. A null
            // location skips the check and continues the rent.
            userLocationManager.getLastKnownLocationFlow()
                .onEach {
                    if (it != null) {
                        // Location.distanceBetween writes the distance in metres into index 0 of
                        // the array passed to it.
                        val distance = FloatArray(1).apply {
                            // The `!!` calls require a saved location response with coordinates,
                            // which loadVendingNumber provides.
                            Location.distanceBetween(
                                it.latitude,
                                it.longitude,
                                powerBankManager.getLocationResponse()!!.data!!.attributes.latitude!!,
                                powerBankManager.getLocationResponse()!!.data!!.attributes.longitude!!,
                                this
                            )
                        }[0]
                        // Compared directly against the remote maximum. For example, 850 against a
                        // maximum of 500 shows the too-far message instead of continuing.
                        if (distance > remoteManager.maxDistanceToVending()) {
                            viewState.showVendingTooFar(
                                powerBankManager.getVendingNumber()!!,
                                distance.toDouble()
                            )
                        } else {
                            continueRentFlow(vendingsCount, activeOrdersCount)
                        }
                    } else continueRentFlow(vendingsCount, activeOrdersCount)

                }.catch {
                    // Errors from the flow are logged and passed to the error handler without a
                    // vending number, and the collection then ends.
                    Timber.e(it)
                    errorHandler.handleError(it, null)
                }
                .launchIn(presenterScope)
        } else {
            continueRentFlow(vendingsCount, activeOrdersCount)
        }
    }

    fun loadVendingNumber(vendingNumber: String) {
        // Input that is not an integer, such as "12a", reports the localized wrong-number error
        // and loads nothing.
        val vendingNum = vendingNumber.toIntOrNull()

        if (vendingNum == null) {
            errorHandler.handleError(
                NumberFormatException(resourcesManager.getString(R.string.error_wrong_vending_number)),
                vendingNumber
            )
            return
        }

        // zip waits for both sources, and an error in either fails the whole Single. The location
        // has been saved by the time buildOrderInfo runs, because it is stored in loadLocation's
        // doOnSuccess.
        val single = Single.zip(
            loadLocation(vendingNum),
            getPartnersSubscriptions(),
            BiFunction<Unit, List<PartnerSubscription>, OrderInfo> { location, subscriptions ->
                buildOrderInfo(vendingNumber, location, subscriptions)
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading(true) }
            .doOnSuccess { viewState.showLoading(false) }
            .doFinally { trackVendingCheck(vendingNumber) }

        subscribeSingle(
            single = single,
            onError = { ex -> errorHandler.handleError(ex, vendingNumber) }
        ) {
            // Payment option visibility is set before the order info is shown.
            showPaymentOptions()
            viewState.showOrderInfo(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The payment sub-presenters are cleared only after the base presenter is destroyed.
        paymentV1Presenter.clear()
        ordersV2Presenter.release()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // filter and distinctUntilChanged report "choose_vending" once each time the flag turns
        // true; since it never resets, that happens at most once.
        subscribeFlowable(
            isFromManualInputSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .filter { it }
                .distinctUntilChanged()
        ) {
            amplitudeManager.trackEvent("choose_vending")
        }

        amplitudeManager.trackEvent("vending_number_verify_screen")
        // The error handler gets the view so that later errors can be shown on it.
        errorHandler.attachView(viewState)
    }

    /**
     * Sets flag that vending is input manually
     */
    fun setManualInput() {
        // The first call triggers the "choose_vending" event set up in onFirstViewAttach.
        isFromManualInputSubject.accept(true)
    }

    fun openPaymentScreen() {
        router.navigateTo(MachineTypesScreen(true))
    }

    /** The report-a-problem buttons open the support sheet, as on the number screen. */
    fun onReportProblem() = updateView()

    fun trackEvent(event: String) {
        amplitudeManager.trackEvent(event)
    }

    /**
     * These three wrappers hand their stream to the base presenter's subscription helpers. The
     * Completable and Flowable versions only log errors unless a handler is given.
     */
    private fun <T : Any> subscribeSingle(single: Single<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
        safeSubscribeSingle(single, onError, onSuccess)

    private fun subscribeCompletable(completable: Completable, onError: (Throwable) -> Unit = { Timber.e(it) }, onComplete: () -> Unit): Disposable =
        safeSubscribeCompletable(completable, onError, onComplete)

    private fun <T : Any> subscribeFlowable(flowable: Flowable<T>, onError: (Throwable) -> Unit = { Timber.e(it) }, onNext: (T) -> Unit): Disposable =
        safeSubscribeFlowable(flowable, {}, onError, onNext)

}
