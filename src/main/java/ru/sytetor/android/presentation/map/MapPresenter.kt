/*
 * Drives the map screen by turning socket orders, profile data, remote config values and the
 * shared filter state into view commands and router navigation. While a signed-in view is
 * attached, attachView combines the order stream with the subscription stream, maps the orders to
 * timers and rent cards, and uses their statuses to set map visibility and to redirect to the
 * review, swallow-charger or finish screens. Map-bounds changes and the nearest-point search both
 * read filterState, and the three nested Flow classes turn cluster responses into UI entities as
 * they are collected. The points, nearest-cluster and cluster-zoom jobs are each cancelled before
 * a restart, so only the latest request of each kind reaches the view.
 */
package ru.sytetor.android.presentation.map

import ru.sytetor.android.R
import android.location.Location
import androidx.constraintlayout.motion.widget.MotionLayout
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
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
import ru.sytetor.android.network.response.clusters.ClusterResponse
import ru.sytetor.android.network.response.clusters.ClustersCoordinates
import ru.sytetor.android.network.response.clusters.Filters
import ru.sytetor.android.network.response.clusters.NearestClusterResponse
import ru.sytetor.android.network.socket.model.multi_banks.OrderSocket
import ru.sytetor.android.payments.payment_ways.PaymentWaysMode
import ru.sytetor.android.presentation.base.BaseSupportPresenter
import ru.sytetor.android.presentation.subscription.partners.modal.DataNotification
import ru.sytetor.android.presentation.timer.entity.TimerUiEntity
import timber.log.Timber
import unnamed.SendAnalyticsUseCase
import unnamed.ApiErrorHandler
import unnamed.AppDeeplinkHandler
import unnamed.BannerScreen
import unnamed.BonusScreen
import unnamed.CableSocketClient
import unnamed.ChangeCardScreen
import unnamed.ClusterMapper
import unnamed.ClusterUiEntity
import unnamed.ClusteringSocket
import unnamed.ColoredPinNotificationManager
import unnamed.CompanyData
import unnamed.DefaultLocationPoint
import unnamed.ErrorType
import unnamed.EventTracker
import unnamed.FilterConfig
import unnamed.FilterType
import unnamed.FragmentDestination
import unnamed.GetDefaultLocationPointsUseCase
import unnamed.IsOnlyPhoneRegistrationTypeAvailableUseCase
import unnamed.IsPermissionNeverAskAgainUseCase
import unnamed.LeaseStatus
import unnamed.LocationPermissionState
import unnamed.LocationsManager
import unnamed.LocationsPermissionsDataStorage
import unnamed.MachineType
import unnamed.MachineTypesScreen
import unnamed.MainMapScreen
import unnamed.MapScreenView
import unnamed.MenuSubscriptionUiEntity
import unnamed.MessengerBotLauncher
import unnamed.MultibankBannerCountInteractor
import unnamed.MultibankBannerCounter
import unnamed.NativeBannerFactory
import unnamed.NeedCheckProUserBus
import unnamed.OrderSharedViewModel
import unnamed.OrderSocketClient
import unnamed.OrderSubStatus
import unnamed.PartnersSubscriptionRepository
import unnamed.PaymentGatewayVersion
import unnamed.PaymentManager
import unnamed.PaymentZonePreferences
import unnamed.PhoneRegistrationScreen
import unnamed.PowerBankManager
import unnamed.ProfileManager
import unnamed.PushManager
import unnamed.PushTokenManager
import unnamed.RemoteConfigManager
import unnamed.RentFinishedScreen
import unnamed.RentReviewScreen
import unnamed.RentUiModel
import unnamed.RentUiModelMapper
import unnamed.ResourceProvider
import unnamed.SaveStatusOrderUseCase
import unnamed.SetPermissionNeverAskAgainUseCase
import unnamed.StationScreen
import unnamed.SubscribeManager
import unnamed.SubscriptionType
import unnamed.SwallowChargerScreen
import unnamed.TakeMode
import unnamed.TimePreMapper
import unnamed.TimerMapper
import unnamed.TokenManager
import unnamed.NetworkCapabilityChecker
import unnamed.WorkingTimeBus
import unnamed.toPoint
import ru.sytetor.android.network.response.clusters.Location as ClusterLocation

/**
 * The map screen's presenter. The nested flows do their work inside collect, so nothing is
 * converted until a collector subscribes, and each new collection collects the source flow again.
 */
