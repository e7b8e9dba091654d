package ru.sytetor.android.presentation.powerbank.validation

import analytics.AmplitudeManager
import android.location.Location
import banners.PartnersBannerInteractor
import checking.NextStep
import checking.OrderInfo
import checking.PowerBankCheckingView
import com.jakewharton.rxrelay2.BehaviorRelay
import common.ResourcesManager
import events.EasyReturnEvent
import events.OpenPaymentEvent
import events.OpenRentEvent
import events.OpenVendingEvent
import events.ShowPaymentEvent
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.text.ParseException
import java.util.Calendar
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import locationinfo.LocationData
import locations.LocationsManager
import locations.ReviewManager
import logging.ErrorLogger
import mapper.LocationIdUiMapper
import navigation.Router
import orders.OrdersV2Presenter
import partners.PartnerSubscription
import partnersubscription.PartnersSubscriptionInteractor
import partnersubscription.PartnersSubscriptionManager
import payment.PaymentManager
import paymentmodel.PaymentMethod
import paymentmodel.PaymentSource
import paymentmodel.PaymentVersion
import paymentv1.PaymentV1Presenter
import powerbank.ErrorHandler
import powerbank.PowerBankManager
import profile.ProfileManager
import remote.RemoteManager
import ru.sytetor.R
import ru.sytetor.android.managers.UserLocationManager
import ru.sytetor.android.network.request.orders.Attributes
import ru.sytetor.android.network.request.orders.Data
import ru.sytetor.android.network.request.orders.OrdersRequest
import ru.sytetor.android.presentation.base.BaseSupportPresenter
import subscribe.SubscribeManager
import subscription.SubscriptionInfo
import utils.AppFlavor
import utils.AppUtils
import worktime.WorkTimeHelper

