package ru.sytetor.android.presentation.map

import android.location.Location
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlowable
import moxy.InjectViewState
import moxy.presenterScope
import ru.sytetor.android.managers.UserLocationManager
import ru.sytetor.android.network.response.UserData
import ru.sytetor.android.network.response.clusters.ClustersCoordinates
import ru.sytetor.android.network.response.clusters.Filters
import ru.sytetor.android.network.socket.model.multi_banks.OrderSocket
import ru.sytetor.android.network.socket.model.payments_v2.PaymentsGatewayMessage
import ru.sytetor.android.payments.PaymentService
import ru.sytetor.android.payments.payment_ways.PaymentWaysMode
import ru.sytetor.android.presentation.base.BaseSupportPresenter
import ru.sytetor.android.presentation.subscription.partners.modal.DataNotification
import ru.sytetor.android.presentation.timer.entity.TimerUiEntity
import unnamed.AnalyticsErrorType
import unnamed.AnalyticsManager
import unnamed.AppRouter
import unnamed.AppScreen
import unnamed.BonusDeeplink
import unnamed.BonusScreen
import unnamed.BotManager
import unnamed.ChangeCardScreen
import unnamed.ClusterUi
import unnamed.ClusterUiMapper
import unnamed.ClusteringSocket
import unnamed.ColoredPinNotificationManager
import unnamed.DeeplinkManager
import unnamed.DefaultLocationPoint
import unnamed.DisposableBag
import unnamed.ErrorHandler
import unnamed.GetDefaultLocationPointsUseCase
import unnamed.GetGeoLocationPermissionDialog
import unnamed.GuestCountryPreferencesManager
import unnamed.IsOnlyPhoneRegistrationTypeAvailableUseCase
import unnamed.IsPermissionNeverAskAgainUseCase
import unnamed.LocationPermissionState
import unnamed.LocationsManager
import unnamed.LocationsPermissionsDataStorage
import unnamed.LoginScreen
import unnamed.MainScreen
import unnamed.MainStore
import unnamed.ManualCodeScreen
import unnamed.MapFilter
import unnamed.MapMode
import unnamed.MapPoint
import unnamed.MapView
import unnamed.MultibankBannerCountInteractor
import unnamed.MultibanksNoveltyShowCountsInteractor
import unnamed.NativeBannerFactory
import unnamed.NativeBannerScreen
import unnamed.NeedCheckProUserBus
import unnamed.OrderSharedViewModel
import unnamed.OrderStatus
import unnamed.OrderSubStatus
import unnamed.PartnerNotificationType
import unnamed.PartnersSubscriptionInteractor
import unnamed.PaymentGatewayVersion
import unnamed.PaymentManager
import unnamed.PaymentsSocket
import unnamed.PowerBankManager
import unnamed.ProfileManager
import unnamed.PushManager
import unnamed.PushTokenManager
import unnamed.QrScannerScreen
import unnamed.RemoteManager
import unnamed.RentFinishedScreen
import unnamed.RentReviewScreen
import unnamed.RentUiModel
import unnamed.RentUiModelMapper
import unnamed.ResourcesManager
import unnamed.ReviewManager
import unnamed.SaveStatusOrderUseCase
import unnamed.SendAnalUseCase
import unnamed.SetPermissionNeverAskAgainUseCase
import unnamed.SocketManager
import unnamed.StationScreen
import unnamed.SubscribeManager
import unnamed.SubscriptionInfo
import unnamed.SwallowChargerScreen
import unnamed.TakeMode
import unnamed.TimePreMapper
import unnamed.TimerMapper
import unnamed.TokenManager
import unnamed.VpnStatusManager
import unnamed.WorkingTimeBus
import unnamed.t67
import unnamed.MachineType
import ru.sytetor.android.network.response.clusters.Location as ClusterLocation