@InjectViewState
class MapPresenter(
    private val router: Router,
    private val locationsManager: LocationsManager,
    private val tokenManager: TokenManager,
    private val paymentManager: PaymentManager,
    private val analyticsManager: EventTracker,
    private val powerBankManager: PowerBankManager,
    private val errorHandler: ApiErrorHandler,
    private val remoteManager: RemoteConfigManager,
    private val socketManager: OrderSocketClient,
    private val profileManager: ProfileManager,
    private val userLocationManager: UserLocationManager,
    private val clusterUiMapper: ClusterMapper,
    private val needCheckProUserBus: NeedCheckProUserBus,
    private val workingTimeBus: WorkingTimeBus,
    private val subscribeManager: SubscribeManager,
    private val resourcesManager: ResourceProvider,
    private val deeplinkManager: AppDeeplinkHandler,
    private val pushTokenManager: PushTokenManager,
    private val partnersSubscriptionInteractor: PartnersSubscriptionRepository,
    private val coloredPinNotificationManager: ColoredPinNotificationManager,
    private val timerMapper: TimerMapper,
    private val timePreMapper: TimePreMapper,
    private val payments: CableSocketClient,
    private val isPermissionNeverAskAgainUseCase: IsPermissionNeverAskAgainUseCase,
    private val setPermissionNeverAskAgainUseCase: SetPermissionNeverAskAgainUseCase,
    private val locationsPermissionsDataStorage: LocationsPermissionsDataStorage,
    private val saveStatusOrderUseCase: SaveStatusOrderUseCase,
    private val rentUiModelMapper: RentUiModelMapper,
    private val mutltibanksNoveltyShowCountsInteractor: MultibankBannerCounter,
    private val multibankBannerCountInteractor: MultibankBannerCountInteractor,
    private val nativeBannerFactory: NativeBannerFactory,
    private val isOnlyPhoneRegistrationTypeAvailableUseCase: IsOnlyPhoneRegistrationTypeAvailableUseCase,
    private val sendAnalUseCase: SendAnalyticsUseCase,
    private val pushManager: PushManager,
    private val vpnStatusManager: NetworkCapabilityChecker,
    private val clusteringSocket: ClusteringSocket,
    private val getDefaultLocationPointsUseCase: GetDefaultLocationPointsUseCase,
    private val botManager: MessengerBotLauncher,
    private val guestCountryPreferencesManager: PaymentZonePreferences,
) : BaseSupportPresenter<MapScreenView>(), MotionLayout.TransitionListener {

    private companion object

    // The running nearest-cluster search. findNearestPoint cancels it before starting a new one,
    // so an older response cannot move the camera after a newer request has begun.
    private var nearestJob: Job? = null
    // The pending cluster load for the last map bounds. showPoints cancels it even while it is
    // still waiting out the poll delay, so a burst of camera moves fetches clusters only for the
    // final bounds.
    private var pointsJob: Job? = null

    // True when any order is active, in the swallow-charger state, or active with one of two
    // sub-statuses. It sets map visibility, and an error on the order stream resets it to false.
    private var hasActiveRent = false
    // Has three states: null before the first order emission or after a stream error, and
    // otherwise whether any timer has easyReturn set to true. It is read by onReturnCharger and by
    // the swallow-charger redirect.
    private var hasOrders: Boolean? = null
    // Set when the start flow handled a deeplinked point instead of checking debt. onTakeClicked
    // then runs checkDebt(true) instead of opening the take screen, and that forced check clears
    // the flag once hasDebt emits.
    private var needsDebtCheck = false
    // The last promo code read from deeplink company data, stored even when it is an empty string.
    private var savedQuery: String? = null
    // Null until the view calls setMaxRentsAlertFlag. The alert logic runs only while it is true,
    // and it is set to false after the alert fires once.
    private var maxRentsAlertFlag: Boolean? = null
    // Set by the view before it asks for a permission. onPushPermissionResult reads it and then
    // always resets it, so the hideTimer branch responds only to a request the view announced.
    private var permissionRequested = false
    // Supplied by the view. Until it is set, ordersCount is treated as 0 and updateButtonsState
    // does nothing.
    private var orderSharedViewModel: OrderSharedViewModel? = null
    // Records whether any shown rent maps to a LeaseStatus whose needsAttention is true. It is
    // recomputed after each profile sync in updateRents.
    private var hasRentNeedingAttention = false
    // Whether the last synced profile reported more than zero additional chargers. It is passed to
    // setButtonsEnabled.
    private var additionalChargersShown = false
    // Index of the rent card the user last swiped to. The swipe event is sent only when the index
    // changes, and it returns to 0 whenever the order list becomes empty.
    private var selectedOrderIndex = 0
    // While true, the next take tap counts one multibank novelty show before the take screen
    // opens.
    private var isMultibankNoveltyVisible = false
    // Flipped on each VPN bubble tap and set back to false by resetFilters.
    private var vpnBubbleShown = false
    // Flipped by toggleRentDetails and reset by resetFilters. It controls FAB visibility.
    private var returnInfoShown = false

    // The zoom request for the last tapped cluster. It is cancelled and replaced on each tap of a
    // different cluster.
    private var locationJob: Job? = null
    // The filter collector. It stays null until showMap starts it, after which showMap never
    // starts it again.
    private var filterJob: Job? = null

    // The cluster whose zoom request is still in flight. Another tap on the same clusterId is
    // ignored until that request emits or fails, and either outcome clears this field.
    private var selectedCluster: ClusterUiEntity? = null

    // Recreated on each signed-in attach and disposed in detachView, so the combined order
    // subscription lives only while a view is attached.
    private var disposables = CompositeDisposable()
    // Holds the latest non-null location from getUserLocationFlow. getCurrentPosition reads its
    // current value.
    private val locationRelay: BehaviorRelay<Location> = BehaviorRelay.create()

    // The single source of the map filter, holding both the mode and the machine types. It is
    // written by switchMode, applyFilter, onRentSwiped and the guest branch of attachView. Cluster
    // loads, the nearest search and the take/return screens read its current value, and
    // FilteringFlow forwards its changes to the view. Because it is a StateFlow, assigning a
    // config equal to the current one emits nothing.
    private val filterState: MutableStateFlow<FilterConfig> = MutableStateFlow(FilterConfig())

    // Only logs the error. It is installed on the device-registration launch so that a failure
    // there is logged instead of propagating as an uncaught coroutine exception.
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.d(throwable)
    }

    private fun activateBonusFromDeeplink(deeplink: CompanyData): Single<Unit> {
        // The code is kept in savedQuery even when empty. An empty or null code activates
        // nothing and completes with Unit.
        return deeplink.promoCode?.let { code ->
            savedQuery = code
            if (code.length > 0) {
                // Mapped to Unit so both branches share the type Single<Unit>. The caller's
                // flatMap chain ignores the result of applying the code.
                profileManager.applyPromoCode(code).map { Unit }
            } else {
                Single.just(Unit)
            }
        } ?: Single.just(Unit)
    }

    // Shows the recent bonus points only when there is at least 1. A count of zero or less shows
    // nothing.
    private fun showBonusRentsCount() {
        val count = profileManager.getRecentBonusPoints()
        if (count >= 1) {
            viewState.showProgress(count)
        }
    }

    // Collected in viewScope. Each permission state whose status differs from the last stored
    // status hides the map, but only while no lease is active.
    private fun checkPermission() {
        locationsPermissionsDataStorage.observe()
            .filter { isPermissionStateChanged(it) }
            .onEach { viewState.hideMap() }
            .launchIn(viewScope())
    }

    // Fetches the current messaging token and passes it to pushTokenManager, ignoring both success
    // and failure of that call. Only a success listener is attached, so a failed token task does
    // nothing.
    private fun requestFcmToken() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            subscribeSingle(pushTokenManager.onPushTokenReceived(token), { }, { })
        }
    }

    // Each working-days emission goes straight to showSchedule. Errors go to the default logging
    // handler of subscribeObservable.
    private fun subscribeWorkingTime() {
        workingTimeBus.observe().subscribeObservable(
            onNext = { workingDays ->
                viewState.showSchedule(workingDays)
            },
        )
    }

    private fun shouldShowMultibankNovelty(rentsCount: Int, hasAdditionalChargers: Boolean): Boolean {
        // For example, 2 rents with extra chargers and a show count of 1 gives true, while a show
        // count of 2 gives false. The novelty is offered at most twice, and never with zero rents
        // or zero extra chargers.
        return rentsCount >= 1 && hasAdditionalChargers && mutltibanksNoveltyShowCountsInteractor.getShowCount() < 2
    }

    private fun updateRents(list: List<TimerUiEntity>?) {
        // A null list and an empty list both take the else branch.
        if (!list.isNullOrEmpty()) {
            val rents = list.map { entity ->
                val order = socketManager.ordersFlow.value.first { it.id == entity.idOrder }
                rentUiModelMapper.map(
                    entity,
                    subscribeManager.getCurrentSubscription()?.updateFromAttributes(order),
                    order.color,
                )
            }
            // The rent cards are shown before the profile sync, so they appear without waiting for
            // the network.
            viewState.showFilters(rents)
            // Syncs the profile on io and then rereads it. The loading indicator is cleared when
            // the call finishes, whether it succeeds or fails.
            val single = profileManager.syncProfile()
                .andThen(profileManager.getProfile())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.showLoading(false) }
                .doOnError { viewState.showLoading(false) }
            // Errors are ignored here. A successful profile decides the attention flag, the button
            // state and whether the novelty or the timer is shown.
            subscribeSingle(single, { }, { data ->
                val additionalChargersAvailable = data.attributes.additionalChargersAvailable
                val hasAdditionalChargers = additionalChargersAvailable > 0
                // A null status is looked up as an empty string. A status that fromValue does not
                // map to a LeaseStatus counts as not needing attention.
                hasRentNeedingAttention = rents
                    .map { LeaseStatus.fromValue(it.status ?: "") }
                    .any { it != null && it.needsAttention }
                additionalChargersShown = hasAdditionalChargers
                updateButtonsState(true)
                // When the novelty qualifies, the novelty shimmer is shown in place of the timer.
                if (shouldShowMultibankNovelty(rents.size, hasAdditionalChargers)) {
                    isMultibankNoveltyVisible = true
                    viewState.showNoveltyShimmer()
                } else {
                    isMultibankNoveltyVisible = false
                    viewState.showTimer()
                }
            })
        } else {
            // With no rents, the novelty is reset and the filters are cleared, and the buttons are
            // enabled without a profile call.
            viewState.showLoading(false)
            isMultibankNoveltyVisible = false
            viewState.showTimer()
            viewState.showFilters(emptyList())
            updateButtonsState(true)
        }
    }

    private fun isPermissionStateChanged(state: LocationPermissionState): Boolean {
        // For example, a stored status of granted and a new status of denied with no active lease
        // gives true. While a lease is active, every change is ignored.
        return state.status != locationsPermissionsDataStorage.lastStatus() && !paymentManager.isLeaseActive()
    }

    private fun getPollIntervalMillis(): Long {
        val interval = remoteManager.clusterRequestDelay()
        // A remote value of 0 is treated as unset. For example, 0 gives 500 ms and 1200 gives 1200
        // ms.
        return if (interval == 0L) 500L else interval
    }

    private fun loadClusters(
        zoomLevel: Int,
        northWestPoint: ClustersCoordinates,
        southEastPoint: ClustersCoordinates,
    ): Flow<List<ClusterUiEntity>> {
        // The filter is read once, when the flow is built. A filter change does not alter a load
        // already in progress, only the next showPoints call.
        val filters = buildFilters(filterState.value)
        return ClustersMappingFlow(
            locationsManager.getClusters(northWestPoint, southEastPoint, zoomLevel, filters),
            this,
        )
    }

    // For example, CAN_PUT with two machine types gives their codes with canPut 1 and canTake 0.
    // CAN_TAKE gives an empty list with canPut 0 and canTake 1. Any other mode gives an empty list
    // and 0 for both. findNearestPoint builds the same values inline.
    private fun buildFilters(filterState: FilterConfig): Filters {
        val machineTypes = if (filterState.filterType == FilterType.CAN_PUT) {
            filterState.machineTypes.map { it.code }
        } else {
            emptyList()
        }
        val canTake = if (filterState.filterType == FilterType.CAN_TAKE) 1 else 0
        val canPut = if (filterState.filterType == FilterType.CAN_PUT) 1 else 0
        return Filters(machineTypes, "ok", canPut, canTake)
    }

    private fun payDebt() {
        // Settles the debt with the first payment gateway version. The dialog and loading
        // indicator appear on subscribe, and loading is cleared on both completion and error.
        val completable = paymentManager.settleDebt()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.showDialog()
                viewState.showLoading(true)
            }
            .doFinally { viewState.showLoading(false) }
        subscribeCompletable(
            completable,
            { errorHandler.handleError(it, "") },
            {
                checkDebt()
                // Passing ignoreDebt true means a debt amount still present in the profile does
                // not stop the banner checks.
                showBannerIfNeeded(true)
            },
        )
    }

    private fun payDebtV2() {
        // Settles the debt with the second gateway version. The request returns a requestId, and
        // the result arrives later as messages on the payments socket.
        val single = paymentManager.settleDebtV2()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.showDialog()
                viewState.showLoading(true)
            }
        subscribeSingle(
            single,
            {
                // Only the failed request clears loading here. On success, loading is cleared by
                // the first socket message.
                viewState.showLoading(false)
                errorHandler.handleError(it, "")
            },
            { response -> payments.connect(response.requestId) },
        )
        // Message listening starts right away, whether or not the request succeeds. A message that
        // does not parse as a payments gateway message fails the stream through onError.
        payments.getFilteredMessages()
            .observeOn(Schedulers.io())
            .map(PaymentGatewayParser)
            // The view is touched on the main thread: from io it failed the stream now and then
            // (CalledFromWrongThreadException), and a paid debt was never reloaded.
            .doOnNext { AndroidSchedulers.mainThread().scheduleDirect { viewState.showLoading(false) } }
            .flatMap { paymentMessage ->
                if (paymentMessage.success == true) {
                    // Called as a side effect before the sync starts, again with ignoreDebt true.
                    showBannerIfNeeded(true)
                    // andThen emits the message only after the profile sync completes, so
                    // checkDebt reads the updated profile. A sync failure reaches onError instead.
                    profileManager.syncProfile().andThen(Flowable.just(paymentMessage))
                } else {
                    // A failed payment message passes through unchanged and triggers no debt
                    // recheck.
                    Flowable.just(paymentMessage)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeFlowable(
                onError = { errorHandler.handleError(it, "") },
                onNext = { message ->
                    if (message.success == true) {
                        // Only successful payment messages recheck the debt.
                        checkDebt()
                    }
                },
            )
    }

    // Null locations still pass through to the collector, but only non-null ones are stored in
    // locationRelay.
    private fun getUserLocationFlow(): Flow<Location?> =
        userLocationManager.getLastKnownLocationFlow().onEach { location ->
            if (location != null) {
                locationRelay.accept(location)
            }
        }

    // Has three outcomes. A supported country continues the start flow as a guest, which leads to
    // login. An unsupported country shows the banner. No selection asks the view to refresh, and
    // an exception from that call is only logged.
    private fun handleGuestCountry() {
        if (guestCountryPreferencesManager.hasSelectedCountry()) {
            if (guestCountryPreferencesManager.isSupportedCountry()) {
                handleStartFlow(true)
            } else {
                initBanner()
            }
        } else {
            try {
                viewState.showRefresh()
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    private fun showMaxRentsAlertIfNeeded(ordersCount: Int) {
        // Both null and false mean the alert is off.
        if (maxRentsAlertFlag == true) {
            ioScope().launch {
                // The limit is the rents the user has plus the extra power banks the server still
                // allows (additional-chargers-available).
                profileManager.getProfileWithFallback()
                    .map { user -> ordersCount + user.attributes.additionalChargersAvailable }
                    .mapLatest { limit -> limit to maxRentsAlertFlag }
                    .catch { Timber.d(it) }
                    .flowOn(Dispatchers.IO)
                    .collect { (limit, alertEnabled) ->
                        if (alertEnabled == true && ordersCount >= limit) {
                            // The alert fires once. Clearing the flag stops later calls from
                            // launching the check. For example, 2 orders and 0 extra chargers
                            // gives a limit of 2, which fires. With 1 extra charger the limit is
                            // 3, which does not fire.
                            maxRentsAlertFlag = false
                            viewState.hideProgress()
                        }
                    }
            }
        }
    }

    private fun trackNotification(notification: DataNotification) {
        // Maps each subscription notification type to its analytics event. Any other type tracks
        // nothing.
        when (notification.type) {
            SubscriptionType.WELCOME -> analyticsManager.trackEventWithPairs(
                "partner_subscription_welcome_screen",
                "type" to notification.nameSubscription,
            )
            SubscriptionType.NOTIFICATION_END_OF_RENTS ->
                analyticsManager.trackEvent("partner_subscription_orders_ended")
            SubscriptionType.NOTIFICATION_END_OF_LIFETIME ->
                analyticsManager.trackEvent("partner_subscription_expired")
            else -> Unit
        }
    }

    private fun updateRentState() {
        // Map visibility follows the stored lease flag. In attachView's onNext, this call is
        // followed by setMapVisible(hasActiveRent).
        viewState.setMapVisible(paymentManager.isLeaseActive())
    }

    private fun shouldSkipStationScreen(orders: List<OrderSocket>, data: UserData): Boolean {
        // For example, one order with 2 extra chargers gives true, so the deeplinked station
        // screen is skipped. With no orders, or with 0 extra chargers, it gives false.
        return orders.isNotEmpty() && data.attributes.additionalChargersAvailable != 0
    }

    private fun logVpnBubbleShown() {
        // checkVpnState also updates the swipe state as a side effect, whether or not the event is
        // logged.
        if (checkVpnState()) {
            analyticsManager.trackEvent("main_screen_vpn_bubble_alert_show")
        }
    }

    private fun shouldShowNativeBanner(): Boolean {
        val ordersCount = orderSharedViewModel?.ordersCount() ?: 0
        // For example, a banner count of 1 against a limit of 3 with exactly one order gives true.
        // Zero or two orders give false, whatever the count.
        return multibankBannerCountInteractor.count() < remoteManager.nativeBannerLimit() && ordersCount == 1
    }

    private fun showPoints(
        zoomLevel: Int,
        northWestPoint: ClustersCoordinates,
        southEastPoint: ClustersCoordinates,
    ) {
        // Cancelling here also cancels a load still waiting in delay. This gives a debounce: only
        // bounds that stay unchanged for the poll interval get fetched.
        pointsJob?.cancel()
        pointsJob = presenterScope.launch {
            delay(getPollIntervalMillis())
            // Launching the collection in the job's own scope ties it to pointsJob, so the next
            // cancel stops it as well. Errors are logged and nothing retries.
            loadClusters(zoomLevel, northWestPoint, southEastPoint)
                .onEach { clusters -> showPointsConsumer(this@MapPresenter, clusters) }
                .catch { e -> Timber.e(e) }
                .launchIn(this)
        }
    }

    private fun submitRequestedPointId(pointId: String?) {
        // The message is shown for any id, null included. A numeric id that resolves to a location
        // shows it again once the response has data.
        viewState.showMessage(pointId)
        if (pointId != null) {
            val id = pointId.toIntOrNull()
            // Non-numeric ids stop after the first message and make no request.
            if (id != null) {
                locationsManager.getLocationById(id)
                    .onEach { response ->
                        if (response.data == null) {
                            return@onEach
                        }
                        viewState.showMessage(pointId)
                    }
                    .catch { e ->
                        Timber.d(e)
                        errorHandler.handleError(e, null)
                    }
                    .launchIn(ioScope())
            }
        }
    }

    private fun onLoginRequested() {
        analyticsManager.trackEvent("login_start")
        // When phone registration is the only option, its screen opens directly. Otherwise the
        // auth card is shown.
        if (isOnlyPhoneRegistrationTypeAvailableUseCase()) {
            router.navigateTo(PhoneRegistrationScreen())
        } else {
            viewState.openAuthCard()
        }
    }

    private fun openTakeScreen(openFromRoot: Boolean = false) {
        // Either restarts from the main screen or opens the given take screen
        fun navigate(openFromRoot: Boolean, presenter: MapPresenter, screen: Screen) {
            // With openFromRoot true, the screen argument is ignored and the router restarts at
            // the main map screen.
            if (openFromRoot) {
                presenter.router.newRootScreen(MainMapScreen())
            } else {
                presenter.router.navigateTo(screen)
            }
        }

        if (shouldShowNativeBanner()) {
            // The banner count is incremented before navigating, so the next
            // shouldShowNativeBanner check already sees this show.
            multibankBannerCountInteractor.increment()
            navigate(openFromRoot, this, BannerScreen(nativeBannerFactory.create()))
        } else {
            // Scan modes that TakeMode does not map to MANUAL or QR navigate nowhere.
            when (TakeMode.fromValue(remoteManager.scanMode())) {
                TakeMode.MANUAL -> navigate(openFromRoot, this, FragmentDestination(true, true, true))
                TakeMode.QR -> navigate(openFromRoot, this, MachineTypesScreen(true, filterState.value.machineTypes))
                else -> Unit
            }
        }
    }

    private fun subscribePartnerNotifications() {
        // Only notifications that pass HasActiveNotificationFilter are tracked and then shown, on
        // the main thread. An empty Maybe does nothing.
        partnersSubscriptionInteractor.getNotification()
            .filter(HasActiveNotificationFilter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { notification -> trackNotification(notification) }
            .subscribeMaybe(
                onSuccess = { notification -> viewState.showNotification(notification) },
            )
    }

    private fun updateButtonsState(enabled: Boolean) {
        // Does nothing until setOrderSharedViewModel has been called.
        orderSharedViewModel?.let { viewModel ->
            viewState.setButtonsEnabled(
                enabled,
                viewModel.ordersCount() > 0,
                additionalChargersShown,
            )
        }
    }

    fun switchMode(mode: FilterType) {
        // Every mode other than CAN_PUT, including ALL and NONE, is reported as a switch to take.
        if (mode == FilterType.CAN_PUT) {
            sendAnalUseCase.sendEvent("main_screen_switched_to_return", null)
        } else {
            sendAnalUseCase.sendEvent("main_screen_switched_to_take", null)
        }
        // Only the mode changes, and the selected machine types are kept.
        filterState.value = filterState.value.copy(filterType = mode)
    }

    // Runs two independent hasDebt queries. The first shows the debt message when the result is
    // true, and the second shows the dialog when it is false. For example, a debt of 150.0 shows
    // the prefix string, a space and 150.0. A null amount shows 0.0.
    fun checkDebt(force: Boolean = false) {
        profileManager.hasDebt()
            .map { hasDebt ->
                if (force) {
                    // A forced check clears needsDebtCheck only once hasDebt actually emits.
                    needsDebtCheck = false
                }
                hasDebt
            }
            .filter(::IdentityBoolean)
            .flatMap { profileManager.getProfile().map { it.attributes.debtAmount ?: 0.0 }.toMaybe() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeMaybe(
                onSuccess = { amount ->
                    val message = resourcesManager.getString(R.string.debt_message_prefix) + " " + amount
                    analyticsManager.trackEvent("debt_notification_screen")
                    viewState.showError(message)
                    showVpnBubbleIfActive(false)
                },
            )
        profileManager.hasDebt()
            .filter(BooleanNegation)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeMaybe(
                onSuccess = { viewState.showDialog() },
            )
    }

    fun applyFilter(mode: FilterType, machineTypes: List<MachineType>) {
        // Replaces the whole config, both the mode and the machine types.
        filterState.value = FilterConfig(mode, machineTypes)
    }

    fun onRentSwiped(rentUiModel: RentUiModel, position: Int) {
        // Analytics fire only when the index changes. The machine types still follow the shown
        // rent on every call.
        if (position != selectedOrderIndex) {
            selectedOrderIndex = position
            sendAnalUseCase.sendEvent(
                "main_screen_in_rent_swipe",
                mapOf("order_number" to rentUiModel.orderNumber),
            )
        }
        filterState.value = filterState.value.copy(machineTypes = rentUiModel.machineTypes)
    }

    // Banner, pro-user bus, VPN log and permission watch run for every attach. Signed-in users
    // then get device registration and the order pipeline. Guests get loading hidden and the
    // filter reset to ALL. Working time, partner notifications and the pin alert run for both.
    override fun attachView(view: MapScreenView?) {
        super.attachView(view)
        showBannerIfNeeded()
        needCheckProUserBus.events().onNext(Unit)
        logVpnBubbleShown()
        checkPermission()
        if (!tokenManager.isGuest()) {
            uiScope().launch(exceptionHandler) {
                pushManager.registerDevice()
            }
            // A fresh composite is needed because detachView disposed the previous one, and RxJava
            // disposes anything added to an already disposed CompositeDisposable straight away.
            disposables = CompositeDisposable()
            // combineLatest emits only after both the order and subscription streams have emitted,
            // and then on every change to either. The orders are shown on each emission before any
            // filtering.
            val disposable = Flowable.combineLatest(
                socketManager.ordersFlowable,
                subscribeManager.getSubscriptionFlow(),
                BiFunction { order: List<OrderSocket>, t2: MenuSubscriptionUiEntity ->
                    viewState.showOrders(order)
                    order to t2
                },
            )
                .map { (list, subscription) ->
                    showBannerIfNeeded()
                    // A non-empty list reports the order ids. An empty list resets the swipe index
                    // so the next card set starts at 0.
                    if (list.isNotEmpty()) {
                        sendAnalUseCase.sendEvent(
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
                    // Orders in NEW, FINISHED, BROKEN or PAYMENT_FAILS are reported to the socket
                    // as shown, with a null id sent as 0. These steps run on io because of
                    // subscribeOn.
                    val closedOrderIds = it.first
                        .filter { socket ->
                            socket.statusOrder == LeaseStatus.NEW.key ||
                                socket.statusOrder == LeaseStatus.FINISHED.key ||
                                socket.statusOrder == LeaseStatus.BROKEN.key ||
                                socket.statusOrder == LeaseStatus.PAYMENT_FAILS.key
                        }
                        .map { socket -> socket.id ?: 0 }
                    if (closedOrderIds.isNotEmpty()) {
                        socketManager.sendShownOrders(closedOrderIds)
                    }
                    it
                }
                .map { (orders, subscription) -> orders.filter { it.id != null } to subscription }
                .map {
                    // Saves the status of every order before the timers are built.
                    saveStatusOrderUseCase(it.first.map { socket -> socket.statusOrder })
                    // The active order id is the last ACTIVE order's id. It is null when there is
                    // none, and it is set only while a lease is active.
                    if (paymentManager.isLeaseActive()) {
                        val activeOrder = it.first.lastOrNull { socket ->
                            socket.statusOrder == LeaseStatus.ACTIVE.key
                        }
                        powerBankManager.setActiveOrderId(activeOrder?.id)
                    }
                    // The timers are built from the orders-and-subscription pair together with a
                    // pre-mapped entry for each order.
                    val timers = timerMapper.map(it, it.first.map { socket -> timePreMapper.map(socket) })
                    // the rent details sheet reads each rent's limits from its timer
                    timers.forEach { timer -> timer.extraData = rentUiModelMapper.limits(timer) }
                    timers
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { viewState.showTimers(it) }
                .doOnSubscribe { viewState.showLoading(true) }
                .doOnError { e ->
                    Timber.d(e)
                    // On error the rent cards are cleared first, and then onError resets
                    // hasActiveRent, hasOrders and loading.
                    updateRents(emptyList())
                }
                .subscribeFlowable(
                    onError = {
                        hasActiveRent = false
                        hasOrders = null
                        viewState.showLoading(false)
                        errorHandler.handleError(it, null)
                    },
                    onNext = { list ->
                        hasOrders = list.any { it.easyReturn == true }
                        updateRentState()
                        val ordersCount = orderSharedViewModel?.ordersCount() ?: 0
                        if (ordersCount == 0) {
                            // The cards follow the view model's order count rather than the list.
                            // A count of 0 clears the cards even when timers exist.
                            updateRents(emptyList())
                        } else {
                            updateRents(list)
                        }
                        hasActiveRent = list.any { entity ->
                            val subStatus = entity.subStatusOrder
                            // A blank or null sub-status falls through to the plain status check.
                            // For example, ACTIVE with RETRY_SHALLOW_TIMEOUT returns true early,
                            // and NEW with any sub-status is false.
                            if (subStatus != null && !subStatus.isBlank()) {
                                val active = LeaseStatus.ACTIVE
                                if (active.key == entity.statusOrder &&
                                    entity.subStatusOrder == OrderSubStatus.RETRY_SHALLOW_TIMEOUT.value ||
                                    active.key == entity.statusOrder &&
                                    entity.subStatusOrder == OrderSubStatus.FOREING_BATTERY.value
                                ) {
                                    return@any true
                                }
                            }
                            entity.statusOrder == LeaseStatus.ACTIVE.key ||
                                entity.statusOrder == LeaseStatus.SWALLOW_CHARGER.key
                        }
                        viewState.setMapVisible(hasActiveRent)
                        for (entity in list) {
                            // Each order is checked in turn, so one emission can trigger several
                            // navigations. PAID with no sub-status goes to review, SWALLOW_CHARGER
                            // with hasOrders false goes to the swallow screen, and FINISHED clears
                            // the lease and restarts at the finish chain.
                            if (entity.statusOrder == LeaseStatus.PAID.key && entity.subStatusOrder == null) {
                                router.replaceScreen(RentReviewScreen(false))
                                continue
                            }
                            if (LeaseStatus.SWALLOW_CHARGER.key == entity.statusOrder && hasOrders == false) {
                                router.replaceScreen(SwallowChargerScreen(hasOrders))
                                continue
                            }
                            if (LeaseStatus.FINISHED.key == entity.statusOrder) {
                                paymentManager.clearLeaseStatus()
                                router.newRootChain(MainMapScreen(), RentFinishedScreen())
                            }
                        }
                        showMaxRentsAlertIfNeeded(ordersCount)
                    },
                )
            // Every new-order event refreshes the banner. A true event also hides loading and
            // marks the lease as NEW.
            socketManager.observeNewOrder()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeFlowable(
                    onNext = { isNew ->
                        showBannerIfNeeded()
                        if (isNew) {
                            viewState.showLoading(false)
                            paymentManager.setLeaseStatus(LeaseStatus.NEW.key)
                        }
                    },
                )
            disposables.add(disposable)
        } else {
            viewState.showLoading(false)
            // The guest map shows all points, whatever filter was set before.
            filterState.value = filterState.value.copy(filterType = FilterType.ALL)
        }
        subscribeWorkingTime()
        subscribePartnerNotifications()
        // Only an analytics event is sent here.
        if (coloredPinNotificationManager.shouldShow()) {
            analyticsManager.trackEvent("vending_type_alert")
        }
    }

    fun onDebtCloseClicked() {
        // Closing the debt notice shows the dialog and re-enables swipe when a VPN is active.
        analyticsManager.trackEvent("debt_action_close")
        viewState.showDialog()
        showVpnBubbleIfActive(true)
    }

    fun onBannerRequested() {
        initBanner()
    }

    fun onGuestLoginClicked() {
        handleStartFlow(true)
    }

    // A granted permission fetches the location and hides the content. With a rationale pending,
    // nothing happens. A stored never-ask-again hides the timer only after an announced request.
    // Any other denial stores never-ask-again, so the next denial reaches the middle branch.
    fun onPushPermissionResult(
        permission: String,
        isPermissionGranted: Boolean,
        isShouldShowRequestRationale: Boolean,
    ) {
        analyticsManager.trackEventWithPairs(
            "push_allowed",
            "is_granted" to if (isPermissionGranted) "yes" else "no",
        )
        if (isPermissionGranted) {
            viewState.getLocation()
            viewState.hideContent()
        } else {
            when {
                isShouldShowRequestRationale -> {
                }

                isPermissionNeverAskAgainUseCase(permission) -> {
                    if (permissionRequested) {
                        viewState.hideTimer()
                    }
                }

                else -> {
                    setPermissionNeverAskAgainUseCase(permission)
                }
            }
        }
        permissionRequested = false
    }

    fun onMarkerClick(cluster: ClusterUiEntity) {
        // For example, levels 1 and 2 are reported as "cluster" with a null location id. Level 3
        // is reported as "location" with its first location's id. Other levels send an empty type.
        val type = when (cluster.level) {
            1, 2 -> "cluster"
            3 -> "location"
            else -> ""
        }
        val nearestLocationId = if (cluster.level == 3) {
            cluster.locations?.firstOrNull()?.id
        } else {
            null
        }
        sendAnalUseCase.sendEvent(
            "choosing_pin",
            mapOf(
                "pin_type" to type,
                "location_id" to nearestLocationId,
            ),
        )
        // A level 3 pin opens its counter directly and needs no zoom request. A level 3 pin
        // without locations does nothing more.
        if (cluster.level == 3) {
            cluster.locations?.firstOrNull()?.let { location: ClusterLocation ->
                viewState.showCounter(location.id)
            }
            return
        }
        val selected = selectedCluster
        // A repeat tap on the cluster whose zoom is still loading is ignored.
        if (selected != null && selected.clusterId == cluster.clusterId) {
            return
        }
        selectedCluster = cluster
        locationJob?.cancel()
        // On the response, the camera moves to the cluster centre at the zoom the server returned,
        // and selectedCluster is cleared so the cluster can be tapped again.
        locationJob = locationsManager.getZoom(cluster.clusterId)
            .onEach { response ->
                selectedCluster = null
                viewState.showItem(cluster.latLng, response.zoomLevel)
            }
            .catch { e ->
                selectedCluster = null
                Timber.d(e)
            }
            .launchIn(uiScope())
    }

    fun onHardRedirectBannerTap() {
        analyticsManager.trackEventWithPairs(
            "main_screen_go_app_hard_redirect_banner_tap",
            "go_is_installed" to botManager.isYandexTaxiInstalled(),
        )
    }

    fun onDebtPayClicked() {
        analyticsManager.trackEvent("debt_action_pay")
        // The gateway value is turned into a string and matched. V2 uses the socket flow, and
        // anything else, including an unknown value, uses the first version. An empty result does
        // nothing.
        profileManager.paymentGateway()
            .map { it.toString() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeMaybe(
                onError = { errorHandler.handleError(it, "") },
                onSuccess = { gateway ->
                    when (PaymentGatewayVersion.fromValue(gateway)) {
                        PaymentGatewayVersion.V2 -> payDebtV2()
                        else -> payDebt()
                    }
                },
            )
    }

    fun showVpnBubbleIfActive(show: Boolean) {
        // When no VPN is active, the swipe state is left as it is.
        if (vpnStatusManager.isVpnActive()) {
            viewState.setSwipeEnabled(show)
        }
    }

    fun onRentDetailsTap() {
        sendAnalUseCase.sendEvent("main_screen_in_rent_details_tap", null)
    }

    fun onGeoPositionTap() {
        analyticsManager.trackEventWithPairs("my_geoposition", "before_sign_in" to tokenManager.isGuest().toString())
    }

    // A guest gets login. A signed-in user gets the map deeplink check and the station deeplink
    // pipeline. The bonus step afterwards depends on tokenManager, not on the isGuest argument.
    fun handleStartFlow(isGuest: Boolean) {
        if (isGuest) {
            onLoginRequested()
        } else {
            subscribeSingle(deeplinkManager.clearDeeplinkMapSingle(), { }, { pointId ->
                if (pointId != null && pointId.length != 0) {
                    submitRequestedPointId(pointId)
                    needsDebtCheck = true
                } else {
                    checkDebt()
                }
            })
            if (!tokenManager.isGuest()) {
                // The deeplink and profile sources emit once each, so later emissions come from
                // order changes only. distinctUntilChanged drops equal triples, and errors are
                // ignored.
                Flowable.combineLatest(
                    socketManager.ordersFlowable,
                    deeplinkManager.clearDeeplinkSingle().toFlowable(),
                    profileManager.getProfile().toFlowable(),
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
                                // A profile with showBanner set hides the banners and skips the
                                // deeplink entirely.
                                viewState.hideBanners()
                            } else if (code.length > 0) {
                                // The station screen opens only with a card added and a profile
                                // zone. In every other case the code is saved for later, except
                                // when shouldSkipStationScreen returns early.
                                if (paymentManager.isCardAdded) {
                                    val data = profileManager.getProfile().blockingGet()
                                    val zone = data?.attributes?.zone
                                    if (zone != null) {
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
                                deeplinkManager.saveDeeplinkId(code)
                            }
                        },
                    )
            }
        }
        if (!tokenManager.isGuest()) {
            // Reads the company data, applies its promo code, then checks whether the bonus is
            // active. clearStore runs on success and on error, and errors are reported under
            // "bonus_activate".
            val single = deeplinkManager.getCompanyDataSingle()
                .flatMap { activateBonusFromDeeplink(it) }
                .flatMap { profileManager.isBonusActivated() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { hasBonus ->
                    if (hasBonus) {
                        showBonusRentsCount()
                    }
                }
                .doFinally { deeplinkManager.clearStore() }
            subscribeSingle(single, { errorHandler.handleError(it, "bonus_activate") }, { })
        }
    }

    fun resetFilters() {
        // Resets only the return-info and VPN bubble toggles and hides the FAB. filterState is not
        // touched.
        returnInfoShown = false
        vpnBubbleShown = false
        viewState.setFabVisible(returnInfoShown)
    }

    override fun detachView(view: MapScreenView?) {
        // The permission storage is saved in ioScope, so the last status is kept for the next
        // isPermissionStateChanged comparison. A failed save is only logged.
        ioScope().launch {
            try {
                locationsPermissionsDataStorage.save()
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
        super.detachView(view)
        subscriptions.clear()

        // Stops the combined order pipeline, and with it the timer and redirect updates.
        disposables.dispose()
        disposables.clear()

        viewState.showLoading(false)
    }

    fun checkVpnState(): Boolean {
        // Swipe is enabled exactly when a VPN is active, and the same value is returned.
        val isVpnActive = vpnStatusManager.isVpnActive()
        viewState.setSwipeEnabled(isVpnActive)
        return isVpnActive
    }

    fun onScreenStarted() {
        checkStartState(tokenManager.isGuest())
    }

    fun toggleRentDetails(isVisible: Boolean) {
        // The toggle flips on every call. The event is sent only when isVisible is true.
        returnInfoShown = !returnInfoShown
        viewState.setFabVisible(returnInfoShown)
        if (isVisible) {
            sendAnalUseCase.sendEvent("main_screen_switched_to_return_info", null)
        }
    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

    fun onTakeClicked(multiCharger: Int) {
        sendAnalUseCase.sendEvent(
            "take_charger_button",
            mapOf(
                "multi_charger" to multiCharger,
                "before_sign_in" to if (tokenManager.isGuest()) "yes" else "no",
            ),
        )

        // The checks run in priority order: guest login, then a pending forced debt check, then a
        // card check that leads to the take screen, and finally the add-payment-way sheet.
        if (tokenManager.isGuest()) {
            onLoginRequested()
        } else if (needsDebtCheck) {
            checkDebt(true)
        } else if (paymentManager.isCardAdded) {
            if (isMultibankNoveltyVisible) {
                // The novelty show is counted before the take screen opens, and only while the
                // novelty is visible.
                uiScope().launch {
                    mutltibanksNoveltyShowCountsInteractor.incrementShowCount()
                    openTakeScreen()
                }
            } else {
                openTakeScreen()
            }
        } else {
            viewState.showPaymentWays(PaymentWaysMode.Add)
        }
    }

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

    fun onVpnBubbleTap() {
        // For example, the first tap gives true and reports "open", and the second tap gives false
        // and reports "close".
        vpnBubbleShown = !vpnBubbleShown
        viewState.setRefreshing(vpnBubbleShown)
        val action = if (vpnBubbleShown) "open" else "close"
        sendAnalUseCase.sendEvent(
            "main_screen_vpn_bubble_alert_tap",
            mapOf("action" to action),
        )
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}

    fun openSavedScreen() {
        router.navigateTo(BonusScreen())
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        // Reaching either end state hides the sheet and clears the recent bonus and new-user
        // congratulation markers.
        if (currentId == R.id.panel_state_first_end || currentId == R.id.panel_state_second_end) {
            viewState.hideSheet()
            profileManager.clearRecentBonus()
            profileManager.markNewUserCongratulated()
        }
    }

    fun getCurrentPosition(moveCamera: Boolean) {
        // Every emission clears loading, null included, and only non-null locations continue. The
        // relay has already stored that same location in getUserLocationFlow, so its value is
        // shown. Errors are ignored.
        getUserLocationFlow()
            .onEach { viewState.setLoading(false) }
            .filterNotNull()
            .asFlowable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeFlowable(
                onError = { },
                onNext = {
                    locationRelay.value?.let { location ->
                        viewState.showLocation(location, moveCamera)
                    }
                },
            )
    }

    fun getDefaultLocationPoints(): Flow<DefaultLocationPoint> =
        getDefaultLocationPointsUseCase()

    fun findNearestPoint(location: Location, searchRadius: Int = 0, pointId: String?) {
        // Cancels the previous search, so only the latest request moves the camera.
        nearestJob?.cancel()
        val latitude = location.latitude
        val longitude = location.longitude
        val filter = filterState.value
        // Same filter rule as buildFilters: machine types only with CAN_PUT, and canPut or canTake
        // set to 1 only in their own mode.
        val canTake = if (filter.filterType == FilterType.CAN_TAKE) 1 else 0
        val canPut = if (filter.filterType == FilterType.CAN_PUT) 1 else 0
        val machineTypes = if (filter.filterType == FilterType.CAN_PUT) {
            filter.machineTypes.map { it.code }
        } else {
            emptyList()
        }
        // The camera goes to the nearest cluster at the zoom that shows it; a requested point id is
        // kept by the view for the card it opens.
        nearestJob = NearestPinFlow(
            locationsManager.getNearestCluster(latitude, longitude, "ok", searchRadius, canPut, canTake, machineTypes),
            this,
        )
            .onEach { (cluster, zoom) ->
                viewState.showItem(cluster.latLng, zoom)
                pointId?.let { viewState.showMessage(it) }
            }
            .catch { e -> Timber.e(e) }
            .launchIn(uiScope())
    }

    fun getUserData(): Flow<UserData> = profileManager.getProfileWithFallback()

    fun moveCameraTo(location: Location) {
        // Always zooms to level 15, whatever the current zoom.
        viewState.showItem(
            LatLng(location.latitude, location.longitude),
            15,
        )
    }

    fun initBanner() {
        uiScope().launch {
            // Runs the banner setup in uiScope.
            blockBannerInit(this@MapPresenter)
        }
    }

    fun checkStartState(isGuest: Boolean) {
        // For example, a guest with the banner on goes to country handling. A guest with the
        // banner off goes to handleStartFlow(true) and then login.
        val guestBannerEnabled = remoteManager.isGuestBannerEnabled()
        if (isGuest && guestBannerEnabled) {
            handleGuestCountry()
        } else {
            handleStartFlow(isGuest)
        }
    }

    fun onReturnCharger(orderNumber: Int) {
        sendAnalUseCase.sendEvent(
            "return_charger_button",
            mapOf("order_number" to orderNumber),
        )

        val orders = hasOrders
        if (orders != null && orders != false) {
            if (hasOrders == true) {
                // "manual" opens the manual entry destination, and "scanQR" opens machine types
                // with the current filter types. Any other scan mode navigates nowhere.
                val scanMode = remoteManager.scanMode()
                if (scanMode == "manual") {
                    router.navigateTo(FragmentDestination(true, showClose = false, isTransparent = false))
                } else if (scanMode == "scanQR") {
                    router.navigateTo(MachineTypesScreen(false, filterState.value.machineTypes))
                }
            } else {
                router.navigateTo(SwallowChargerScreen(hasOrders))
            }
        } else {
            // Same scan-mode rule, used when hasOrders is null or false.
            val scanMode = remoteManager.scanMode()
            if (scanMode == "manual") {
                router.navigateTo(FragmentDestination(true, showClose = false, isTransparent = false))
            } else if (scanMode == "scanQR") {
                router.navigateTo(MachineTypesScreen(false, filterState.value.machineTypes))
            }
        }
    }

    fun showMessage(message: String) {
        // Records the message as an app error in analytics. Nothing is displayed.
        analyticsManager.trackError(message, ErrorType.OTHER_ANDROID_APP_ERROR, null, null, null)
    }

    fun trackEvent(event: String) {
        analyticsManager.trackEvent(event)
    }

    fun showBannerIfNeeded(ignoreDebt: Boolean = false) {
        // The checks run in order: showBanner must be true, there must be no active orders,
        // freeAmount must be false, and there must be no positive debt unless ignoreDebt is set.
        // For example, a debt of 50.0 stops here, but the same debt after a payment, with
        // ignoreDebt true, passes. Only when every check passes is the event tracked and
        // hideBanners called.
        if (!tokenManager.isGuest()) {
            profileManager.getProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeSingleResult(
                    onSuccess = { data ->
                        if (data.attributes.showBanner != true) {
                            return@subscribeSingleResult
                        }
                        if (socketManager.hasActiveOrders()) {
                            return@subscribeSingleResult
                        }
                        if (data.attributes.freeAmount) {
                            return@subscribeSingleResult
                        }
                        val debtAmount = data.attributes.debtAmount
                        if ((debtAmount ?: 0.0) > 0.0 && !ignoreDebt) {
                            return@subscribeSingleResult
                        }
                        analyticsManager.trackEventWithPairs(
                            "main_screen_go_app_hard_redirect_banner_show",
                            "go_is_installed" to botManager.isYandexTaxiInstalled(),
                        )
                        uiScope().launch {
                            viewState.hideBanners()
                        }
                    },
                )
        }
    }

    override fun onFirstViewAttach() {
        // The clustering socket connects for guests too. The order socket and the push token are
        // only for signed-in users.
        super.onFirstViewAttach()
        clusteringSocket.connect()
        errorHandler.attachView(viewState)
        viewState.showLoading(true)
        // Loading stays shown until the order pipeline or the guest branch of attachView clears
        // it.
        if (!tokenManager.isGuest()) {
            socketManager.observeAuthAndConnect()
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
        // Each bounds change restarts the delayed cluster load.
        showPoints(zoom, northWestPoint, southEastPoint)
    }

    fun subscribeOnFilterApplying(): Job {
        // Drops configs with mode NONE and forwards every other config to showOrderStatus. The
        // returned Job lets the caller cancel it, and showMap keeps it in filterJob.
        return FilteringFlow(filterState)
            .onEach { filter -> viewState.showOrderStatus(filter) }
            .launchIn(uiScope())
    }

    fun openPaymentScreen() {
        // Opens machine types with no filter types passed.
        router.navigateTo(MachineTypesScreen(true))
    }

    fun openChangeCard() {
        analyticsManager.trackEvent("debt_action_change_card")
        router.navigateTo(ChangeCardScreen())
    }

    // The map screen's own calls (BaseMapFragment, MapFragment) that are not covered above.

    // The filter is applied to the map for the presenter's lifetime, from the first time the map
    // is shown.
    fun showMap() {
        if (filterJob == null) {
            filterJob = subscribeOnFilterApplying()
        }
    }

    // Back on the map: the VPN state may have changed meanwhile.
    fun onResume() {
        checkVpnState()
    }

    // A signed-in user's debt is checked again each time the map comes back.
    fun loadData() {
        if (!tokenManager.isGuest()) {
            checkDebt()
        }
    }

    // The map was opened with the sign-in request (argument SHOULD_SHOW_AUTH).
    fun setAuthShown(shouldShowAuth: Boolean) {
        if (shouldShowAuth && tokenManager.isGuest()) {
            onLoginRequested()
        }
    }

    // The user closed the multibank novelty dialog: it counts as shown.
    fun onTwoBanksDismissed() {
        mutltibanksNoveltyShowCountsInteractor.incrementShowCount()
        isMultibankNoveltyVisible = false
        viewState.showTimer()
    }

    // The number of rents the map shows, for the max-rents alert.
    fun onRentsCount(count: Int) {
        showMaxRentsAlertIfNeeded(count)
    }

    fun onNearestClusterShown(shown: Boolean) {
        if (shown) {
            analyticsManager.trackEvent("nearest_to_user_vending_presented")
        }
    }

    // A guest picked or changed the country: the start flow goes on with it.
    fun onGuestCountrySelected() {
        checkStartState(tokenManager.isGuest())
    }

    fun onGuestCountryChanged() {
        checkStartState(tokenManager.isGuest())
    }

    // Confirming the "incorrect promo code" error opens the bonus screen to enter another code.
    fun onErrorDialogConfirmed() {
        openSavedScreen()
    }

    // Back on the map (no sheet or dialog took it) leaves the app.
    fun onCloseBottomSheet() {
        router.exit()
    }

    // The charge button gets its shadow while the user has no rent cards under it.
    fun chargeButtonBackgroundFlow(): Flow<Boolean> = socketManager.ordersFlow.map { it.isEmpty() }

    // Aliases for the base presenter's scopes. Device registration, banner setup and cluster zoom
    // run in uiScope, the permission save, point lookup and max-rents check in ioScope, and the
    // permission watch in viewScope.
    private fun uiScope(): CoroutineScope = mainScope

    private fun ioScope(): CoroutineScope = destroyScope

    private fun viewScope(): CoroutineScope = detachScope

    // Thin wrappers over the base presenter's safe subscribe methods, so call sites pass the
    // callbacks in the order onError, then onSuccess.
    private fun <T : Any> subscribeSingle(
        single: Single<T>,
        onError: (Throwable) -> Unit,
        onSuccess: (T) -> Unit,
    ): Disposable = safeSubscribeSingle(single, onError, onSuccess)

    private fun subscribeCompletable(
        completable: Completable,
        onError: (Throwable) -> Unit,
        onComplete: () -> Unit,
    ): Disposable = safeSubscribeCompletable(completable, onError, onComplete)

    private fun <T : Any> Single<T>.subscribeSingleResult(
        onError: (Throwable) -> Unit = { Timber.e(it) },
        onSuccess: (T) -> Unit,
    ): Disposable = safeSubscribeSingle(this, onError, onSuccess)

    // The default error handler logs with Timber.e, so callers that pass only onSuccess still log
    // failures.
    private fun <T : Any> Maybe<T>.subscribeMaybe(
        onError: (Throwable) -> Unit = { Timber.e(it) },
        onSuccess: (T) -> Unit,
    ): Disposable = safeSubscribeMaybe(this, {}, onError, onSuccess)

    private fun <T : Any> Observable<T>.subscribeObservable(
        onError: (Throwable) -> Unit = { Timber.e(it) },
        onNext: (T) -> Unit,
    ): Disposable = safeSubscribeObservable(this, {}, onError, onNext)

    private fun <T : Any> Flowable<T>.subscribeFlowable(
        onError: (Throwable) -> Unit = { Timber.e(it) },
        onNext: (T) -> Unit,
    ): Disposable = safeSubscribeFlowable(this, {}, onError, onNext)

    // Collects the source again for each collector. For example, ALL and CAN_PUT pass through, and
    // NONE is dropped.
    class FilteringFlow<T : FilterConfig>(private val flow: Flow<T>) : Flow<T> {

        override suspend fun collect(collector: FlowCollector<T>) {
            flow.collect(FilteringFlowCollector(collector))
        }

        class FilteringFlowCollector<T : FilterConfig>(private val collector: FlowCollector<T>) :
            FlowCollector<T> {

            override suspend fun emit(value: T) {
                // Skipping NONE keeps a not-yet-chosen mode from reaching the view.
                if (value.filterType != FilterType.NONE) {
                    collector.emit(value)
                }
            }
        }
    }

    // Each emitted list is mapped item by item to cluster items and then flattened by the mapper
    // before one list is emitted. There is one output per source emission.
    class ClustersMappingFlow(
        private val flow: Flow<List<ClusterResponse>>,
        private val presenter: MapPresenter
    ) : Flow<List<ClusterUiEntity>> {

        override suspend fun collect(collector: FlowCollector<List<ClusterUiEntity>>) {
            flow.collect(ClustersMappingCollector(collector, presenter))
        }

        class ClustersMappingCollector(
            private val collector: FlowCollector<List<ClusterUiEntity>>,
            private val presenter: MapPresenter
        ) : FlowCollector<List<ClusterResponse>> {

            override suspend fun emit(value: List<ClusterResponse>) {
                // Both mapping steps run inside emit, on the collector's coroutine, so they are
                // cancelled along with showPoints' job.
                val clusterItems = value.map { presenter.clusterUiMapper.toClusterItem(it) }
                    .run(presenter.clusterUiMapper::flattenClusters)

                collector.emit(clusterItems)
            }
        }
    }

    // Pairs each converted nearest cluster with the zoom level from the same response.
    class NearestPinFlow(
        private val flow: Flow<NearestClusterResponse>,
        private val presenter: MapPresenter
    ) : Flow<Pair<ClusterUiEntity, Int>> {

        override suspend fun collect(collector: FlowCollector<Pair<ClusterUiEntity, Int>>) {
            flow.collect(NearestPinFlowCollector(collector, presenter))
        }

        class NearestPinFlowCollector(
            private val collector: FlowCollector<Pair<ClusterUiEntity, Int>>,
            private val presenter: MapPresenter
        ) : FlowCollector<NearestClusterResponse> {

            override suspend fun emit(value: NearestClusterResponse) {
                // The zoom is passed through unchanged, and findNearestPoint uses it to move the
                // camera.
                collector.emit(presenter.clusterUiMapper.toClusterItem(value.cluster) to value.zoom)
            }
        }
    }
}