class PowerBankCheckingPresenter(
    private val router: Router,
    private val amplitudeManager: AmplitudeManager,
    private val powerBankManager: PowerBankManager,
    private val errorHandler: ErrorHandler,
    private val paymentManager: PaymentManager,
    private val remoteManager: RemoteManager,
    private val reviewManager: ReviewManager,
    private val subscribeManager: SubscribeManager,
    private val locationsManager: LocationsManager,
    private val locationIdUiMapper: LocationIdUiMapper,
    private val workTimeHelper: WorkTimeHelper,
    private val resourcesManager: ResourcesManager,
    private val utils: AppUtils,
    private val partnersSubscriptionManager: PartnersSubscriptionManager,
    private val partnersSubscriptionInteractor: PartnersSubscriptionInteractor,
    private val partnersBannerInteractor: PartnersBannerInteractor,
    private val paymentV1Presenter: PaymentV1Presenter,
    private val profileManager: ProfileManager,
    private val ordersV2Presenter: OrdersV2Presenter,
    private val userLocationManager: UserLocationManager
) : BaseSupportPresenter<PowerBankCheckingView>() {

    private var planId: Int = 0
    private val isFromManualInputSubject = BehaviorRelay.createDefault(false)
    private var vendingNumber: String = ""
    private var zone: String = ""
    private var lastVendingNumber: Int = -1

    private fun showVendingInput() {
        viewState.openVendingInput()
    }

    /**
     * Start manually rent
     * Проверка пользователя на возможность продолжения процедуры оплаты.
     */
    private fun startManualRent(vendingNumber: String, planId: Int?, zone: String) {
        amplitudeManager.logEventWithProperty("rent_start_manual", "vending", vendingNumber)

        // A zone unknown to PaymentVersion starts no payment; only the rent-start wait below is
        // still subscribed.
        when (val paymentVersion = PaymentVersion.fromValue(zone)) {
            PaymentVersion.OLD, PaymentVersion.V2 -> {
                // Read once, before the user request, and reused when the user arrives.
                val isPaymentSuccess = paymentManager.isPaymentSuccess()

                subscribeSingle(
                    profileManager.getCurrentUser()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { viewState.showLoading(true) }
                        .observeOn(AndroidSchedulers.mainThread()),
                    onError = { errorHandler.handleError(it, vendingNumber) }
                ) { data ->
                    val userZone = data?.attributes?.zone
                    // The saved card is used only if payment succeeded and the location zone
                    // equals the user's zone; otherwise a card is added first.
                    if (isPaymentSuccess && zone == userZone) { // create order with existing card
                        when (paymentVersion) {
                            PaymentVersion.OLD -> createOrder(vendingNumber, planId)
                            PaymentVersion.V2 -> {
                                ordersV2Presenter.setupPayment(
                                    viewState,
                                    planId!!,
                                    paymentMethod = PaymentMethod.valueOf(zone),
                                    withCreateCard = false
                                )
                                ordersV2Presenter.startOrder(
                                    viewState,
                                    planId,
                                    paymentMethod = PaymentMethod.valueOf(zone)
                                )
                            }
                            else -> throw NotImplementedError("The order creation for this payment version is not implemented yet")
                        }
                    } else { // add card and create order after
                        // Kept so onRentClicked can repeat the call with the same arguments; a
                        // null planId is stored as 0.
                        this.vendingNumber = vendingNumber
                        this.planId = planId ?: 0
                        this.zone = zone
                        when (paymentVersion) {
                            PaymentVersion.OLD -> {
                                showVendingInput()
                                viewState.showLoading(false)
                            }
                            PaymentVersion.V2 -> {
                                ordersV2Presenter.setupPayment(
                                    viewState,
                                    planId!!,
                                    paymentMethod = PaymentMethod.valueOf(zone),
                                    withCreateCard = true
                                )
                                ordersV2Presenter.addCard(viewState, zone)
                            }
                            else -> throw NotImplementedError("The card adding for this payment version is not implemented yet")
                        }
                    }
                }
            }
            PaymentVersion.V1 -> {
                trackRentStart(vendingNumber)
                paymentV1Presenter.startPayment(viewState, planId, PaymentMethod.valueOf(zone))
            }
            null -> Unit
        }

        // Subscribed for every payment version, including an unknown one.
        subscribeCompletable(paymentManager.waitForRentStart()) { viewState.setRentProgress(true) }
    }

    private fun createOrder(vendingNumber: String, planId: Int?) {
        val request = OrdersRequest(
            Data(Attributes(vendingNumber, "http://shop.example", planId))
        )

        val single = paymentManager.createOrder(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The rent date is saved when the request starts, before any response.
                viewState.showLoading(true)
                val now = Calendar.getInstance()
                reviewManager.saveRentDate(now)
            }
            .doFinally { viewState.showLoading(false) }

        subscribeSingle(
            single = single,
            onError = { ex -> errorHandler.handleError(ex, vendingNumber) }
        ) { response ->
            response.data?.let { data ->
                paymentManager.setFirstPaymentAmount(data.attributes.firstPaymentAmount)
                paymentManager.setOrderId(data.id)
                paymentManager.setClientSecret(response.client_secret)
            } ?: paymentManager.setOrderId(response.orderid)

            // On failure the vending input is reopened instead of the payment screen.
            if (response.success) {
                router.postStickyEvent(ShowPaymentEvent(true))
            } else {
                viewState.openVendingInput()
            }
        }
    }

    /**
     * Finish order
     */
    private fun finishOrder(number: Int) {
        val now = Calendar.getInstance()
        reviewManager.saveRentDate(now)

        powerBankManager.setFinishingVendingNumber(number)
        amplitudeManager.logEvent("order_finish_start_manual")

        val single = paymentManager.orderFinish(number)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }
            .doOnSuccess {
                amplitudeManager.logEventWithTwoProperties(
                    "open_for_return",
                    "vending",
                    number.toString(),
                    "order_number",
                    paymentManager.getOrderNumber().toString()
                )
            }

        subscribeSingle(single, { errorHandler.handleError(it, number.toString()) }) {
            // Only a true easyReturn is posted as a plain event; null and false are posted sticky.
            when (it.easyReturn) {
                true -> router.postEvent(EasyReturnEvent(it.easyReturn))
                null, false -> router.postStickyEvent(EasyReturnEvent(it.easyReturn))
            }
        }
    }

    private fun getNextStep(): NextStep {
        return when {
            // An active order takes precedence over any subscription.
            paymentManager.hasActiveOrder() -> NextStep.FINISH_ORDER
            subscribeManager.hasSubscription() -> NextStep.CREATE_ORDER
            partnersSubscriptionManager.hasPartnerSubscription() -> NextStep.CREATE_ORDER
            getLocationData()?.availablePowerBanks != null -> NextStep.CONTINUE

            else -> NextStep.CONTINUE
        }
    }


    private fun getPlanTitle(): String {
        return getLocationData()?.plan?.let { utils.formatPlanTitle(it) }.orEmpty()
    }


    private fun getSubscriptionInfo(): SubscriptionInfo? {
        return subscribeManager.getSubscription()
    }

    private fun getLocationData(): LocationData? {
        return powerBankManager.getLocationResponse()?.let { locationIdUiMapper.map(it) }
    }

    private fun loadLocation(number: Int): Single<Unit> {
        // The vending number is saved before the network call, so it stays saved even if
        // getLocation fails. The result is reduced to Unit; callers read the location back through
        // powerBankManager.
        return Single.fromCallable { powerBankManager.saveVendingNumber(number) }
            .flatMap { locationsManager.getLocation(number) }
            .doOnSuccess { powerBankManager.saveLocationResponse(it) }
            .map {}
    }

    private fun getPartnersSubscriptions(): Single<List<PartnerSubscription>> {
        return if (remoteManager.isPartnersEnabled()) {
            partnersSubscriptionInteractor.loadSubscriptions(true)
                .map { filterActivePartners(it) }
        } else {
            Single.just(emptyList<PartnerSubscription>())
        }
    }

    /**
     * Keeps only active partners with a positive price, in input order; an empty list gives an
     * empty list.
     */
    private fun filterActivePartners(partners: List<PartnerSubscription>): List<PartnerSubscription> {
        val res = mutableListOf<PartnerSubscription>()
        partners.forEach { partner ->
            if (partner.isActive && partner.price > 0) {
                res.add(partner)
            }
        }
        return res
    }

    private fun continueRentFlow(vendingsCount: Int, activeOrdersCount: Int) {
        // With no stored vending number nothing happens, not even the banner info below.
        powerBankManager.getVendingNumber()?.toInt()?.let { number ->
            amplitudeManager.logEvent("vending_number_verify_screen_continue")

            // An active order is finished rather than started. A subscription starts with the
            // location's single plan. Otherwise the plan choice decides.
            if (paymentManager.hasActiveOrder()) {
                finishOrder(number)
            } else if (subscribeManager.hasSubscription()) {
                startManualRent(
                    number.toString(),
                    powerBankManager.getLocationResponse()?.data?.attributes?.plan?.id,
                    powerBankManager.getLocationResponse()?.data?.attributes?.zone.orEmpty()
                )
            } else {
                chooseRentFlow()
            }

            // Sent after the rent flow is started; errors are only logged and do not affect the
            // flow.
            partnersBannerInteractor.sendVendingInfo(
                number.toString(),
                vendingsCount.toString(),
                activeOrdersCount.toString()
            ).subscribeBy(onError = { ErrorLogger.log(it) })
        }
    }

    @Throws(ParseException::class)
    private fun buildOrderInfo(
        vendingNumber: String,
        location: Unit,
        partners: List<PartnerSubscription>
    ): OrderInfo {
        val locationData = getLocationData()
        // The first active partner takes precedence over the user's own subscription for work
        // time, price and validity period.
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

    private fun trackVendingCheck(vendingNumber: String) {
        // Tracking happens only for vendings not entered manually. The relay is created with a
        // default, so it always holds a value.
        if (isFromManualInputSubject.value == false) {

            val locationData = getLocationData()
            // No location data also yields "chargers", since the comparison with 0 is then false.
            val paymentSource =
                if (locationData?.emptyCellsCount == 0) "emptyCells"
                else "chargers"

            // This event is logged even when no location data was loaded.
            if (getLocationData()?.isOpen(workTimeHelper) != true) {
                amplitudeManager.logEvent("nearest_to_user_vending_closed")
            }

            locationData?.let {
                if (it.address.isBlank()) {
                    amplitudeManager.logEventWithProperties(
                        "nearest_to_user_loaded_vending_address_missing",
                        "vending" to vendingNumber,
                        "type" to paymentSource
                    )
                }

                if (it.chargersCount == 0) {
                    amplitudeManager.logEventWithProperties(
                        "nearest_to_user_loaded_vending_does_not_suit",
                        "vending" to vendingNumber,
                        "type" to "chargers"
                    )
                }
                if (!it.isOpen(workTimeHelper)) {
                    amplitudeManager.logEventWithProperties(
                        "nearest_to_user_vending_closed",
                        "vending" to vendingNumber,
                        "type" to paymentSource
                    )
                }
                if (it.emptyCellsCount == 0) {
                    amplitudeManager.logEventWithProperties(
                        "nearest_to_user_loaded_vending_does_not_suit",
                        "vending" to vendingNumber,
                        "type" to "emptyCells"
                    )
                }
            }

        }
    }

    private fun trackRentStart(vendingNumber: String) {
        amplitudeManager.logEventWithProperty(
            "rent_start_manual",
            "vending",
            vendingNumber
        )
    }

    fun chooseRentFlow() {
        powerBankManager.getVendingNumber()?.toInt()?.toString()?.let { number ->
            if (!powerBankManager.getLocationResponse()?.data?.attributes?.plans.isNullOrEmpty()) {
                // More than one plan opens plan selection. Exactly one uses plans[0]. An empty or
                // missing list falls back to the single plan field.
                if (powerBankManager.getLocationResponse()?.data?.attributes?.plans?.size!! > 1) {
                    router.postEvent(OpenRentEvent())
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
        // For these flavors visibility follows the remote flag; every other flavor always shows
        // payment options.
        if (AppUtils.isFlavor(
                AppFlavor.SYTETOR,
                AppFlavor.SYTETOR_APP_GALLERY,
                AppFlavor.WE53_PRODUCTION
            )
        ) {
            viewState.setPaymentOptionsVisible(remoteManager.isPaymentOptionsEnabled())
        } else {
            viewState.setPaymentOptionsVisible(true)
        }
    }

    override fun detachView(view: PowerBankCheckingView?) {
        super.detachView(view)
    }

    fun onBackClicked() {
        amplitudeManager.logEvent("vending_number_verify_screen_back")

        // True after setManualInput; the relay starts as false.
        if (isFromManualInputSubject.value!!) {
            router.sendEvent(OpenVendingEvent(vendingNumber = "", isFromVendingValidation = true))
        } else {
            router.sendEvent(OpenPaymentEvent())
        }
    }

    fun onRentClicked() {
        startManualRent(vendingNumber, planId, zone)
    }

    fun onSubmitVendingNumber() {
        // Clearing the remembered number makes the next onContinue run the distance check again.
        lastVendingNumber = -1
        router.sendEvent(
            OpenVendingEvent(
                vendingNumber = powerBankManager.getVendingNumber().toString(),
                isFromVendingValidation = true,
                isSubmiting = false
            )
        )
    }

    fun onInputClose() {
        amplitudeManager.logEvent("vending_number_input_close")
        router.finish()
    }

    fun rememberVendingNumber() {
        // Stores 0 when no vending number is saved.
        lastVendingNumber = powerBankManager.getVendingNumber()?.toInt() ?: 0
    }

    fun onContinue(vendingsCount: Int, activeOrdersCount: Int) {
        // The distance is checked only for a vending other than the remembered one
        if (remoteManager.isDistanceCheckEnabled() && powerBankManager.getVendingNumber()?.toInt() != lastVendingNumber && !paymentManager.hasActiveOrder()) {
            // Runs for every location the flow emits. A null location skips the check and
            // continues the rent flow directly.
            userLocationManager.observeLocation()
                .onEach {
                    if (it != null) {
                        val distance = FloatArray(1).apply {
                            // Location.distanceBetween writes the distance in metres into the
                            // first slot. The vending coordinates must be present; a null throws
                            // inside onEach and goes to the catch below.
                            Location.distanceBetween(
                                it.latitude,
                                it.longitude,
                                powerBankManager.getLocationResponse()!!.data!!.attributes.latitude!!,
                                powerBankManager.getLocationResponse()!!.data!!.attributes.longitude!!,
                                this
                            )
                        }[0]
                        // The limit is strictly exceeded here; a distance equal to the maximum
                        // still continues the rent.
                        if (distance > remoteManager.getMaxDistance()) {
                            viewState.showVendingTooFar(
                                powerBankManager.getVendingNumber()!!,
                                distance.toDouble()
                            )
                        } else {
                            continueRentFlow(vendingsCount, activeOrdersCount)
                        }
                    } else continueRentFlow(vendingsCount, activeOrdersCount)

                }.catch {
                    ErrorLogger.log(it)
                    errorHandler.handleError(it, null)
                }
                .launchIn(presenterScope)
        } else {
            continueRentFlow(vendingsCount, activeOrdersCount)
        }
    }

    fun loadVendingNumber(vendingNumber: String) {
        // For example, "12a" gives null and is reported with the wrong-number message; nothing is
        // loaded.
        val vendingNum = vendingNumber.toIntOrNull()

        if (vendingNum == null) {
            errorHandler.handleError(
                NumberFormatException(resourcesManager.getString(R.string.error_wrong_vending_number)),
                vendingNumber
            )
            return
        }

        // Both sources must succeed. An error from either goes to onError and no order info is
        // shown.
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
            showPaymentOptions()
            viewState.showOrderInfo(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The helper presenters are released together with this one.
        paymentV1Presenter.clear()
        ordersV2Presenter.release()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Only true values pass and repeats are dropped, so "choose_vending" is logged once per
        // presenter however often manual input is set.
        subscribeFlowable(
            isFromManualInputSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .filter { it }
                .distinctUntilChanged()
        ) {
            amplitudeManager.logEvent("choose_vending")
        }

        amplitudeManager.logEvent("vending_number_verify_screen")
        // The view is attached so errors from handleError can be shown on it.
        errorHandler.attach(viewState)
    }

    /**
     * Sets flag that vending is input manually
     */
    fun setManualInput() {
        isFromManualInputSubject.accept(true)
    }

    fun openPaymentScreen() {
        router.postEvent(OpenPaymentEvent())
    }

    fun trackEvent(event: String) {
        amplitudeManager.logEvent(event)
    }

}
