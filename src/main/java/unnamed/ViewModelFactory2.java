package unnamed;

import javax.inject.Provider;
import ru.sytetor.android.managers.UserLocationManager;
import ru.sytetor.android.payments.PaymentService;

/**
 * Holds one Provider per view model dependency. The three screen arguments come with each call;
 * everything else is resolved from the providers.
 */
public final class ViewModelFactory2 {
    private final Provider<RemoteConfigManager> balanceProvider;
    private final Provider<AnalyticsTracker> cacheProvider;
    private final Provider<ProfileManager> settingsProvider;
    private final Provider<OrderFinishUseCase> analyticsProvider;
    private final Provider<ResourceProvider> messagingProvider;
    private final Provider<VendingScheduleMapper> subscriptionProvider;
    private final Provider<OrderSocketClient> notificationProvider;
    private final Provider<PartnerBannerRepository> locationProvider;
    private final Provider<SubscribeManager> rentalProvider;
    private final Provider<VendingMapper> paymentMethodProvider;
    private final Provider<UserLocationManager> userLocationProvider;
    private final Provider<ScreenNavigator> authProvider;
    private final Provider<AnalyticsTracker2> profileProvider;
    private final Provider<PartnersSubscriptionRepository> networkProvider;
    private final Provider<PaymentManager> tariffProvider;
    private final Provider<PaymentService> paymentServiceProvider;
    private final Provider<ViewModelApiErrorHandler> stationProvider;
    private final Provider<VendingRepository> sessionProvider;

    /**
     * Parameters come in a different order from the fields. Each is assigned by name, so the two
     * orders are independent.
     */
    public ViewModelFactory2(Provider<PaymentService> paymentServiceProvider, Provider<OrderFinishUseCase> analyticsProvider, Provider<AnalyticsTracker2> profileProvider, Provider<ViewModelApiErrorHandler> stationProvider, Provider<VendingRepository> sessionProvider, Provider<SubscribeManager> rentalProvider, Provider<PaymentManager> tariffProvider, Provider<OrderSocketClient> notificationProvider, Provider<ProfileManager> settingsProvider, Provider<RemoteConfigManager> balanceProvider, Provider<UserLocationManager> userLocationProvider, Provider<AnalyticsTracker> cacheProvider, Provider<ResourceProvider> messagingProvider, Provider<PartnersSubscriptionRepository> networkProvider, Provider<PartnerBannerRepository> locationProvider, Provider<VendingMapper> paymentMethodProvider, Provider<VendingScheduleMapper> subscriptionProvider, Provider<ScreenNavigator> authProvider) {
        this.paymentServiceProvider = paymentServiceProvider;
        this.analyticsProvider = analyticsProvider;
        this.profileProvider = profileProvider;
        this.stationProvider = stationProvider;
        this.sessionProvider = sessionProvider;
        this.rentalProvider = rentalProvider;
        this.tariffProvider = tariffProvider;
        this.notificationProvider = notificationProvider;
        this.settingsProvider = settingsProvider;
        this.balanceProvider = balanceProvider;
        this.userLocationProvider = userLocationProvider;
        this.cacheProvider = cacheProvider;
        this.messagingProvider = messagingProvider;
        this.networkProvider = networkProvider;
        this.locationProvider = locationProvider;
        this.paymentMethodProvider = paymentMethodProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.authProvider = authProvider;
    }

    /**
     * Takes the same providers in the same order as the constructor and only constructs.
     */
    public static ViewModelFactory2 create(Provider<PaymentService> paymentServiceProvider, Provider<OrderFinishUseCase> analyticsProvider, Provider<AnalyticsTracker2> profileProvider, Provider<ViewModelApiErrorHandler> stationProvider, Provider<VendingRepository> sessionProvider, Provider<SubscribeManager> rentalProvider, Provider<PaymentManager> tariffProvider, Provider<OrderSocketClient> notificationProvider, Provider<ProfileManager> settingsProvider, Provider<RemoteConfigManager> balanceProvider, Provider<UserLocationManager> userLocationProvider, Provider<AnalyticsTracker> cacheProvider, Provider<ResourceProvider> messagingProvider, Provider<PartnersSubscriptionRepository> networkProvider, Provider<PartnerBannerRepository> locationProvider, Provider<VendingMapper> paymentMethodProvider, Provider<VendingScheduleMapper> subscriptionProvider, Provider<ScreenNavigator> authProvider) {
        return new ViewModelFactory2(paymentServiceProvider, analyticsProvider, profileProvider, stationProvider, sessionProvider, rentalProvider, tariffProvider, notificationProvider, settingsProvider, balanceProvider, userLocationProvider, cacheProvider, messagingProvider, networkProvider, locationProvider, paymentMethodProvider, subscriptionProvider, authProvider);
    }

    /**
     * Builds the view model from already resolved instances. Most arguments differ in type, so the
     * compiler rejects a misplaced one. firstFlag and secondFlag are both boolean, so swapping
     * them would still compile; keep their order. The final ScreenNavigator parameter is named
     * initialData.
     */
    public static final PowerBankCheckViewModel createViewModel(String savedState, boolean firstFlag, boolean secondFlag, PaymentService paymentService, OrderFinishUseCase analytics, AnalyticsTracker2 profileManager, ViewModelApiErrorHandler stationManager, VendingRepository sessionManager, SubscribeManager rentalManager, PaymentManager tariffManager, OrderSocketClient notificationManager, ProfileManager settingsManager, RemoteConfigManager balanceManager, UserLocationManager userLocationManager, AnalyticsTracker cacheManager, ResourceProvider messagingManager, PartnersSubscriptionRepository networkManager, PartnerBannerRepository locationManager, VendingMapper paymentMethodManager, VendingScheduleMapper subscriptionManager, ScreenNavigator initialData) {
        return new PowerBankCheckViewModel(savedState, firstFlag, secondFlag, paymentService, analytics, profileManager, stationManager, sessionManager, rentalManager, tariffManager, notificationManager, settingsManager, balanceManager, userLocationManager, cacheManager, messagingManager, networkManager, locationManager, paymentMethodManager, subscriptionManager, initialData);
    }

    public final PowerBankCheckViewModel provideViewModel(String savedState, boolean firstFlag, boolean secondFlag) {
        // get() runs on every provider for each call. Whether an instance is shared or new
        // therefore depends on each Provider. The ScreenNavigator comes from authProvider.
        return createViewModel(savedState, firstFlag, secondFlag, this.paymentServiceProvider.get(), this.analyticsProvider.get(), this.profileProvider.get(), this.stationProvider.get(), this.sessionProvider.get(), this.rentalProvider.get(), this.tariffProvider.get(), this.notificationProvider.get(), this.settingsProvider.get(), this.balanceProvider.get(), this.userLocationProvider.get(), this.cacheProvider.get(), this.messagingProvider.get(), this.networkProvider.get(), this.locationProvider.get(), this.paymentMethodProvider.get(), this.subscriptionProvider.get(), this.authProvider.get());
    }
}
