/*
 * Runs the app's main screen. It loads the profile, builds the side menu, reacts to deeplinks,
 * forced logout and courier-state checks, and turns menu keys and deeplink targets into Cicerone
 * router commands. Work runs as RxJava streams passed to the safeSubscribe helpers of
 * BasePresenter and as coroutines in mainScope, presenterScope and destroyScope, with view calls
 * made on the Android main thread. menuItemsState is the shared hub: loadProfile, the logout
 * observer and the guest branch write a menu into it, and collectMenu shows each menu and reloads
 * the payment zone. splashFlow must be assigned by the runWithResult callback in onFirstViewAttach
 * before collectMenu reads it.
 */
package ru.sytetor.android.presentation.main

import android.content.pm.PackageManager
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import com.github.terrakok.cicerone.Router

import moxy.InjectViewState
import moxy.presenterScope

import org.json.JSONObject

import timber.log.Timber

import ru.sytetor.android.network.response.UserAttributes
import ru.sytetor.android.network.response.errors.ApiError
import ru.sytetor.android.network.response.errors.ApiException
import ru.sytetor.android.payments.PaymentService
import ru.sytetor.android.payments.payment_ways.PaymentWaysMode
import ru.sytetor.android.presentation.base.BasePresenter
import ru.sytetor.android.presentation.payment.card.PaymentZone

import unnamed.SendAnalyticsUseCase
import unnamed.ApiErrorHandler
import unnamed.AppDeeplinkHandler
import unnamed.BonusScreen
import unnamed.CompanyData
import unnamed.CongratulationScreen
import unnamed.CourierManager
import unnamed.ErrorType
import unnamed.EventTracker
import unnamed.ActivationBonusScreen
import unnamed.GiftTildaScreen
import unnamed.LocationPushManager
import unnamed.MenuItemPresentationModel
import unnamed.LoginRepository
import unnamed.LocationsPermissionsDataStorage
import unnamed.LowBatteryNotifier
import unnamed.MainMapScreen
import unnamed.MainMenuPresenter
import unnamed.MenuFactory
import unnamed.MessengerBotLauncher
import unnamed.NeedCheckProUserBus
import unnamed.OrderSocketClient
import unnamed.PageType
import unnamed.PartnersScreen
import unnamed.PartnersSubscriptionScreen
import unnamed.PaymentManager
import unnamed.PaymentMethodsScreen
import unnamed.PartnersSubscriptionRepository
import unnamed.PaymentZonePreferences
import unnamed.PowerBankManager
import unnamed.PricingTypes
import unnamed.ProInfoScreen
import unnamed.ProfileData
import unnamed.ProfileManager
import unnamed.ProfileSubUiMapper
import unnamed.ProfileUi
import unnamed.PushTokenManager
import unnamed.RealmRepository
import unnamed.RemoteConfigManager
import unnamed.RoutingStackHolder
import unnamed.ScreenPaymentStateDataStorage
import unnamed.SelectCountryUseCase
import unnamed.SelectedPartnerScreen
import unnamed.SessionTracker
import unnamed.SplashScreen
import unnamed.StartSessionDailyManager
import unnamed.SubjectHolder
import unnamed.SubscribeManager
import unnamed.MenuSubscriptionUiEntity
import unnamed.SubscriptionDetailsScreen
import unnamed.SubscriptionDetails
import unnamed.SubscriptionScreen
import unnamed.SubscriptionStatus
import unnamed.SubscriptionsBannerInteractor
import unnamed.SupportManager
import unnamed.TechSupportScreen
import unnamed.TermsScreen
import unnamed.TokenManager
import unnamed.UpdateType
import unnamed.UserType
import unnamed.WebCardScreen
import unnamed.WebViewScreenKey
import unnamed.YandexBannerUseCase
import unnamed.mapScreenKeys

/**
 * Both subscriptionManager and subscribeManager are SubscribeManager instances. The stored status
 * string is read and written through subscriptionManager, while activation, reset and access
 * checks go through subscribeManager. preferencesAuth holds the last reported permission states
 * and the rent counter used by checkCustomPushAlert.
 */
