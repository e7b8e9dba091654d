/*
 * Produces PowerBankCheckViewModel instances for the station check screen. The constructor and
 * create only store eighteen providers. provideViewModel is the entry point: it calls get() on
 * each provider and passes the results, after the three screen arguments, to createViewModel,
 * which invokes the view model constructor. Nothing is resolved until a view model is requested.
 */
package unnamed;

import javax.inject.Provider;
import ru.sytetor.android.managers.UserLocationManager;
import ru.sytetor.android.payments.PaymentService;

/**
 * Holds one Provider per view model dependency. The three screen arguments come with each call;
 * everything else is resolved from the providers.
 */
public final class PowerBankCheckViewModelCreator {
    /**
     * provideViewModel reads these in createViewModel's parameter order, not in declaration order,
     * so a new field can go anywhere in this list.
     */
    private final Provider<RemoteConfigManager> remoteManagerProvider;
    /**
     * Resolves to the AnalyticsTracker passed as createViewModel's analyticsManager argument.
     */
    private final Provider<AnalyticsTracker> analyticsManagerProvider;
    /**
     * Resolves to the ProfileManager, the argument right after socketManager.
     */
    private final Provider<ProfileManager> profileManagerProvider;
    /**
     * Resolves to the OrderFinishUseCase, the second dependency argument after paymentService.
     */
    private final Provider<OrderFinishUseCase> orderFinishUseCaseProvider;
    private final Provider<ResourceProvider> resourcesManagerProvider;
    /**
     * Resolves to the VendingScheduleMapper, the second-to-last dependency argument.
     */
    private final Provider<VendingScheduleMapper> vendingScheduleMapperProvider;
    /**
     * Resolves to the OrderSocketClient passed as the socketManager argument.
     */
    private final Provider<OrderSocketClient> socketManagerProvider;
    private final Provider<PartnerBannerRepository> partnerBannerRepositoryProvider;
    private final Provider<SubscribeManager> subscribeManagerProvider;
    private final Provider<VendingMapper> vendingMapperProvider;
    /**
     * One of two dependency types imported from outside this package, alongside PaymentService.
     */
    private final Provider<UserLocationManager> userLocationProvider;
    /**
     * Resolves to the ScreenNavigator passed last, as router.
     */
    private final Provider<ScreenNavigator> routerProvider;
    private final Provider<SendAnalyticsUseCase> sendAnalUseCaseProvider;
    private final Provider<PartnersSubscriptionRepository> partnersSubscriptionRepositoryProvider;
    /**
     * Resolves to the PaymentManager passed as the paymentManager argument.
     */
    private final Provider<PaymentManager> paymentManagerProvider;
    /**
     * Its PaymentService comes first among the dependency arguments, right after the three screen
     * arguments.
     */
    private final Provider<PaymentService> paymentServiceProvider;
    /**
     * Resolves to the ViewModelApiErrorHandler passed as errorHandler.
     */
    private final Provider<ViewModelApiErrorHandler> errorHandlerProvider;
    /**
     * Resolves to the VendingRepository, the fifth dependency argument.
     */
    private final Provider<VendingRepository> vendingRepositoryProvider;

    /**
     * Parameters come in a different order from the fields. Each is assigned by name, so the two
     * orders are independent.
     */
    public PowerBankCheckViewModelCreator(Provider<PaymentService> paymentServiceProvider, Provider<OrderFinishUseCase> orderFinishUseCaseProvider, Provider<SendAnalyticsUseCase> sendAnalUseCaseProvider, Provider<ViewModelApiErrorHandler> errorHandlerProvider, Provider<VendingRepository> vendingRepositoryProvider, Provider<SubscribeManager> subscribeManagerProvider, Provider<PaymentManager> paymentManagerProvider, Provider<OrderSocketClient> socketManagerProvider, Provider<ProfileManager> profileManagerProvider, Provider<RemoteConfigManager> remoteManagerProvider, Provider<UserLocationManager> userLocationProvider, Provider<AnalyticsTracker> analyticsManagerProvider, Provider<ResourceProvider> resourcesManagerProvider, Provider<PartnersSubscriptionRepository> partnersSubscriptionRepositoryProvider, Provider<PartnerBannerRepository> partnerBannerRepositoryProvider, Provider<VendingMapper> vendingMapperProvider, Provider<VendingScheduleMapper> vendingScheduleMapperProvider, Provider<ScreenNavigator> routerProvider) {
        // Every field is final, so leaving one unassigned here fails to compile. A new dependency
        // also needs a parameter in create, a createViewModel parameter and a get() call in
        // provideViewModel.
        this.paymentServiceProvider = paymentServiceProvider;
        this.orderFinishUseCaseProvider = orderFinishUseCaseProvider;
        this.sendAnalUseCaseProvider = sendAnalUseCaseProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.vendingRepositoryProvider = vendingRepositoryProvider;
        this.subscribeManagerProvider = subscribeManagerProvider;
        this.paymentManagerProvider = paymentManagerProvider;
        this.socketManagerProvider = socketManagerProvider;
        this.profileManagerProvider = profileManagerProvider;
        this.remoteManagerProvider = remoteManagerProvider;
        this.userLocationProvider = userLocationProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
        this.partnersSubscriptionRepositoryProvider = partnersSubscriptionRepositoryProvider;
        this.partnerBannerRepositoryProvider = partnerBannerRepositoryProvider;
        this.vendingMapperProvider = vendingMapperProvider;
        this.vendingScheduleMapperProvider = vendingScheduleMapperProvider;
        this.routerProvider = routerProvider;
    }

