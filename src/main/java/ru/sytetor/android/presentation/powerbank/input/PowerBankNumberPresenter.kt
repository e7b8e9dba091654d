/*
 * Drives the screen where a user types a vending station number to take or return a power bank.
 * Typed codes are checked against a length limit from remote config and passed on to the station
 * screen. The nearest usable station is found by filtering and sorting a station list by distance,
 * then fetching that station's details. Each attach also listens to the order socket to open the
 * rent-finished screen, and decides whether to show the subscription offer. limitReached, set by
 * checkRentLimit, is the one flag that changes what a submitted number opens.
 */
package ru.sytetor.android.presentation.powerbank.input

import android.location.Location
import com.github.terrakok.cicerone.Router
import unnamed.EventTracker
import unnamed.ProfileManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.rxSingle
import unnamed.RemoteConfigManager
import unnamed.LocationsManager
import unnamed.AppVariant
import unnamed.AppUtils
import unnamed.LocationData
import unnamed.LocationUiEntity
import unnamed.toLocation
import unnamed.PaymentManager
import org.json.JSONObject
import unnamed.LocationIdUiMapper
import unnamed.MediumLocationUiMapper
import ru.sytetor.android.presentation.base.BaseSupportPresenter
import unnamed.ResourceProvider
import unnamed.LeaseStatus
import unnamed.OrderSocketClient
import unnamed.NavigateToMapScreen
import unnamed.MachineTypesScreen
import unnamed.RentFinishedScreen
import unnamed.StationScreen
import unnamed.ApiErrorHandler
import unnamed.PowerBankManager
import unnamed.PowerBankNumberView
import unnamed.SubscribeManager
import unnamed.AppLogger
import moxy.InjectViewState
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Moxy's SkipStrategy does not keep view commands in the view state, so a re-attached view gets
 * only commands issued after it attaches.
 */