@InjectViewState
class MainPresenter(
    private val authManager: LoginRepository,
    private val regErrorHandler: ApiErrorHandler,
    private val startSessionManager: SessionTracker,
    private val router: Router,
    private val tokenManager: TokenManager,
    private val profileManager: ProfileManager,
    private val paymentService: PaymentService,
    private val paymentManager: PaymentManager,
    private val remoteManager: RemoteConfigManager,
    val analyticsManager: EventTracker,
    private val deeplinkManager: AppDeeplinkHandler,
    private val locationPushManager: LocationPushManager,
    private val sendAnalUseCase: SendAnalyticsUseCase,
    val preferencesAuth: SharedPreferences,
    private val pref: SharedPreferences,
    private val supportManager: SupportManager,
    private val subscriptionManager: SubscribeManager,
    private val profileSubUiMapper: ProfileSubUiMapper,
    private val powerBankManager: PowerBankManager,
    private val needCheckProUserBus: NeedCheckProUserBus,
    private val needLogOutBus: SubjectHolder,
    private val pushTokenManager: PushTokenManager,
    private val socketManager: OrderSocketClient,
    private val batteryManager: LowBatteryNotifier,
    val subscribeManager: SubscribeManager,
    private val courierManager: CourierManager,
    private val partnersSubscriptionInteractor: PartnersSubscriptionRepository,
    private val realmHelper: RealmRepository,
    private val menuItemClickProcessorAssistedFactory: MainMenuPresenter.Creator,
    private val menuFactory: MenuFactory,
    private val routingStackHolder: RoutingStackHolder,
    private val locationsPermissionsDataStorage: LocationsPermissionsDataStorage,
    private val subscriptionsBannerInteractor: SubscriptionsBannerInteractor,
    private val startSessionDailyManager: StartSessionDailyManager,
    private val screenPaymentStateDataStorage: ScreenPaymentStateDataStorage,
    private val yandexBannerUseCase: YandexBannerUseCase,
    private val botManager: MessengerBotLauncher,
    private val guestCountryPreferencesManager: PaymentZonePreferences,
    private val selectCountryUseCase: SelectCountryUseCase
) : BasePresenter<MainView>() {
    // Set only by setPermissionState. sendUserProperties reports it as a yes/no user property.
    private var fullAccuracy: Boolean = false

    // Public and written from outside the methods here. showSubscriptionMenu and
    // onSubscriptionOrdersRunOutTap read it, and menuItemProcessor receives whatever value it
    // holds at the first menu click.
    var selectedPaymentInfo: SubscriptionDetails? = null
    var runoutAlertShown = false
    // Key of the last target passed to openScreen. A repeat of the same key is ignored, and
    // "show_map" stores "nav_map" instead of itself.
    private var currentScreenKey: String? = null
    private var isMapShown: Boolean = false

    // Push is assumed granted and geo/location denied until setPushPermission and
    // setPermissionState report real values, so sendUserProperties called earlier reports these
    // defaults.
    private var isPushPermissionGranted: Boolean = true
    private var geoPermissionState: Int = PackageManager.PERMISSION_DENIED
    private var locationPermissionState: Int = PackageManager.PERMISSION_DENIED

    // Receives the profile badge count from loadProfile and loadSubscriptionState. As a
    // BehaviorRelay it replays the latest count to any new subscriber.
    private val viewStateFlow: BehaviorRelay<Int> = BehaviorRelay.create()

    // Created on the first handleMenuClick. LazyThreadSafetyMode.NONE assumes main-thread access
    // only. The processor keeps the selectedPaymentInfo reference passed at creation, so
    // reassigning that property later does not reach it.
    private val menuItemProcessor by lazy(LazyThreadSafetyMode.NONE) {
        menuItemClickProcessorAssistedFactory.create(selectedPaymentInfo, viewState)
    }
    // Null until the first menu is built, which collectMenu skips with filterNotNull. StateFlow
    // drops a new value equal to the current one, so assigning an identical list does not re-show
    // it.
    private val menuItemsState = MutableStateFlow<List<MenuItemPresentationModel>?>(null)

    // Reading this before runWithResult has assigned it throws IllegalStateException.
    private var splashFlow: Flow<Unit> by Delegates.notNull()

    // Swallows every uncaught exception from the coroutines launched with it, so failures in those
    // jobs are silent.
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    // Runs on every attach, not only the first. The profile is reloaded and a new menu collector
    // is launched each time.
    override fun attachView(view: MainView?) {
        super.attachView(view)
        loadProfile()
        powerBankManager.update()
        mainScope.launch {
            collectMenu()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The view hands back a flow, stored for collectMenu to combine with the menu state.
        viewState.runWithResult { flow ->
            splashFlow = flow
        }

        // The error handler, the pro-user and logout observers and the support-info load all start
        // inside this callback, so none of them run until startSessionIfExpired invokes it. The
        // support info result and its errors are discarded.
        startSessionManager.startSessionIfExpired {
            regErrorHandler.attachView(viewState)
            observeProUserCheck()
            observeLogout()
            safeSubscribeSingle(
                supportManager.loadSupportInfo().map { },
                { },
                { }
            )
        }

        // Each daily start for a signed-in user waits for deeplink processing and then may show
        // the subscription banner. Errors from that job go to the silent exceptionHandler.
        startSessionDailyManager.onDailyStart {
            if (!tokenManager.isGuest()) {
                mainScope.launch(exceptionHandler) {
                    observeDeeplinkForBanner()
                }
            }
        }

        // collectLatest hands over to each new target at once. openScreenDelayed only schedules an
        // Rx timer and returns, so an already scheduled open still fires after a newer target
        // arrives.
        presenterScope.launch {
            deeplinkManager.getNavigation().collectLatest { screen ->
                if (screen != null) {
                    openScreenDelayed(screen.target, screen.argument, screen.arguments)
                }
            }
        }
        // A messenger bot's return link (token and source) completes its sign-in once.
        mainScope.launch {
            // The stored value is cleared before onRegistrationCompleted runs, so these params are
            // not kept in the source after being taken.
            deeplinkManager.getDeeplinkData().filterNotNull().collect { params ->
                deeplinkManager.getDeeplinkData().value = null
                onRegistrationCompleted(params.token, params.source)
            }
        }
        mainScope.launch {
            // A true value applies the country a guest picked before signing up. False values are
            // ignored.
            deeplinkManager.getRegistrationFlow().collectLatest { isRegistered ->
                if (isRegistered) {
                    handleZoneAfterRegistration()
                }
            }
        }
    }

    // Permission data is saved on every detach. Deeplink subscriptions held by deeplinkManager are
    // cleared.
    override fun detachView(view: MainView?) {
        super.detachView(view)
        saveState()
        deeplinkManager.getDisposables().clear()
    }

    // Every non-null menu is shown at once. combine waits until both the menu and splashFlow have
    // emitted, then calls loadPaymentZone on each later emission of either. Example: a menu that
    // arrives before the splash is shown right away, but the zone loads only once the splash
    // emits. collect() suspends until the scope is cancelled.
    private suspend fun collectMenu() {
        menuItemsState.filterNotNull()
            .onEach { items -> viewState.showList(items) }
            .combine(splashFlow.filterNotNull()) { _, _ ->
                loadPaymentZone()
            }
            .collect()
    }

    // A guest gets the guest menu with no network call. A signed-in user's profile is synced,
    // re-read on the IO scheduler and mapped without a subscription, then handled on the main
    // thread. Errors are ignored.
    fun loadProfile() {
        if (!tokenManager.isGuest()) {
            safeSubscribeSingle(
                profileManager.syncProfile()
                    .andThen(profileManager.getProfile())
                    .map { profileSubUiMapper.map(it, null) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()),
                { },
                { screenModel ->
                    viewStateFlow.accept(screenModel.profile.badgeCount)
                    // The user menu is built in its own coroutine, so showInfo below can run
                    // before the new menu reaches menuItemsState.
                    destroyScope.launch {
                        menuItemsState.value = menuFactory.createUserMenu(screenModel.profile)
                    }
                    sendUserProperties(screenModel.profile)
                    viewState.showInfo(screenModel.profile)
                }
            )
        } else {
            menuItemsState.value = menuFactory.createGuestMenu()
        }
    }

    // GlobalScope lets the save finish even after the presenter's scopes are cancelled on detach.
    fun saveState() {
        GlobalScope.launch {
            locationsPermissionsDataStorage.save()
        }
    }

    // Each pending payment is restored in emission order. deleteState runs only after the
    // pending-payments flow completes.
    fun restorePayment() {
        mainScope.launch {
            screenPaymentStateDataStorage.getPendingPayments().collect { payment ->
                paymentService.restore(payment)
            }
            screenPaymentStateDataStorage.deleteState()
        }
    }

    // For a signed-in user the map becomes the new root immediately. The launched coroutine only
    // records whether a menu is present yet, taking the first value even if it is null.
    private fun onShowMainMap() {
        if (tokenManager.isGuest()) {
            openMapForGuest()
        } else {
            mainScope.launch {
                menuItemsState.onEach { items -> isMapShown = items != null }.first()
            }
            router.newRootScreen(MainMapScreen())
        }
    }

    // newRootScreen clears the back stack and leaves only the guest map.
    private fun openMapForGuest() {
        router.newRootScreen(MainMapScreen(isGuest = true))
    }

    // The guest map is rebuilt only when routingStackHolder does not already hold it, so repeated
    // deeplinks for a guest keep the current stack.
    private fun openMapForGuestIfAbsent() {
        val mapScreen = MainMapScreen(isGuest = true)
        if (!routingStackHolder.containsScreen(mapScreen)) {
            router.newRootScreen(mapScreen)
        }
    }

    // Steps run in order: select the country, send the event, clear saved guest data, open the
    // add-payment sheet, then notify the view. If any step throws, the rest are skipped and the
    // empty state is hidden, and clearAll is not reached, so the saved country remains. A null
    // zone makes the !! throw inside the try and takes the same catch path.
    private fun handleZoneAfterRegistration() {
        if (guestCountryPreferencesManager.hasSelectedCountry()) {
            val country = guestCountryPreferencesManager.getPaymentZone()
            mainScope.launch(exceptionHandler) {
                try {
                    selectCountryUseCase.execute(country!!)
                    sendAnalUseCase.sendEvent(
                        "guest_country_sent_after_registration",
                        mapOf("payment_zone" to country)
                    )
                    guestCountryPreferencesManager.clearAll()
                    openAddPaymentWay()
                    viewState.onZoneSaved()
                } catch (e: Exception) {
                    viewState.hideEmptyState()
                }
            }
        } else {
            viewState.hideEmptyState()
        }
    }

    private fun isActive(status: SubscriptionStatus): Boolean = status == SubscriptionStatus.ACTIVE

    /** The user's subscription state: none, its payment failed, its rents used up, or active. */
    private fun subscriptionStatus(subscription: MenuSubscriptionUiEntity?): SubscriptionStatus = when {
        // Checks run top to bottom. A subscription whose last payment failed is PAYMENT_FAILS even
        // with 0 orders remaining, and only a paid one with 0 orders left is FINISHED_CAP.
        subscription == null -> SubscriptionStatus.NONE
        !subscription.latestPaymentSuccessful -> SubscriptionStatus.PAYMENT_FAILS
        subscription.ordersRemaining == 0 -> SubscriptionStatus.FINISHED_CAP
        else -> SubscriptionStatus.ACTIVE
    }

    private fun notifyAuthorized() {
        viewState.onAuthorized()
    }

    // Guests get no callback.
    fun checkAuthorized() {
        if (!tokenManager.isGuest()) {
            notifyAuthorized()
        }
    }

    // Once the deeplink manager reports processing done, the banner check runs on the main thread.
    // Errors are ignored.
    private fun observeDeeplinkForBanner() {
        safeSubscribeSingle(
            deeplinkManager.awaitDeeplinkProcessed().observeOn(AndroidSchedulers.mainThread()),
            { },
            { showSubscriptionAdBannerIfAllRequrimentsMet() }
        )
    }

    // Each signal on needLogOutBus is handled here. doAfterNext deletes the stored ProfileData
    // records after the signal has been passed downstream. The handler then resets session state
    // in sequence and pushes the guest menu, which collectMenu shows. Errors are only logged.
    private fun observeLogout() {
        safeSubscribeObservable(
            needLogOutBus.subject
                .doAfterNext { realmHelper.deleteAll(ProfileData::class.java) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            { },
            { Timber.d(it) },
            {
                analyticsManager.trackEvent("logout_forcibly")
                // Clearing the sent flag lets the push token be sent again for the next session.
                pushTokenManager.clearSentFlag()
                tokenManager.clearTokens()
                socketManager.disconnect()
                paymentManager.clearLeaseStatus()
                batteryManager.resetLastShowDate()
                subscribeManager.reset()
                courierManager.clear()
                profileManager.clearPreferences()
                menuItemsState.value = menuFactory.createGuestMenu()
            }
        )
    }

    // Every bus signal fetches the courier state. flatMapSingle lets fetches overlap, so results
    // can arrive out of order. When both flags are true, CongratulationScreen is pushed first and
    // ProInfoScreen on top of it.
    private fun observeProUserCheck() {
        safeSubscribeObservable(
            needCheckProUserBus.observe()
                .flatMapSingle { profileManager.getCourierState() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            { },
            { },
            { result ->
                if (result.shouldShowCongratulation()) {
                    router.navigateTo(CongratulationScreen())
                }
                if (result.shouldShowProInfo()) {
                    router.navigateTo(ProInfoScreen())
                }
            }
        )
    }

    // A missing attributes object or userType becomes an empty string, which goes to the map
    // branch. Both targets open after openScreenDelayed's default 3000 ms.
    private fun navigateByUserType() {
        safeSubscribeSingle(
            profileManager.getProfile()
                .map { it.attributes?.userType.orEmpty() }
                .observeOn(AndroidSchedulers.mainThread()),
            { Timber.d(it) },
            { userType ->
                if (userType == UserType.YANDEX_EATS_COURIER.value) {
                    openScreenDelayed("nav_congratulation_screen")
                } else {
                    openScreenDelayed("nav_map")
                }
            }
        )
    }

    // A null or empty promo code completes with Unit and makes no call. Otherwise the promo result
    // is mapped to Unit so every branch has the same type.
    private fun applyCompanyCode(companyData: CompanyData): Single<Unit> {
        return companyData.promoCode?.let { code ->
            if (code.length > 0) {
                profileManager.applyPromoCode(code, true).map { }
            } else {
                Single.just(Unit)
            }
        } ?: Single.just(Unit)
    }

    // The push and geo properties are sent on every call, while the "_updated" events fire only
    // when the state differs from the one stored in preferencesAuth. The stored state is then
    // overwritten. userId!! throws when the profile has no id.
    private fun sendUserProperties(profile: ProfileUi) {
        analyticsManager.setUserId2(profile.userId!!)
        val properties = JSONObject()
        properties.put("push_permission", if (isPushPermissionGranted) "yes" else "no")
        // Example: the stored push state defaults to "no". On a first run with push granted, "yes"
        // differs, so one update event is sent and "yes" is stored. With push denied, nothing is
        // sent.
        if (preferencesAuth.getString("push.permission.updated", "no") != (if (isPushPermissionGranted) "yes" else "no")) {
            val pushState = JSONObject()
            pushState.put("newState", if (isPushPermissionGranted) "yes" else "no")
            analyticsManager.trackEventWithProperties("push_permission_updated", pushState)
            preferencesAuth.edit().putString("push.permission.updated", if (isPushPermissionGranted) "yes" else "no").apply()
        }
        val geoState = JSONObject()
        // On API 29 and up: geo granted gives "yes", geo denied with location granted gives
        // "authorized_when_in_use", and both denied give "no".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (geoPermissionState == PackageManager.PERMISSION_GRANTED) {
                properties.put("geo_permission", "yes")
                geoState.put("newState", "yes")
            } else if (geoPermissionState == PackageManager.PERMISSION_DENIED && locationPermissionState == PackageManager.PERMISSION_GRANTED) {
                properties.put("geo_permission", "authorized_when_in_use")
                geoState.put("newState", "authorized_when_in_use")
            } else if (geoPermissionState == PackageManager.PERMISSION_DENIED && locationPermissionState == PackageManager.PERMISSION_DENIED) {
                properties.put("geo_permission", "no")
                geoState.put("newState", "no")
            }
        } else if (locationPermissionState == 0) {
            properties.put("geo_permission", "yes")
            geoState.put("newState", "yes")
        } else {
            properties.put("geo_permission", "no")
            geoState.put("newState", "no")
        }
        properties.put("full_accurary", if (fullAccuracy) "yes" else "no")
        analyticsManager.sendUserProperties(properties)
        // The stored geo state defaults to "", so the first call always sends
        // geo_permission_updated.
        if (preferencesAuth.getString("geo.permission.updated", "") != geoState.getString("newState")) {
            analyticsManager.trackEventWithProperties("geo_permission_updated", geoState)
            preferencesAuth.edit().putString("geo.permission.updated", geoState.getString("newState")).apply()
        }
    }

    // Runs only for a signed-in user with count of 16 or more. The profile passes only when
    // showBanner is exactly false; true or null drop it. When the filter drops the profile,
    // Maybe.flatMapSingle fails with NoSuchElementException, and the empty error lambda absorbs
    // it. The count.rent preference is updated inside the filter as a side effect.
    fun checkCustomPushAlert(count: Int) {
        if (!tokenManager.isGuest() && count > 15) {
            safeSubscribeSingle(
                profileManager.getLocalProfile()
                    .filter { userData ->
                        val showBanner = userData.attributes.showBanner
                        if (showBanner != false) {
                            return@filter false
                        }
                        // The alert is shown on the first check and then after three or more further rents.
                        val savedCount = preferencesAuth.getInt("count.rent", -1)
                        var shouldShow = true
                        if (savedCount == -1) {
                            preferencesAuth.edit().putInt("count.rent", userData.attributes.takenOrdersCount).apply()
                        } else if (preferencesAuth.getInt("count.rent", -1) + 3 <= userData.attributes.takenOrdersCount) {
                            preferencesAuth.edit().putInt("count.rent", userData.attributes.takenOrdersCount).apply()
                        } else {
                            shouldShow = false
                        }
                        shouldShow
                    }
                    .flatMapSingle { locationPushManager.findNearestAddress() },
                { },
                { alert ->
                    analyticsManager.trackEvent("push_custom_alert_presented")
                    viewState.showError(alert)
                }
            )
        }
    }

    // The status is always persisted. The dialog needs all four conditions; && stops at the first
    // false, so shouldShowBanner is queried only when the others hold. The call in
    // loadSubscriptionState uses the default false, so that path never shows it.
    fun onSubscriptionStatusChanged(status: SubscriptionStatus, showActivation: Boolean = false) {
        subscriptionManager.setSubscriptionStatus(status.value)
        if (isActive(status) && !subscribeManager.isActivationShown() && showActivation &&
            subscriptionsBannerInteractor.shouldShowBanner()
        ) {
            viewState.showSubscriptionActivated()
            subscribeManager.setActivationShown()
        }
    }

    fun onBonusMapTap() {
        sendAnalUseCase.sendEvent("bonus_map", null)
        router.navigateTo(BonusScreen())
    }

    fun resetLocationPermissions() {
        locationsPermissionsDataStorage.reset()
    }

    // Guests skip this. A null zone is looked up as an empty string, and a null PaymentZone
    // reaches setFlag as null.
    fun loadPaymentZone() {
        if (!tokenManager.isGuest()) {
            safeSubscribeSingle(
                profileManager.getProfile().observeOn(AndroidSchedulers.mainThread()),
                { Timber.d(it) },
                { data ->
                    val zone = data.attributes.zone
                    val paymentZone = PaymentZone.fromValue(zone ?: "")
                    viewState.setFlag(paymentZone?.isSupported)
                }
            )
        }
    }

    // Null before the first menu is built.
    fun getMenuItems(): List<MenuItemPresentationModel>? = menuItemsState.value

    // An unknown or null key does nothing. navigateTo pushes onto the stack, newRootScreen clears
    // it, newRootChain makes the map the root with the target above it, and replaceScreen swaps
    // the current screen. "nav_payments" and "nav_payment_methods" open the same screen with the
    // same event.
    fun selectScreen(screen: String?, title: String) {
        when (screen) {
            "nav_partners" -> {
                analyticsManager.trackEvent("menu_partner_offers")
                router.navigateTo(PartnersScreen())
            }

            "nav_tech_support" -> router.navigateTo(TechSupportScreen())

            "nav_payments" -> {
                router.navigateTo(PaymentMethodsScreen())
                analyticsManager.trackEvent("my_payment_method")
            }

            "activate_bonus" -> router.newRootChain(MainMapScreen(), ActivationBonusScreen(true))

            "splash" -> router.newRootScreen(SplashScreen)

            "nav_subscribe" -> {
                analyticsManager.trackEvent("subscriptionMenu")
                showSubscriptionMenu("bubble")
            }

            "nav_tariffs" -> {
                // Guests get neither navigation nor the "pricing" event. For signed-in users the
                // event is tracked at once, before the profile load finishes.
                if (!tokenManager.isGuest()) {
                    safeSubscribeSingle(
                        profileManager.getProfile()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()),
                        { },
                        { data ->
                            val pricingType = PricingTypes.fromZone(data.attributes?.zone)
                            val attributes: UserAttributes? = data.attributes
                            // The courier user type gets the pro pricing page, and every other
                            // type gets the page chosen by zone.
                            if (attributes?.userType == UserType.YANDEX_EATS_COURIER.value) {
                                router.navigateTo(WebViewScreenKey(PageType.PRICING_PRO.toString(), title))
                            } else {
                                router.navigateTo(WebViewScreenKey(pricingType, title))
                            }
                        }
                    )
                    analyticsManager.trackEvent("pricing")
                }
            }

            "nav_promo" -> {
                router.navigateTo(BonusScreen())
                analyticsManager.trackEvent("bonus_menu")
            }

            "nav_terms" -> {
                router.navigateTo(TermsScreen())
                analyticsManager.trackEvent("agreement")
            }

            "nav_selected_partner" -> router.replaceScreen(SelectedPartnerScreen(screen, title))

            "nav_partner_subscriptions" -> {
                analyticsManager.trackEvent("partner_subscriptions")
                router.newRootScreen(PartnersSubscriptionScreen())
            }

            "nav_for_partners" -> {
                router.navigateTo(WebViewScreenKey(PageType.FOR_PARTNERS.toString(), ""))
                analyticsManager.trackEvent("for_partners")
            }

            "nav_payment_methods" -> {
                analyticsManager.trackEvent("my_payment_method")
                router.navigateTo(PaymentMethodsScreen())
            }

            "nav_map" -> onShowMainMap()
        }
    }

    // Both the use case result and the current-screen check must be true. The check compares
    // against a fresh MainMapScreen instance, so it depends on how routingStackHolder matches
    // screens.
    fun showSubscriptionAdBannerIfAllRequrimentsMet() {
        val mapScreen = MainMapScreen()
        mainScope.launch {
            val canShowBanner = yandexBannerUseCase.execute()
            if (routingStackHolder.isCurrentScreen(mapScreen) && canShowBanner) {
                viewState.setButtonsEnabled(remoteManager.getAdBannerConfig())
            }
        }
    }

    // isGuest is read once here and reused by setFlags, showItem and setVisible for every
    // emission, while the branch conditions query tokenManager again on each emission. Each
    // emission that takes the first branch subscribes another inner stream.
    fun loadSubscriptionState() {
        val isGuest = tokenManager.isGuest()
        safeSubscribeObservable(
            subscribeManager.observeSubscriptionAccess()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            { },
            { Timber.d(it) },
            { isAvailable ->
                viewState.setRefreshing(isAvailable)
                // Example: a signed-in user with no current access but a stored ACTIVE status
                // still takes the full subscription branch. A guest always takes the else branch.
                if (!tokenManager.isGuest() && isAvailable ||
                    !tokenManager.isGuest() && subscriptionManager.getSubscriptionStatus() == SubscriptionStatus.ACTIVE.value
                ) {
                    // concatMapSingle loads the user once per partner-subscription event, in
                    // order. Payment methods load before mapping: they record whether there is a
                    // card, and the list itself is not mapped.
                    safeSubscribeObservable(
                        partnersSubscriptionInteractor.acknowledgeEndOfLife()
                            .concatMapSingle { profileManager.getProfile() }
                            .flatMap { user -> paymentManager.loadPaymentMethods().map { user }.toObservable() }
                            .flatMap { user -> subscribeManager.getUserSubscription().map { user to it }.toObservable() }
                            .map { (user, subscription) -> profileSubUiMapper.map(user, subscription.takeIf { it.id != null }) }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map { screenModel -> screenModel.also { viewStateFlow.accept(it.profile.badgeCount) } }
                            .map { screenModel -> screenModel.also { sendUserProperties(it.profile) } }
                            .map(MenuItemsUpdater(this))
                            .map(AlertOrdersRunoutHandler(this)),
                        { },
                        { },
                        { screenModel ->
                            viewState.showInfo(screenModel.profile)
                            // The view is updated before the subscription is stored and its status
                            // derived, so onSubscriptionStatusChanged sees the model just shown.
                            viewState.setFlags(true, isGuest)
                            viewState.showItem(screenModel, isGuest)
                            subscriptionManager.setCurrentSubscription(screenModel.subscription)
                            onSubscriptionStatusChanged(subscriptionStatus(screenModel.subscription))
                        }
                    )
                } else {
                    // Without access the current subscription is cleared. The profile is then
                    // synced, payment methods are loaded and discarded, and the profile is shown
                    // without a subscription.
                    if (!tokenManager.isGuest()) {
                        subscriptionManager.setCurrentSubscription(null)
                        safeSubscribeSingle(
                            profileManager.syncProfile()
                                .andThen(paymentManager.loadPaymentMethods().map { }.ignoreElement())
                                .andThen(profileManager.getProfile())
                                .map { profileSubUiMapper.map(it, null) }
                                .observeOn(AndroidSchedulers.mainThread()),
                            { },
                            { screenModel -> viewState.showInfo(screenModel.profile) }
                        )
                    }
                    // Flags are turned off for guests and signed-in users alike.
                    viewState.setFlags(false, isGuest)
                }
                viewState.setVisible(isGuest)
            }
        )
    }

    fun openSubscription() {
        router.navigateTo(SubscriptionScreen(true))
    }

    // fromCallable completes at once, and delay moves completion to RxJava's computation scheduler
    // for delayMillis before switching to the main thread. Calls are not cancelled by later ones,
    // and openScreen drops a target whose key matches currentScreenKey.
    fun openScreenDelayed(
        screen: String,
        argument: String? = null,
        arguments: Bundle? = null,
        delayMillis: Long = 3000L
    ) {
        safeSubscribeCompletable(
            Completable.fromCallable { }
                .delay(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()),
            { Timber.d(it) },
            { openScreen(screen, argument, arguments) }
        )
    }

    fun showSubscriptionMenu(source: String?) {
        val state = subscriptionManager.getSubscriptionStatus()
        // An unrecognised status string returns before any event is tracked. FINISHED_CAP is
        // reported as "active", the same as ACTIVE.
        val stateAnal = when (state) {
            SubscriptionStatus.NONE.value -> "available"
            SubscriptionStatus.PAYMENT_FAILS.value -> "not_paid"
            SubscriptionStatus.FINISHED_CAP.value,
            SubscriptionStatus.ACTIVE.value,
                -> {
                "active"
            }

            else -> return
        }

        analyticsManager.trackEventWithPairs(
            "subscriptionMenu",
            "state" to stateAnal
        )

        // With no subscription the purchase screen opens with the source. Otherwise details open
        // only when selectedPaymentInfo is set, and nothing happens after the event when it is
        // null.
        if (state == SubscriptionStatus.NONE.value) {
            router.navigateTo(SubscriptionScreen(true, source = source))
            return
        }

        selectedPaymentInfo?.toBundle()?.let { bundle ->
            router.navigateTo(SubscriptionDetailsScreen(bundle))
        }
    }

    // selectedPaymentInfo!! throws when it is null. The map becomes the root with the details
    // screen above it.
    fun onSubscriptionOrdersRunOutTap() {
        analyticsManager.trackEvent("subscription_alert_orders_runout_tap")
        router.newRootChain(
            MainMapScreen(),
            SubscriptionDetailsScreen(selectedPaymentInfo!!.toBundle(), true)
        )
    }

    // Tech support and splash bypass the guest check. Any other key from a guest only ensures the
    // guest map, so "gift" from a guest lands on the map. currentScreenKey is updated before
    // dispatch, even for guests and unknown keys, so a second identical key is ignored.
    fun openScreen(screen: String?, argument: String?, arguments: Bundle?) {
        val previousScreen = currentScreenKey
        if (previousScreen == screen) {
            return
        }
        currentScreenKey = screen
        if (screen == "nav_tech_support") {
            selectScreen("nav_tech_support", "")
            return
        }
        if (screen == "splash") {
            selectScreen("splash", "")
            viewState.hideDialog()
            return
        }
        if (tokenManager.isGuest()) {
            openMapForGuestIfAbsent()
        } else {
            when (screen) {
                "activate_bonus" -> selectScreen("activate_bonus", "")

                "web_view" -> router.newRootChain(MainMapScreen(), WebViewScreenKey(argument!!))

                "show_map" -> {
                    currentScreenKey = "nav_map"
                    router.newRootScreen(MainMapScreen())
                }

                "gift" -> router.newRootChain(MainMapScreen(), GiftTildaScreen())

                "bonus" -> router.newRootChain(MainMapScreen(), BonusScreen())

                "browser" -> {
                    selectScreen("nav_map", "")
                    viewState.showSubtitle(argument)
                }

                "nav_congratulation_screen" -> router.newRootChain(MainMapScreen(), CongratulationScreen())

                "vending" -> {
                    // previousScreen is the key recorded before this call. If it already names a
                    // map screen, the stack is left as it is.
                    if (previousScreen !in mapScreenKeys()) {
                        router.newRootScreen(MainMapScreen())
                    }
                }

                "nav_selected_partner" -> {
                    // Without a Bundle the partner list is opened instead of a single partner.
                    if (arguments != null) {
                        router.newRootChain(MainMapScreen(), SelectedPartnerScreen(arguments = arguments))
                    } else {
                        selectScreen("nav_partners", "")
                    }
                }

                "nav_map" -> selectScreen("nav_map", "")
            }
        }
    }

    fun onPaymentZoneChanged(paymentZone: String) {
        router.navigateTo(WebCardScreen(paymentZone, SOURCE_WEB_CARD))
    }

    // This and the six handlers below only send analytics, each attaching the installed-app flag
    // from botManager.
    fun onGoBubbleTap() {
        analyticsManager.trackEventWithPairs(
            "main_screen_go_app_redirect_bubble_tap",
            "go_is_installed" to botManager.isYandexTaxiInstalled()
        )
    }

    fun onMainScreenBannerTap() {
        analyticsManager.trackEventWithPairs(
            "main_screen_go_app_redirect_banner_tap",
            "go_is_installed" to botManager.isYandexTaxiInstalled()
        )
    }

    fun onMainScreenBannerClose() {
        analyticsManager.trackEventWithPairs(
            "main_screen_go_app_redirect_banner_close",
            "go_is_installed" to botManager.isYandexTaxiInstalled()
        )
    }

    fun onLowPriceBannerTap() {
        analyticsManager.trackEventWithPairs(
            "main_screen_go_app_redirect_low_price_banner_tap",
            "go_is_installed" to botManager.isYandexTaxiInstalled()
        )
    }

    fun onLowPriceBannerClose() {
        analyticsManager.trackEventWithPairs(
            "main_screen_go_app_redirect_low_price_banner_close",
            "go_is_installed" to botManager.isYandexTaxiInstalled()
        )
    }

    fun onLowPriceBannerShow() {
        analyticsManager.trackEventWithPairs(
            "main_screen_go_app_redirect_low_price_banner_show",
            "go_is_installed" to botManager.isYandexTaxiInstalled()
        )
    }

    fun onMainScreenBannerShow() {
        analyticsManager.trackEventWithPairs(
            "main_screen_go_app_redirect_banner_show",
            "go_is_installed" to botManager.isYandexTaxiInstalled()
        )
    }

    // The first click creates menuItemProcessor. Loading is hidden once the click has been handed
    // over.
    fun handleMenuClick(menu: MenuItemPresentationModel) {
        menuItemProcessor.onMenuItemClick(menu)
        viewState.hideLoading()
    }

    // zip subscribes to the token confirmation and the company data together and continues only
    // when both succeed. A profile fetch comes next and is discarded, then the promo code is
    // applied. clearStore runs once that part of the chain ends in success, error or dispose. The
    // final profile read picks the screen as navigateByUserType does.
    fun onRegistrationCompleted(regToken: String, sourceMessenger: String) {
        safeSubscribeSingle(
            Single.zip(
                authManager.confirmMessengers(regToken),
                deeplinkManager.getCompanyDataSingle()
            ) { _, companyData -> companyData }
                .flatMap { companyData ->
                    Single.just(companyData).zipWith(profileManager.getProfile()) { data, _ -> data }
                }
                .flatMap { companyData -> applyCompanyCode(companyData) }
                .doFinally { deeplinkManager.clearStore() }
                .flatMap { profileManager.getProfile() }
                .map { it.attributes?.userType.orEmpty() }
                .observeOn(AndroidSchedulers.mainThread()),
            { error ->
                regErrorHandler.handleError(error, null)
                // The error is first passed to regErrorHandler. When the API error code, or the
                // HTTP code if there is none, equals 998, navigation still happens. Example: a
                // null code with httpCode 998 navigates.
                if (error is ApiException) {
                    val code: ApiError? = error.code
                    if ((code?.code ?: error.httpCode) == 998) {
                        navigateByUserType()
                    }
                }
            },
            { userType ->
                tokenManager.setNewUser(false)
                if (userType == UserType.YANDEX_EATS_COURIER.value) {
                    openScreenDelayed("nav_congratulation_screen")
                } else {
                    openScreenDelayed("nav_map")
                }
            }
        )
    }

    fun onDeeplinkIntent(currentIntent: Intent) {
        deeplinkManager.handleIntent(currentIntent)
    }

    // Active rents are shown on the map (its rent cards and details sheet).
    fun openRent() {
        router.newRootScreen(MainMapScreen())
    }

    fun onBackPressed() {
        router.exit()
    }

    fun onInvalidDeeplink() {
        analyticsManager.trackError("invalid parse deeplink", ErrorType.INVALID_DEEPLINK, null, null, null)
    }

    // The three subscription events get a "state" property. Any other name is tracked as is.
    fun onEventTracked(event: String) {
        when (event) {
            "subscriptionMenu", "subscription_map_tap", "subscription_map_show" -> {
                analyticsManager.trackEventWithProperties(event, buildSubscriptionProperties())
            }

            else -> {
                analyticsManager.trackEvent(event)
            }
        }
    }

    // An unrecognised status leaves the object empty, so the event is sent with no "state".
    private fun buildSubscriptionProperties(): JSONObject =
        JSONObject().apply {
            when (subscriptionManager.getSubscriptionStatus()) {
                SubscriptionStatus.ACTIVE.value, SubscriptionStatus.FINISHED_CAP.value -> put("state", "active")
                SubscriptionStatus.PAYMENT_FAILS.value -> put("state", "not_paid")
                SubscriptionStatus.NONE.value -> put("state", "available")
            }
        }

    // The remote check result is delayed 500 ms. A false result is dropped by filter and no dialog
    // is shown. Errors are only logged.
    fun checkForUpdate(f: Fragment) {
        safeSubscribeMaybe(
            remoteManager.isUpdateAvailable()
                .delay(500L, TimeUnit.MILLISECONDS)
                .filter { it }
                .map { isAvailable ->
                    if (isAvailable) {
                        // With an active order a normal prompt is shown (this version has no separate
                        // rent screen to keep clear). Without an active order, UPDATE_ALWAYS.
                        if (paymentManager.isLeaseActive()) {
                            UpdateType.UPDATE
                        } else {
                            UpdateType.UPDATE_ALWAYS
                        }
                    } else {
                        UpdateType.NONE
                    }
                }
                .observeOn(AndroidSchedulers.mainThread()),
            { },
            { Timber.d(it) },
            { type -> viewState.showDialog(type) }
        )
    }

    fun trackEvent(event: String, eventProperties: JSONObject) {
        analyticsManager.trackEventWithProperties(event, eventProperties)
    }

    // The caller supplies the event name, and vending may be null.
    fun onLowBatteryNotifyClick(clickNotifLowBattery: String, vending: String?) {
        analyticsManager.trackEventWithPairs(
            clickNotifLowBattery,
            "vending" to vending
        )
    }

    // The values are PackageManager grant constants. The next sendUserProperties call reports
    // them.
    fun setPermissionState(geoPermission: Int, locationPermission: Int, accuracy: Boolean) {
        geoPermissionState = geoPermission
        fullAccuracy = accuracy
        locationPermissionState = locationPermission
    }

    fun openAddPaymentWay() {
        viewState.showPaymentWays(PaymentWaysMode.Add)
    }

    fun setPushPermission(isPushGranted: Boolean) {
        isPushPermissionGranted = isPushGranted
    }

    // Source tag passed to WebCardScreen by onPaymentZoneChanged.
    companion object {
        private const val SOURCE_WEB_CARD = "web_card"
    }
}