    /**
     * Takes the same providers in the same order as the constructor and only constructs.
     */
    public static PowerBankCheckViewModelCreator create(Provider<PaymentService> paymentServiceProvider, Provider<OrderFinishUseCase> orderFinishUseCaseProvider, Provider<SendAnalyticsUseCase> sendAnalUseCaseProvider, Provider<ViewModelApiErrorHandler> errorHandlerProvider, Provider<VendingRepository> vendingRepositoryProvider, Provider<SubscribeManager> subscribeManagerProvider, Provider<PaymentManager> paymentManagerProvider, Provider<OrderSocketClient> socketManagerProvider, Provider<ProfileManager> profileManagerProvider, Provider<RemoteConfigManager> remoteManagerProvider, Provider<UserLocationManager> userLocationProvider, Provider<AnalyticsTracker> analyticsManagerProvider, Provider<ResourceProvider> resourcesManagerProvider, Provider<PartnersSubscriptionRepository> partnersSubscriptionRepositoryProvider, Provider<PartnerBannerRepository> partnerBannerRepositoryProvider, Provider<VendingMapper> vendingMapperProvider, Provider<VendingScheduleMapper> vendingScheduleMapperProvider, Provider<ScreenNavigator> routerProvider) {
        // Argument order must match the constructor's parameter list; each is a Provider with a
        // different type argument, so a swapped pair fails to compile.
        return new PowerBankCheckViewModelCreator(paymentServiceProvider, orderFinishUseCaseProvider, sendAnalUseCaseProvider, errorHandlerProvider, vendingRepositoryProvider, subscribeManagerProvider, paymentManagerProvider, socketManagerProvider, profileManagerProvider, remoteManagerProvider, userLocationProvider, analyticsManagerProvider, resourcesManagerProvider, partnersSubscriptionRepositoryProvider, partnerBannerRepositoryProvider, vendingMapperProvider, vendingScheduleMapperProvider, routerProvider);
    }

    /**
     * Builds the view model from already resolved instances. Most arguments differ in type, so the
     * compiler rejects a misplaced one. isPowerBank and isAfterManualInput are both boolean, so swapping
     * them would still compile; keep their order.
     */
    public static final PowerBankCheckViewModel createViewModel(String vendingId, boolean isPowerBank, boolean isAfterManualInput, PaymentService paymentService, OrderFinishUseCase orderFinishUseCase, SendAnalyticsUseCase sendAnalUseCase, ViewModelApiErrorHandler errorHandler, VendingRepository vendingRepository, SubscribeManager subscribeManager, PaymentManager paymentManager, OrderSocketClient socketManager, ProfileManager profileManager, RemoteConfigManager remoteManager, UserLocationManager userLocationManager, AnalyticsTracker analyticsManager, ResourceProvider resourcesManager, PartnersSubscriptionRepository partnersSubscriptionRepository, PartnerBannerRepository partnerBannerRepository, VendingMapper vendingMapper, VendingScheduleMapper vendingScheduleMapper, ScreenNavigator router) {
        // Passes the three screen arguments first, then the dependencies in createViewModel's
        // parameter order; PowerBankCheckViewModel's constructor must accept this exact sequence.
        return new PowerBankCheckViewModel(vendingId, isPowerBank, isAfterManualInput, paymentService, orderFinishUseCase, sendAnalUseCase, errorHandler, vendingRepository, subscribeManager, paymentManager, socketManager, profileManager, remoteManager, userLocationManager, analyticsManager, resourcesManager, partnersSubscriptionRepository, partnerBannerRepository, vendingMapper, vendingScheduleMapper, router);
    }

    /**
     * For example, a station id string with isPowerBank true and isAfterManualInput false passes
     * unchanged as the first three constructor arguments. Each call ends in a new view model built
     * with new, never a cached one.
     */
    public final PowerBankCheckViewModel provideViewModel(String vendingId, boolean isPowerBank, boolean isAfterManualInput) {
        // get() runs on every provider for each call. Whether an instance is shared or new
        // therefore depends on each Provider. The ScreenNavigator comes from routerProvider.
        return createViewModel(vendingId, isPowerBank, isAfterManualInput, this.paymentServiceProvider.get(), this.orderFinishUseCaseProvider.get(), this.sendAnalUseCaseProvider.get(), this.errorHandlerProvider.get(), this.vendingRepositoryProvider.get(), this.subscribeManagerProvider.get(), this.paymentManagerProvider.get(), this.socketManagerProvider.get(), this.profileManagerProvider.get(), this.remoteManagerProvider.get(), this.userLocationProvider.get(), this.analyticsManagerProvider.get(), this.resourcesManagerProvider.get(), this.partnersSubscriptionRepositoryProvider.get(), this.partnerBannerRepositoryProvider.get(), this.vendingMapperProvider.get(), this.vendingScheduleMapperProvider.get(), this.routerProvider.get());
    }
}