@InjectViewState
@StateStrategyType(SkipStrategy::class)
class PowerBankNumberPresenter(
    private val router: Router,
    private val amplitudeManager: EventTracker,
    private val powerBankManager: PowerBankManager,
    private val errorHandler: ApiErrorHandler,
    private val paymentManager: PaymentManager,
    private val remoteManager: RemoteConfigManager,
    private val profileManager: ProfileManager,
    private val subscribeManager: SubscribeManager,
    private val locationsManager: LocationsManager,
    private val mediumLocationUiMapper: MediumLocationUiMapper,
    private val locationIdUiMapper: LocationIdUiMapper,
    private val socketManager: OrderSocketClient,
    private val resourcesManager: ResourceProvider
) : BaseSupportPresenter<PowerBankNumberView>() {

    /**
     * Starts false and is only ever set to true, through markLimitReached. submitNumber passes its
     * inverse to StationScreen.
     */
    private var limitReached = false
    private var phone = ""

    /**
     * Flattens each emitted list of orders into single orders. Every order, finished or not,
     * records its id as the active order id before the filter runs, so the last order in a batch
     * is the one left stored. Navigation happens only for a FINISHED order while the payment
     * manager still reports an active lease, and the lease status is cleared before the screen
     * opens.
     */
    private fun subscribeSocketUpdates() {
        val disposable = socketManager.ordersFlowable.flatMapIterable { it }
            .subscribeOn(Schedulers.io())
            .map { response ->
                powerBankManager.setActiveOrderId(response.id)
                (response)
            }
            .filter { it.statusOrder == LeaseStatus.FINISHED.value() && paymentManager.isLeaseActive() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _ ->
                paymentManager.clearLeaseStatus()
                router.navigateTo(RentFinishedScreen())
            }, AppLogger::logException)

        // Added to the presenter's shared subscriptions together with its other requests.
        subscriptions.add(disposable)
    }

    private fun markLimitReached() {
        limitReached = true
    }

    /**
     * blockingFirst waits for the first access value, so this must run off the main thread;
     * attachView calls it on Schedulers.io. Flavors outside the listed three are always
     * ineligible. Otherwise the user must have access, have a card added and have no active
     * subscription.
     */
    private fun checkSubscriptionEligibility(): Boolean {
        return if (AppUtils.isFlavorIn(AppVariant.SYTETOR, AppVariant.SYTETOR_APP_GALLERY, AppVariant.WE53_PRODUCTION)) {
            subscribeManager.observeSubscriptionAccess().blockingFirst()
                    && paymentManager.isCardAdded
                    && !subscribeManager.isSubscriptionActive()
        } else false
    }

    private fun submitNumber(number: String) {
        // limitReached is only ever set to true here, by checkRentLimit, so once reached it stays
        // for this presenter's lifetime. The station check counts the active rents itself; it is
        // told only that there are rents once the limit is reached.
        router.replaceScreen(StationScreen(number, true, !limitReached))
    }

    // Falls back to the coordinates of the station chosen for this take when none is given
    private fun resolveLocation(location: Location?): Location? {
        if (location != null) return location

        val attributes = powerBankManager.vending
        val lat = attributes?.latitude
        val lon = attributes?.longitude

        // If either coordinate is missing the result is null, and the nearest-station sort then
        // keeps the list's own order.
        if (lat == null || lon == null) return null

        return Location("").apply {
            latitude = lat
            longitude = lon
        }
    }

    /**
     * Stations lacking either coordinate are dropped here, so later coordinates().toLocation() and
     * distanceTo calls work with both values present.
     */
    private fun getStations(): Observable<List<LocationUiEntity>> {
        return locationsManager
            .getMediumLocations()
            .map { responses ->
                responses
                    .filter { it.attributes.latitude != null && it.attributes.longitude != null }
                    .map { mediumLocationUiMapper.mapIn(it) }
            }
    }

    fun openMap() {
        router.navigateTo(NavigateToMapScreen("nav_map", null))
    }

    fun onCloseClicked() {
        amplitudeManager.trackEvent("vending_number_input_close")
        router.exit()
    }

    fun onCodeEntered(code: String) {
        submitNumber(code)
    }

    /**
     * Continue is enabled for lengths 4 through the configured maximum, inclusive. With a maximum
     * of 6, "123" is disabled, "1234" is enabled, and "123456" also submits at once when allowed
     * is true. If the maximum is below 4, the range is empty and Continue stays disabled, though
     * the exact-length submit still fires.
     */
    fun onCodeChanged(code: String, allowed: Boolean) {
        val maxLength = remoteManager.getVendingNumberLength()
        viewState.setContinueEnabled(code.length in 4..maxLength)

        if (code.length == remoteManager.getVendingNumberLength() && allowed) {
            submitNumber(code)
        }
    }

    /**
     * A station picked from the list passes false as the second StationScreen argument, where a
     * typed number passes true, and the limit flag is not passed at all.
     */
    fun onStationSelected(locationUiEntity: LocationData) {
        router.navigateTo(StationScreen(locationUiEntity.id(), false))
    }

    /**
     * Drops the current station, keeps stations that can take a return during an active lease or
     * can hand out a power bank otherwise, and sorts them by distance to target. With no target
     * the comparator returns 0 and the stable sort keeps the original order. first() throws on an
     * empty list, which sends the stream to the error handler instead of showing null. The chosen
     * station is then fetched again by id, and if it has no free slot or no power bank the list
     * becomes empty.
     */
    fun showNearestStation(location: Location?) {
        val target = resolveLocation(location)

        val stationRequest = getStations()
            .map { stations ->
                stations
                    // Skip the station the user is currently at
                    .filter { station ->
                        val stationId = station.id().toInt()
                        val currentId = powerBankManager.currentVendingId()
                        currentId == null || stationId != currentId
                    }
                    .filter { if (paymentManager.isLeaseActive()) it.canReturn() else it.canTake() }
                    .sortedWith { a, b ->
                        if (target == null) 0 else a.coordinates().toLocation().distanceTo(target)
                            .compareTo(b.coordinates().toLocation().distanceTo(target))
                    }
                    .first()
            }
            .flatMapSingle { station ->
                rxSingle { locationsManager.getLocationById(station.id().toInt()).first() }
            }
            .map { list ->
                listOf(locationIdUiMapper.map(list))
                    .filter { if (paymentManager.isLeaseActive()) it.freeSlots() > 0 else it.availablePowerBanks() > 0 }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }

        // firstOrNull turns the possibly emptied list into null for the view.
        safeSubscribeObservable(stationRequest, {}, { errorHandler.handleError(it, null) }) { viewState.showStation(it.firstOrNull()) }
    }

    /**
     * Same pipeline as showNearestStation; only the final view call differs.
     */
    fun showNearestStationOnMap(location: Location?) {
        val target = resolveLocation(location)

        val stationRequest = getStations()
            .map { stations ->
                stations
                    // Skip the station the user is currently at
                    .filter { station ->
                        val stationId = station.id().toInt()
                        val currentId = powerBankManager.currentVendingId()
                        currentId == null || stationId != currentId
                    }
                    .filter { if (paymentManager.isLeaseActive()) it.canReturn() else it.canTake() }
                    .sortedWith { a, b ->
                        if (target == null) 0 else a.coordinates().toLocation().distanceTo(target)
                            .compareTo(b.coordinates().toLocation().distanceTo(target))
                    }
                    .first()
            }
            .flatMapSingle { station ->
                rxSingle { locationsManager.getLocationById(station.id().toInt()).first() }
            }
            .map { list ->
                listOf(locationIdUiMapper.map(list))
                    .filter { if (paymentManager.isLeaseActive()) it.freeSlots() > 0 else it.availablePowerBanks() > 0 }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }

        safeSubscribeObservable(stationRequest, {}, { errorHandler.handleError(it, null) }) { viewState.showStationOnMap(it.firstOrNull()) }
    }

    fun onScanQrClicked() {
        amplitudeManager.trackEvent("change_scan_qr")
        router.replaceScreen(MachineTypesScreen(true))
    }

    /**
     * Only the out-of-rents event gets plan title and id properties. When there is no current
     * subscription, org.json's put with a null value removes the key rather than storing null.
     */
    fun trackEvent(name: String) {
        if (name == "subscription_out_of_rents_enter_number_show") {
            val props = JSONObject()
            props.put("plan_title", subscribeManager.getCurrentSubscription()?.title)
            props.put("plan_id", subscribeManager.getCurrentSubscription()?.idSub)
            amplitudeManager.trackEventWithProperties(name, props)
        } else {
            amplitudeManager.trackEvent(name)
        }
    }

    /**
     * Runs once per presenter, unlike attachView. andThen makes the local profile read wait until
     * the sync completes.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        errorHandler.attachView(viewState)

        val phoneReq = profileManager
            .syncProfile()
            .andThen(profileManager.getLocalProfile())
            .subscribeOn(Schedulers.io())

        safeSubscribeMaybe(phoneReq, {}, {}) { response ->
            response?.let {
                // With no local profile, phone keeps its empty default.
                phone = it.attributes.phone.toString()
            }
        }

        amplitudeManager.trackEvent("vending_number_input_screen")
    }

    /**
     * Runs on every view attach, so the socket listener and the subscription check start again
     * each time.
     */
    override fun attachView(view: PowerBankNumberView?) {
        super.attachView(view)

        viewState.setCodeMaxLength(remoteManager.getVendingNumberLength())
        subscribeSocketUpdates()

        val subCheck = Single.fromCallable { checkSubscriptionEligibility() }
            .subscribeOn(Schedulers.io())

        safeSubscribeSingle(subCheck, {}) { eligible ->
            if (eligible) {
                amplitudeManager.trackEventWithPairs(
                    "subscription_enter_number_show",
                    "price" to
                    remoteManager.getSubscriptionPrice()
                )
            }

            // The listed flavors show the offer only when the subscribe manager reports it as
            // enabled. All other flavors always show it.
            if (AppUtils.isFlavorIn(AppVariant.SYTETOR, AppVariant.SYTETOR_APP_GALLERY, AppVariant.WE53_PRODUCTION)) {
                viewState.showSubscription(subscribeManager.isEnabled())
            } else viewState.showSubscription(true)
        }
    }

    /**
     * Counts ACTIVE orders in the socket's current order list. Two or more mark the limit as
     * reached. For example, one active and one finished order count as 1, and nothing happens.
     */
    fun checkRentLimit() {
        if (socketManager.ordersFlow.value.count { it.statusOrder == LeaseStatus.ACTIVE.value() } >= 2) {
            markLimitReached()
            viewState.showRentLimitReached()
        }
    }
}