@InjectViewState
class MapPresenter(
    private val router: AppRouter,
    private val locationsManager: LocationsManager,
    private val tokenManager: TokenManager,
    private val paymentService: PaymentService,
    private val paymentManager: PaymentManager,
    private val analyticsManager: AnalyticsManager,
    private val powerBankManager: PowerBankManager,
    private val errorHandler: ErrorHandler,
    private val remoteManager: RemoteManager,
    private val socketManager: SocketManager,
    private val profileManager: ProfileManager,
    private val reviewManager: ReviewManager,
    private val userLocationManager: UserLocationManager,
    private val clusterUiMapper: ClusterUiMapper,
    private val needCheckProUserBus: NeedCheckProUserBus,
    private val workingTimeBus: WorkingTimeBus,
    private val subscribeManager: SubscribeManager,
    private val resourcesManager: ResourcesManager,
    private val deeplinkManager: DeeplinkManager,
    private val pushTokenManager: PushTokenManager,
    private val partnersSubscriptionInteractor: PartnersSubscriptionInteractor,
    private val coloredPinNotificationManager: ColoredPinNotificationManager,
    private val timerMapper: TimerMapper,
    private val timePreMapper: TimePreMapper,
    private val payments: PaymentsSocket,
    private val isPermissionNeverAskAgainUseCase: IsPermissionNeverAskAgainUseCase,
    private val setPermissionNeverAskAgainUseCase: SetPermissionNeverAskAgainUseCase,
    private val locationsPermissionsDataStorage: LocationsPermissionsDataStorage,
    private val saveStatusOrderUseCase: SaveStatusOrderUseCase,
    private val rentUiModelMapper: RentUiModelMapper,
    private val mutltibanksNoveltyShowCountsInteractor: MultibanksNoveltyShowCountsInteractor,
    private val multibankBannerCountInteractor: MultibankBannerCountInteractor,
    private val nativeBannerFactory: NativeBannerFactory,
    private val isOnlyPhoneRegistrationTypeAvailableUseCase: IsOnlyPhoneRegistrationTypeAvailableUseCase,
    private val sendAnalUseCase: SendAnalUseCase,
    private val pushManager: PushManager,
    private val vpnStatusManager: VpnStatusManager,
    private val clusteringSocket: ClusteringSocket,
    private val getDefaultLocationPointsUseCase: GetDefaultLocationPointsUseCase,
    private val getGeoLocationPermissionDialog: GetGeoLocationPermissionDialog,
    private val mainStore: MainStore,
    private val botManager: BotManager,
    private val guestCountryPreferencesManager: GuestCountryPreferencesManager,
) : BaseSupportPresenter<MapView>(), MotionLayout.TransitionListener {

    private companion object

    private var nearestJob: Job? = null
    private var pointsJob: Job? = null

    private var hasActiveRent = false
    // Null until the first orders emission and again after an error. Otherwise it is true when any
    // order can be returned.
    private var hasOrders: Boolean? = null
    private var needsDebtCheck = false
    private var savedQuery: String? = null
    private var maxRentsAlertFlag: Boolean? = null
    private var permissionRequested = false
    private var orderSharedViewModel: OrderSharedViewModel? = null
    private var hasRentNeedingAttention = false
    private var additionalChargersShown = false
    private var selectedOrderIndex = 0
    private var isMultibankNoveltyVisible = false
    private var vpnBubbleShown = false
    private var returnInfoShown = false

    private var locationJob: Job? = null

    private var selectedCluster: ClusterUi? = null

    private var disposables = DisposableBag()
    // Holds the last non-null location, fed by getUserLocationFlow.
    private val locationRelay: BehaviorRelay<Location> = BehaviorRelay.create()

    private val filterState: MutableStateFlow<MapFilter> = MutableStateFlow(MapFilter())

    // Uncaught coroutine errors, such as from device registration, are only logged.
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        t67.a.d(throwable)
    }

    private fun activateBonusFromDeeplink(deeplink: BonusDeeplink): Single<Unit> {
        // The code is saved for openSavedScreen even when empty. An empty or null code activates
        // nothing and completes with Unit.
        return deeplink.code?.let { code ->
            savedQuery = code
            if (code.length > 0) {
                profileManager.activateBonus(code).map { Unit }
            } else {
                Single.just(Unit)
            }
        } ?: Single.just(Unit)
    }

    private fun showBonusRentsCount() {
        val count = profileManager.bonusRentsCount()
        if (count >= 1) {
            viewState.showBonusRents(count)
        }
    }

    private fun checkPermission() {
        locationsPermissionsDataStorage.observe()
            .filter { isPermissionStateChanged(it) }
            .onEach { viewState.showLocationPermissionRequest() }
            .launchIn(viewScope())
    }

    private fun requestFcmToken() {
        // The result of sending the token is ignored, whether it succeeds or fails.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            subscribeSingle(pushTokenManager.sendToken(token), { }, { })
        }
    }

    private fun subscribeWorkingTime() {
        workingTimeBus.observe().subscribeObservable(
            onNext = { workingDays ->
                viewState.showWorkingDays(workingDays)
            },
        )
    }

    // The novelty is shown only with at least one rent, additional chargers available, and fewer
    // than 2 earlier showings. onTakeClicked raises the count.
    private fun shouldShowMultibankNovelty(rentsCount: Int, hasAdditionalChargers: Boolean): Boolean {
        return rentsCount >= 1 && hasAdditionalChargers && mutltibanksNoveltyShowCountsInteractor.showCount() < 2
    }

    // An empty or null list hides progress at once. A non-empty list hides it only after the user
    // refresh finishes or fails.
    private fun updateRents(list: List<TimerUiEntity>?) {
        if (!list.isNullOrEmpty()) {
            val rents = list.map { entity ->
                val order = socketManager.ordersState().value.first { it.id == entity.orderId }
                rentUiModelMapper.map(
                    entity,
                    subscribeManager.currentSubscription()?.getOrderInfo(order),
                    order.color,
                )
            }
            viewState.showRents(rents)
            val single = profileManager.refreshUser()
                .andThen(profileManager.getUser())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.showProgress(false) }
                .doOnError { viewState.showProgress(false) }
            subscribeSingle(single, { }, { data ->
                val additionalChargersAvailable = data?.attributes?.additionalChargersAvailable ?: 0
                val hasAdditionalChargers = additionalChargersAvailable > 0
                // A null status is looked up as an empty string. Statuses fromValue does not know
                // never count as needing attention.
                hasRentNeedingAttention = rents
                    .map { OrderStatus.fromValue(it.status ?: "") }
                    .any { it != null && it.needsAttention }
                additionalChargersShown = hasAdditionalChargers
                updateButtonsState(true)
                if (shouldShowMultibankNovelty(rents.size, hasAdditionalChargers)) {
                    isMultibankNoveltyVisible = true
                    viewState.showMultibankNovelty()
                } else {
                    isMultibankNoveltyVisible = false
                    viewState.hideMultibankNovelty()
                }
            })
        } else {
            viewState.showProgress(false)
            isMultibankNoveltyVisible = false
            viewState.hideMultibankNovelty()
            viewState.showRents(emptyList())
            updateButtonsState(true)
        }
    }

    private fun isPermissionStateChanged(state: LocationPermissionState): Boolean {
        // A permission prompt is shown only when the status differs from the last stored one and
        // no rent is running. The stored status is saved in detachView.
        return state.status != locationsPermissionsDataStorage.lastStatus() && !paymentManager.isInRent()
    }

    private fun getPollIntervalMillis(): Long {
        val interval = remoteManager.clusterRequestDelay()
        // A remote value of 0 falls back to 500 ms. Any other value, for example 1200, is used as
        // is.
        return if (interval == 0L) 500L else interval
    }

    private fun loadClusters(
        zoomLevel: Int,
        northWestPoint: ClustersCoordinates,
        southEastPoint: ClustersCoordinates,
    ): Flow<List<ClusterUi>> {
        // The filter is read once when the flow is built. A later filter change takes effect only
        // on the next bounds change.
        val filters = buildFilters(filterState.value)
        return locationsManager.getClusters(northWestPoint, southEastPoint, zoomLevel, filters)
            .map { clusters -> clusterUiMapper.map(clusters) }
    }

    // Machine types are sent only in CAN_PUT mode. canPut and canTake are 1/0 flags, and ALL sends
    // both as 0. For example, CAN_PUT with types [A, B] gives Filters([A.code, B.code], "ok", 1,
    // 0).
    private fun buildFilters(filterState: MapFilter): Filters {
        val machineTypes = if (filterState.mode == MapMode.CAN_PUT) {
            filterState.machineTypes.map { it.code }
        } else {
            emptyList()
        }
        val canTake = if (filterState.mode == MapMode.CAN_TAKE) 1 else 0
        val canPut = if (filterState.mode == MapMode.CAN_PUT) 1 else 0
        return Filters(machineTypes, "ok", canPut, canTake)
    }

    private fun payDebt() {
        val completable = paymentManager.payDebt()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.hideDebtDialog()
                viewState.showProgress(true)
            }
            .doFinally { viewState.showProgress(false) }
        subscribeCompletable(
            completable,
            { errorHandler.handle(it, "") },
            {
                checkDebt()
                // ignoreDebt is true because the user data may still report the debt just paid.
                showBannerIfNeeded(true)
            },
        )
    }

    // The payment result does not come in the HTTP reply. The reply carries a requestId, and the
    // outcome arrives later on the payments socket.
    private fun payDebtV2() {
        val single = paymentManager.payDebtV2()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.hideDebtDialog()
                viewState.showProgress(true)
            }
        subscribeSingle(
            single,
            {
                viewState.showProgress(false)
                errorHandler.handle(it, "")
            },
            { response -> payments.waitForPayment(response.requestId) },
        )
        // Message listening starts right away, whether or not the request succeeds. The cast fails
        // the stream through onError for any message that is not a PaymentsGatewayMessage.
        payments.observeMessages()
            .observeOn(Schedulers.io())
            .map { it as PaymentsGatewayMessage }
            .doOnNext { viewState.showProgress(false) }
            .flatMap { paymentMessage ->
                if (paymentMessage.success == true) {
                    // On success the banner check and the user refresh run before checkDebt, so
                    // the debt check sees updated user data.
                    showBannerIfNeeded(true)
                    profileManager.updateUser().andThen(Flowable.just(paymentMessage))
                } else {
                    Flowable.just(paymentMessage)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeFlowable(
                onError = { errorHandler.handle(it, "") },
                onNext = { message ->
                    if (message.success == true) {
                        checkDebt()
                    }
                },
            )
    }

    private fun getUserLocationFlow(): Flow<Location?> =
        userLocationManager.locationFlow().onEach { location ->
            if (location != null) {
                locationRelay.accept(location)
            }
        }

    // With no country chosen, the selection is shown and any view error is only logged. A
    // supported country starts the login flow, and an unsupported one shows the banner.
    private fun handleGuestCountry() {
        if (guestCountryPreferencesManager.isCountrySelected()) {
            if (guestCountryPreferencesManager.isSupportedCountry()) {
                handleStartFlow(true)
            } else {
                initBanner()
            }
        } else {
            try {
                viewState.showCountrySelection()
            } catch (e: Exception) {
                t67.a.d(e)
            }
        }
    }

    // The alert shows at most once per true flag, because the flag is cleared when it fires.
    // ordersCount is the value at call time and is compared against each rent limit the flow
    // emits.
    private fun showMaxRentsAlertIfNeeded(ordersCount: Int) {
        if (maxRentsAlertFlag == true) {
            ioScope().launch {
                profileManager.observeRentLimit()
                    .mapLatest { limit -> limit to maxRentsAlertFlag }
                    .catch { t67.a.d(it) }
                    .flowOn(Dispatchers.IO)
                    .collect { (limit, alertEnabled) ->
                        if (alertEnabled == true && ordersCount >= limit) {
                            maxRentsAlertFlag = false
                            viewState.showMaxRentsAlert()
                        }
                    }
            }
        }
    }

    private fun trackNotification(notification: DataNotification) {
        when (notification.type) {
            PartnerNotificationType.WELCOME -> analyticsManager.logEventWithParam(
                "partner_subscription_welcome_screen",
                "type" to notification.typeName,
            )
            PartnerNotificationType.NOTIFICATION_END_OF_RENTS ->
                analyticsManager.logEvent("partner_subscription_orders_ended")
            PartnerNotificationType.NOTIFICATION_END_OF_LIFETIME ->
                analyticsManager.logEvent("partner_subscription_expired")
            else -> Unit
        }
    }

    private fun updateRentState() {
        viewState.showRentState(paymentManager.isInRent())
    }

    // Skips the station screen when the user already has orders and additional chargers are not
    // zero.
    private fun shouldSkipStationScreen(orders: List<OrderSocket>, data: UserData): Boolean {
        return orders.isNotEmpty() && data.attributes.additionalChargersAvailable != 0
    }

    private fun logVpnBubbleShown() {
        if (checkVpnState()) {
            analyticsManager.logEvent("main_screen_vpn_bubble_alert_show")
        }
    }

    private fun shouldShowNativeBanner(): Boolean {
        val ordersCount = orderSharedViewModel?.ordersCount() ?: 0
        // The native banner needs exactly one order and a show count below the remote limit. Each
        // showing raises the count in openTakeScreen.
        return multibankBannerCountInteractor.count() < remoteManager.nativeBannerLimit() && ordersCount == 1
    }

    private fun showPoints(
        zoomLevel: Int,
        northWestPoint: ClustersCoordinates,
        southEastPoint: ClustersCoordinates,
    ) {
        // Cancelling the previous job and waiting first acts as a debounce. A bounds change that
        // arrives during the delay drops the earlier request, so only bounds that stay unchanged
        // for the full interval are loaded.
        pointsJob?.cancel()
        pointsJob = presenterScope.launch {
            delay(getPollIntervalMillis())
            loadClusters(zoomLevel, northWestPoint, southEastPoint)
                .onEach { clusters -> viewState.showClusters(clusters) }
                .launchIn(uiScope())
        }
    }

    // The point is shown right away and again after the lookup, but only when the lookup returns
    // data. A non-numeric id skips the lookup.
    private fun submitRequestedPointId(pointId: String?) {
        viewState.showRequestedPoint(pointId)
        if (pointId != null) {
            val id = pointId.toIntOrNull()
            if (id != null) {
                locationsManager.getLocationById(id)
                    .onEach { response ->
                        if (response.data == null) {
                            return@onEach
                        }
                        viewState.showRequestedPoint(pointId)
                    }
                    .catch { e ->
                        t67.a.d(e)
                        errorHandler.handle(e, null)
                    }
                    .launchIn(ioScope())
            }
        }
    }

    private fun onLoginRequested() {
        analyticsManager.logEvent("login_start")
        if (isOnlyPhoneRegistrationTypeAvailableUseCase()) {
            router.navigateTo(LoginScreen())
        } else {
            viewState.showLoginDialog()
        }
    }

    private fun openTakeScreen(openFromRoot: Boolean = false) {
        // Either restarts from the main screen or opens the given take screen
        fun navigate(openFromRoot: Boolean, presenter: MapPresenter, screen: AppScreen) {
            if (openFromRoot) {
                presenter.router.newRootScreen(MainScreen())
            } else {
                presenter.router.navigateTo(screen)
            }
        }

        if (shouldShowNativeBanner()) {
            multibankBannerCountInteractor.increment()
            navigate(openFromRoot, this, NativeBannerScreen(nativeBannerFactory.create()))
        } else {
            // A scan mode that TakeMode does not recognise opens nothing.
            when (TakeMode.fromValue(remoteManager.scanMode())) {
                TakeMode.MANUAL -> navigate(openFromRoot, this, ManualCodeScreen(true, true, true))
                TakeMode.QR -> navigate(openFromRoot, this, QrScannerScreen(true, filterState.value.machineTypes))
                else -> Unit
            }
        }
    }

    private fun subscribePartnerNotifications() {
        partnersSubscriptionInteractor.notification()
            .filter { it.needShow }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { notification -> trackNotification(notification) }
            .subscribeMaybe(
                onSuccess = { notification -> viewState.showPartnerNotification(notification) },
            )
    }

    private fun updateButtonsState(enabled: Boolean) {
        orderSharedViewModel?.let { viewModel ->
            viewState.updateButtons(
                enabled,
                viewModel.hasOrders(),
                additionalChargersShown,
            )
        }
    }

    fun switchMode(mode: MapMode) {
        if (mode == MapMode.CAN_PUT) {
            sendAnalUseCase("main_screen_switched_to_return")
        } else {
            sendAnalUseCase("main_screen_switched_to_take")
        }
        // Only the mode changes; the selected machine types are kept.
        filterState.value = filterState.value.copy(mode = mode)
    }

    // Two independent hasDebt queries: the first shows the amount when there is debt, the second
    // hides the dialog when there is none. With force, needsDebtCheck is cleared whichever value
    // arrives.
    fun checkDebt(force: Boolean = false) {
        profileManager.hasDebt()
            .map { hasDebt ->
                if (force) {
                    needsDebtCheck = false
                }
                hasDebt
            }
            .filter { it }
            .flatMap { profileManager.debtAmount() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeMaybe(
                onSuccess = { amount ->
                    val message = resourcesManager.getString(2131952978) + " " + amount
                    analyticsManager.logEvent("debt_notification_screen")
                    viewState.showDebtMessage(message)
                    showVpnBubbleIfActive(false)
                },
            )
        profileManager.hasDebt()
            .filter { !it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeMaybe(
                onSuccess = { viewState.hideDebtDialog() },
            )
    }

    fun applyFilter(mode: MapMode, machineTypes: List<MachineType>) {
        filterState.value = MapFilter(mode, machineTypes)
    }

    fun onRentSwiped(rentUiModel: RentUiModel, position: Int) {
        // Analytics fire only when the index changes. The filter follows the swiped rent's machine
        // types every time.
        if (position != selectedOrderIndex) {
            selectedOrderIndex = position
            sendAnalUseCase(
                "main_screen_in_rent_swipe",
                mapOf("order_number" to rentUiModel.orderNumber),
            )
        }
        filterState.value = filterState.value.copy(machineTypes = rentUiModel.machineTypes)
    }

    override fun attachView(view: MapView?) {
        super.attachView(view)
        showBannerIfNeeded()
        needCheckProUserBus.events().onNext(Unit)
        logVpnBubbleShown()
        checkPermission()
        if (!tokenManager.isGuest()) {
            uiScope().launch(exceptionHandler) {
                pushManager.registerDevice()
            }
            // detachView disposes the previous bag, so each attach needs a fresh one before any
            // subscription is added.
            disposables = DisposableBag()
            // combineLatest emits only after both orders and subscription have emitted once. After
            // that it emits on every change to either, and each emission pushes the orders to the
            // view.
            val disposable = Flowable.combineLatest(
                socketManager.observeOrders(),
                subscribeManager.observeSubscription(),
                BiFunction { order: List<OrderSocket>, t2: SubscriptionInfo ->
                    viewState.updateOrders(order)
                    order to t2
                },
            )
                .map { (list, subscription) ->
                    showBannerIfNeeded()
                    if (list.isNotEmpty()) {
                        sendAnalUseCase(
                            "main_screen_in_rent",
                            mapOf("order_number" to list.map { it.id }),
                        )
                    } else {
                        selectedOrderIndex = 0
                    }
                    list to subscription
                }
                .subscribeOn(Schedulers.io())
                .map {
                    // Orders in NEW, FINISHED, BROKEN or PAYMENT_FAILS are dropped from
                    // socketManager here, and a null id is sent as 0. The list itself goes on
                    // unchanged, so a FINISHED order still reaches the navigation loop further
                    // down in this same emission.
                    val closedOrderIds = it.first
                        .filter { socket ->
                            socket.statusOrder == OrderStatus.NEW.value ||
                                socket.statusOrder == OrderStatus.FINISHED.value ||
                                socket.statusOrder == OrderStatus.BROKEN.value ||
                                socket.statusOrder == OrderStatus.PAYMENT_FAILS.value
                        }
                        .map { socket -> socket.id ?: 0 }
                    if (closedOrderIds.isNotEmpty()) {
                        socketManager.removeOrders(closedOrderIds)
                    }
                    it
                }
                .map { (orders, subscription) -> orders.filter { it.id != null } to subscription }
                .map {
                    saveStatusOrderUseCase(it.first.map { socket -> socket.statusOrder })
                    if (paymentManager.isInRent()) {
                        // When several orders are ACTIVE, the last one in the list wins. With
                        // none, the active id is set to null.
                        val activeOrder = it.first.lastOrNull { socket ->
                            socket.statusOrder == OrderStatus.ACTIVE.value
                        }
                        powerBankManager.setActiveOrderId(activeOrder?.id)
                    }
                    val timers = timerMapper.map(it, it.first.map { socket -> timePreMapper.map(socket) })
                    viewState.showTimers(timers)
                    timers
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress(true) }
                .doOnError { e ->
                    t67.a.d(e)
                    updateRents(emptyList())
                }
                .subscribeFlowable(
                    onError = {
                        hasActiveRent = false
                        hasOrders = null
                        viewState.showProgress(false)
                        errorHandler.handle(it, null)
                    },
                    onNext = { list ->
                        hasOrders = list.any { it.canReturn == true }
                        updateRentState()
                        val ordersCount = orderSharedViewModel?.ordersCount() ?: 0
                        if (ordersCount == 0) {
                            updateRents(emptyList())
                        } else {
                            updateRents(list)
                        }
                        hasActiveRent = list.any { entity ->
                            val subStatus = entity.subStatus
                            if (subStatus != null && !subStatus.isBlank()) {
                                val active = OrderStatus.ACTIVE
                                if (active.value == entity.status &&
                                    entity.subStatus == OrderSubStatus.RETRY_SHALLOW_TIMEOUT.value ||
                                    active.value == entity.status &&
                                    entity.subStatus == OrderSubStatus.FOREING_BATTERY.value
                                ) {
                                    return@any true
                                }
                            }
                            entity.status == OrderStatus.ACTIVE.value ||
                                entity.status == OrderStatus.SWALLOW_CHARGER.value
                        }
                        viewState.showRentState(hasActiveRent)
                        for (entity in list) {
                            if (entity.status == OrderStatus.PAID.value && entity.subStatus == null) {
                                router.replaceScreen(RentReviewScreen(false))
                                continue
                            }
                            if (OrderStatus.SWALLOW_CHARGER.value == entity.status && hasOrders == false) {
                                router.replaceScreen(SwallowChargerScreen(hasOrders))
                                continue
                            }
                            if (OrderStatus.FINISHED.value == entity.status) {
                                paymentManager.onRentFinished()
                                router.newRootChain(MainScreen(), RentFinishedScreen())
                            }
                        }
                        showMaxRentsAlertIfNeeded(ordersCount)
                    },
                )
            socketManager.observeNewOrder()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeFlowable(
                    onNext = { isNew ->
                        showBannerIfNeeded()
                        if (isNew) {
                            viewState.showProgress(false)
                            paymentManager.setOrderStatus(OrderStatus.NEW.value)
                        }
                    },
                )
            disposables.add(disposable)
        } else {
            viewState.showProgress(false)
            filterState.value = filterState.value.copy(mode = MapMode.ALL)
        }
        subscribeWorkingTime()
        subscribePartnerNotifications()
        if (coloredPinNotificationManager.shouldShow()) {
            analyticsManager.logEvent("vending_type_alert")
        }
    }

    fun onDebtCloseClicked() {
        analyticsManager.logEvent("debt_action_close")
        viewState.hideDebtDialog()
        showVpnBubbleIfActive(true)
    }

    fun onBannerRequested() {
        initBanner()
    }

    fun onGuestLoginClicked() {
        handleStartFlow(true)
    }

    fun onPushPermissionResult(
        permission: String,
        isPermissionGranted: Boolean,
        isShouldShowRequestRationale: Boolean,
    ) {
        analyticsManager.logEventWithParam(
            "push_allowed",
            "is_granted" to if (isPermissionGranted) "yes" else "no",
        )
        if (isPermissionGranted) {
            viewState.getLocation()
            viewState.onLocationGranted()
        } else {
            when {
                isShouldShowRequestRationale -> {
                }

                isPermissionNeverAskAgainUseCase(permission) -> {
                    // The settings dialog appears only if this denial follows a request made
                    // through setPermissionRequested.
                    if (permissionRequested) {
                        viewState.showPermissionSettingsDialog()
                    }
                }

                else -> {
                    // The first denial without rationale only records the permission. A later
                    // denial then finds it marked and offers the settings dialog.
                    setPermissionNeverAskAgainUseCase(permission)
                }
            }
        }
        // Reset after every result, so a later result with no new request will not open the
        // settings dialog.
        permissionRequested = false
    }

    fun onMarkerClick(cluster: ClusterUi) {
        // Types 1 and 2 are logged as clusters and type 3 as a location. Any other type logs an
        // empty pin type.
        val type = when (cluster.type) {
            1, 2 -> "cluster"
            3 -> "location"
            else -> ""
        }
        val nearestLocationId = if (cluster.type == 3) {
            cluster.locations?.firstOrNull()?.id
        } else {
            null
        }
        sendAnalUseCase(
            "choosing_pin",
            mapOf(
                "pin_type" to type,
                "location_id" to nearestLocationId,
            ),
        )
        // A location pin opens its first location directly. With no locations, nothing opens and
        // no zoom is requested.
        if (cluster.type == 3) {
            cluster.locations?.firstOrNull()?.let { location: ClusterLocation ->
                viewState.openLocation(location.id)
            }
            return
        }
        val selected = selectedCluster
        // A second tap on the same cluster while its zoom is still loading is ignored.
        // selectedCluster is cleared once the zoom arrives, so later taps work again.
        if (selected != null && selected.id == cluster.id) {
            return
        }
        selectedCluster = cluster
        locationJob?.cancel()
        locationJob = locationsManager.getZoom(cluster.id)
            .onEach { response ->
                selectedCluster = null
                viewState.moveCamera(cluster.position, response.zoomLevel)
            }
            .launchIn(uiScope())
    }

    fun onHardRedirectBannerTap() {
        analyticsManager.logEventWithParam(
            "main_screen_go_app_hard_redirect_banner_tap",
            "go_is_installed" to botManager.isGoAppInstalled(),
        )
    }

    fun onDebtPayClicked() {
        analyticsManager.logEvent("debt_action_pay")
        profileManager.paymentGateway()
            .map { it.toString() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeMaybe(
                onError = { errorHandler.handle(it, "") },
                onSuccess = { gateway ->
                    when (PaymentGatewayVersion.fromValue(gateway)) {
                        PaymentGatewayVersion.V2 -> payDebtV2()
                        else -> payDebt()
                    }
                },
            )
    }

    fun showVpnBubbleIfActive(show: Boolean) {
        if (vpnStatusManager.isVpnActive()) {
            viewState.showVpnBubble(show)
        }
    }

    fun onRentDetailsTap() {
        sendAnalUseCase("main_screen_in_rent_details_tap")
    }

    fun onGeoPositionTap() {
        analyticsManager.logEventWithParam("my_geoposition", "before_sign_in" to tokenManager.isGuest().toString())
    }

    fun handleStartFlow(isGuest: Boolean) {
        if (isGuest) {
            onLoginRequested()
        } else {
            subscribeSingle(deeplinkManager.requestedPointId(), { }, { pointId ->
                if (pointId != null && pointId.length != 0) {
                    submitRequestedPointId(pointId)
                    // With a requested point the debt check is put off. The next take tap runs it
                    // through needsDebtCheck instead of opening the take screen.
                    needsDebtCheck = true
                } else {
                    checkDebt()
                }
            })
            if (!tokenManager.isGuest()) {
                // Station-code emissions that repeat the same orders, code and user are skipped by
                // distinctUntilChanged. The banner takes precedence over the station code.
                Flowable.combineLatest(
                    socketManager.observeOrders(),
                    deeplinkManager.stationCode().toFlowable(),
                    profileManager.getUser().toFlowable(),
                    Function3 { orders: List<OrderSocket>, code: String, user: UserData ->
                        Triple(orders, code, user)
                    },
                )
                    .distinctUntilChanged()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeFlowable(
                        onError = { },
                        onNext = { triple ->
                            val code = triple.second
                            if (triple.third.attributes.showBanner == true) {
                                viewState.showBanner()
                            } else if (code.length > 0) {
                                if (paymentService.isCardAdded()) {
                                    val data = profileManager.getUser().blockingGet()
                                    val zone = data?.attributes?.zone
                                    if (zone != null) {
                                        // When the user has orders and additional chargers are not
                                        // zero, nothing happens for the code: no navigation and no
                                        // pending code.
                                        if (shouldSkipStationScreen(triple.first, triple.third)) {
                                            return@subscribeFlowable
                                        }
                                        router.navigateTo(
                                            StationScreen(
                                                code,
                                                false,
                                                hasNoRents = triple.first.isEmpty(),
                                                fromDeeplink = true,
                                            ),
                                        )
                                        return@subscribeFlowable
                                    }
                                }
                                // The code is kept as pending when no card is added or the user
                                // has no zone.
                                deeplinkManager.setPendingStationCode(code)
                            }
                        },
                    )
            }
        }
        if (!tokenManager.isGuest()) {
            // doFinally clears the bonus deeplink on success and on error alike, so one deeplink
            // is applied at most once.
            val single = deeplinkManager.bonusDeeplink()
                .flatMap { activateBonusFromDeeplink(it) }
                .flatMap { profileManager.hasBonusRents() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { hasBonus ->
                    if (hasBonus) {
                        showBonusRentsCount()
                    }
                }
                .doFinally { deeplinkManager.clearBonusDeeplink() }
            subscribeSingle(single, { errorHandler.handle(it, "bonus_activate") }, { })
        }
    }

    fun resetFilters() {
        // Only the return-info and VPN bubble flags are reset; filterState is not touched.
        returnInfoShown = false
        vpnBubbleShown = false
        viewState.showReturnInfo(returnInfoShown)
    }

    // Permission state is saved on the IO scope and failures are only logged, so detaching never
    // waits on or fails because of the save.
    override fun detachView(view: MapView?) {
        ioScope().launch {
            try {
                locationsPermissionsDataStorage.save()
            } catch (e: Exception) {
                t67.a.d(e)
            }
        }
        super.detachView(view)
        subscriptions.clear()

        disposables.dispose()
        disposables.clear()

        viewState.showProgress(false)
    }

    fun checkVpnState(): Boolean {
        val isVpnActive = vpnStatusManager.isVpnActive()
        viewState.showVpnBubble(isVpnActive)
        return isVpnActive
    }

    fun onScreenStarted() {
        checkStartState(tokenManager.isGuest())
    }

    fun toggleRentDetails(isVisible: Boolean) {
        // The info panel toggles on every call. Analytics are sent only when isVisible is true.
        returnInfoShown = !returnInfoShown
        viewState.showReturnInfo(returnInfoShown)
        if (isVisible) {
            sendAnalUseCase("main_screen_switched_to_return_info")
        }
    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

    fun onTakeClicked(multiCharger: Int) {
        sendAnalUseCase(
            "take_charger_button",
            mapOf(
                "multi_charger" to multiCharger,
                "before_sign_in" to if (tokenManager.isGuest()) "yes" else "no",
            ),
        )

        if (tokenManager.isGuest()) {
            onLoginRequested()
        } else if (needsDebtCheck) {
            checkDebt(true)
        } else if (paymentService.isCardAdded()) {
            // The show count is raised before the take screen opens, so it counts toward the limit
            // of 2 in shouldShowMultibankNovelty.
            if (isMultibankNoveltyVisible) {
                uiScope().launch {
                    mutltibanksNoveltyShowCountsInteractor.incrementShowCount()
                    openTakeScreen()
                }
            } else {
                openTakeScreen()
            }
        } else {
            viewState.openPaymentWays(PaymentWaysMode.Add)
        }
    }

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

    fun onVpnBubbleTap() {
        vpnBubbleShown = !vpnBubbleShown
        viewState.setVpnInfoExpanded(vpnBubbleShown)
        val action = if (vpnBubbleShown) "open" else "close"
        sendAnalUseCase(
            "main_screen_vpn_bubble_alert_tap",
            mapOf("action" to action),
        )
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}

    fun openSavedScreen() {
        router.navigateTo(BonusScreen(savedQuery))
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        // Only these two end states trigger the panel callbacks. Other completed transitions are
        // ignored.
        if (currentId == 2131362502 || currentId == 2131362746) {
            viewState.onPanelTransitionCompleted()
            profileManager.onPanelOpened()
            profileManager.onPanelShown()
        }
    }

    fun getCurrentPosition(moveCamera: Boolean) {
        // Loading is hidden on every emission, null included, before nulls are filtered out. The
        // location shown is the relay value that getUserLocationFlow has just stored.
        getUserLocationFlow()
            .onEach { viewState.showLocationLoading(false) }
            .filterNotNull()
            .asFlowable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeFlowable(
                onError = { },
                onNext = {
                    locationRelay.value?.let { location ->
                        viewState.showUserLocation(location, moveCamera)
                    }
                },
            )
    }

    fun getDefaultLocationPoints(): Flow<DefaultLocationPoint> =
        getDefaultLocationPointsUseCase()

    fun findNearestPoint(location: Location, searchRadius: Int = 0, pointId: String?) {
        nearestJob?.cancel()
        val latitude = location.latitude
        val longitude = location.longitude
        val filter = filterState.value
        // This mirrors buildFilters, so nearest-point search and cluster loading apply the same
        // filter. Keep the two in step.
        val canTake = if (filter.mode == MapMode.CAN_TAKE) 1 else 0
        val canPut = if (filter.mode == MapMode.CAN_PUT) 1 else 0
        val machineTypes = if (filter.mode == MapMode.CAN_PUT) {
            filter.machineTypes.map { it.code }
        } else {
            emptyList()
        }
        nearestJob = locationsManager.getNearestCluster(latitude, longitude, "ok", searchRadius, canPut, canTake, machineTypes)
            .onEach { response -> viewState.showNearestPoint(response, searchRadius, pointId, location) }
            .launchIn(uiScope())
    }

    fun getUserData(): Flow<UserData> = profileManager.observeUser()

    fun moveCameraTo(location: Location) {
        // A fixed zoom of 15 is used for user-driven moves.
        viewState.moveCamera(
            MapPoint(location.latitude, location.longitude),
            15,
        )
    }

    fun initBanner() {
        uiScope().launch {
            viewState.showBanner()
        }
    }

    fun checkStartState(isGuest: Boolean) {
        // The guest country path runs only for guests with the remote guest banner enabled.
        // Everyone else goes straight to handleStartFlow.
        val guestBannerEnabled = remoteManager.isGuestBannerEnabled()
        if (isGuest && guestBannerEnabled) {
            handleGuestCountry()
        } else {
            handleStartFlow(isGuest)
        }
    }

    fun onReturnCharger(orderNumber: Int) {
        sendAnalUseCase(
            "return_charger_button",
            mapOf("order_number" to orderNumber),
        )

        // A null or false hasOrders and a true one all lead to the scan screen chosen by scanMode.
        // Any scanMode other than "manual" or "scanQR" navigates nowhere.
        val orders = hasOrders
        if (orders != null && orders != false) {
            if (hasOrders == true) {
                val scanMode = remoteManager.scanMode()
                if (scanMode == "manual") {
                    router.navigateTo(ManualCodeScreen(true, showKeyboard = false))
                } else if (scanMode == "scanQR") {
                    router.navigateTo(QrScannerScreen(false, filterState.value.machineTypes))
                }
            } else {
                router.navigateTo(SwallowChargerScreen(hasOrders))
            }
        } else {
            val scanMode = remoteManager.scanMode()
            if (scanMode == "manual") {
                router.navigateTo(ManualCodeScreen(true, showKeyboard = false))
            } else if (scanMode == "scanQR") {
                router.navigateTo(QrScannerScreen(false, filterState.value.machineTypes))
            }
        }
    }

    fun showMessage(message: String) {
        analyticsManager.logError(message, AnalyticsErrorType.OTHER_ANDROID_APP_ERROR)
    }

    fun trackEvent(event: String) {
        analyticsManager.logEvent(event)
    }

    // The hard-redirect banner needs all of these: showBanner true, no orders, freeAmount false,
    // and no positive debt unless ignoreDebt is set. A null debt counts as 0.
    fun showBannerIfNeeded(ignoreDebt: Boolean = false) {
        if (!tokenManager.isGuest()) {
            profileManager.getUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeSingleResult(
                    onSuccess = { data ->
                        if (data.attributes.showBanner != true) {
                            return@subscribeSingleResult
                        }
                        if (socketManager.hasOrders()) {
                            return@subscribeSingleResult
                        }
                        if (data.attributes.freeAmount) {
                            return@subscribeSingleResult
                        }
                        val debtAmount = data.attributes.debtAmount
                        if ((debtAmount ?: 0.0) > 0.0 && !ignoreDebt) {
                            return@subscribeSingleResult
                        }
                        analyticsManager.logEventWithParam(
                            "main_screen_go_app_hard_redirect_banner_show",
                            "go_is_installed" to botManager.isGoAppInstalled(),
                        )
                        uiScope().launch {
                            viewState.showHardRedirectBanner()
                        }
                    },
                )
        }
    }

    // The clustering socket connects for everyone. The orders socket and the FCM token are only
    // for signed-in users.
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        clusteringSocket.connect()
        errorHandler.attach(viewState)
        viewState.showProgress(true)
        if (!tokenManager.isGuest()) {
            socketManager.connect()
            requestFcmToken()
        }
    }

    fun setPermissionRequested(permissionRequested: Boolean) {
        this.permissionRequested = permissionRequested
    }

    fun setOrderSharedViewModel(orderSharedViewModel: OrderSharedViewModel) {
        this.orderSharedViewModel = orderSharedViewModel
    }

    fun isGuest(): Boolean = tokenManager.isGuest()

    fun setMaxRentsAlertFlag(enabled: Boolean) {
        maxRentsAlertFlag = enabled
    }

    fun onMapBoundsChanged(
        northWestPoint: ClustersCoordinates,
        southEastPoint: ClustersCoordinates,
        zoom: Int,
    ) {
        showPoints(zoom, northWestPoint, southEastPoint)
    }

    fun subscribeOnFilterApplying() {
        // StateFlow delivers its current filter to the view as soon as collection starts.
        filterState
            .onEach { filter -> viewState.applyFilters(filter) }
            .launchIn(uiScope())
    }

    fun openPaymentScreen() {
        router.navigateTo(QrScannerScreen(true))
    }

    fun openChangeCard() {
        analyticsManager.logEvent("debt_action_change_card")
        router.navigateTo(ChangeCardScreen())
    }
}
