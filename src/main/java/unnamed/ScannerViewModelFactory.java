/*
 * Wires the scanner screen's view model for the Dagger graph. The constructor stores fourteen
 * providers in final fields. get() resolves each of them in turn and hands the results to provide,
 * which calls the ScannerViewModel constructor. create is the static way to obtain the factory,
 * and provide lets a caller that already holds the instances skip the providers. The fields are
 * the only state, written once in the constructor and read on every get().
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Builds a ScannerViewModel from fourteen providers. Every dependency is resolved only when get()
 * runs, never at construction.
 */
public final class ScannerViewModelFactory implements Factory<ScannerViewModel> {
  /**
   * Supplies the ScreenNavigator passed first, as the router argument.
   */
  private final Provider<ScreenNavigator> routerProvider;

  private final Provider<EventTracker> trackerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  /**
   * Supplies the fourth argument; provide spells this parameter firebaseQRLinkManager.
   */
  private final Provider<FirebaseQrLinkManager> firebaseQrLinkManagerProvider;

  /**
   * Supplies the fifth argument, which provide calls pbManager.
   */
  private final Provider<PowerBankManager> powerBankManagerProvider;

  /**
   * Supplies the RemoteConfigManager given sixth, as config.
   */
  private final Provider<RemoteConfigManager> configProvider;

  private final Provider<ViewModelApiErrorHandler> errorHandlerProvider;

  /**
   * Supplies the SendAnalyticsUseCase passed eighth, as the mixpanel parameter of provide.
   */
  private final Provider<SendAnalyticsUseCase> mixpanelProvider;

  /**
   * Supplies the GetLastLocationUseCase passed ninth, as the gps parameter of provide.
   */
  private final Provider<GetLastLocationUseCase> gpsProvider;

  private final Provider<LocationsManager> locationsManagerProvider;

  /**
   * Supplies the VendingMapper given eleventh. It is separate from the VendingScheduleMapper that
   * comes last.
   */
  private final Provider<VendingMapper> mapperProvider;

  private final Provider<VendingRepository> repositoryProvider;

  /**
   * Supplies the ResourceProvider given thirteenth, as resources.
   */
  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<VendingScheduleMapper> vendingScheduleMapperProvider;

  /**
   * Only stores the providers. The parameter order here, in create and in provide stays the same,
   * so each value lands in the matching ScannerViewModel argument.
   */
  public ScannerViewModelFactory(Provider<ScreenNavigator> routerProvider, Provider<EventTracker> trackerProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<FirebaseQrLinkManager> firebaseQrLinkManagerProvider, Provider<PowerBankManager> powerBankManagerProvider,
      Provider<RemoteConfigManager> configProvider, Provider<ViewModelApiErrorHandler> errorHandlerProvider, Provider<SendAnalyticsUseCase> mixpanelProvider,
      Provider<GetLastLocationUseCase> gpsProvider, Provider<LocationsManager> locationsManagerProvider, Provider<VendingMapper> mapperProvider,
      Provider<VendingRepository> repositoryProvider, Provider<ResourceProvider> resourcesProvider, Provider<VendingScheduleMapper> vendingScheduleMapperProvider) {

    // Each field has its own Provider type, so pairing an assignment with the wrong parameter
    // fails to compile instead of wiring the wrong dependency.
    this.routerProvider = routerProvider;
    this.trackerProvider = trackerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.firebaseQrLinkManagerProvider = firebaseQrLinkManagerProvider;
    this.powerBankManagerProvider = powerBankManagerProvider;
    this.configProvider = configProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.gpsProvider = gpsProvider;
    this.locationsManagerProvider = locationsManagerProvider;
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.vendingScheduleMapperProvider = vendingScheduleMapperProvider;
  }

  /**
   * Factory extends Provider, so the graph calls this method whenever it needs a ScannerViewModel.
   */
  @Override
  public ScannerViewModel get() {
    // Each call resolves every provider again and constructs a new ScannerViewModel. Whether the
    // dependencies themselves are shared depends on how each provider is scoped.
    return provide(routerProvider.get(), trackerProvider.get(), profileManagerProvider.get(), firebaseQrLinkManagerProvider.get(), powerBankManagerProvider.get(), configProvider.get(), errorHandlerProvider.get(), mixpanelProvider.get(), gpsProvider.get(), locationsManagerProvider.get(), mapperProvider.get(), repositoryProvider.get(), resourcesProvider.get(), vendingScheduleMapperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it resolves nothing.
   */
  public static ScannerViewModelFactory create(Provider<ScreenNavigator> routerProvider,
      Provider<EventTracker> trackerProvider, Provider<ProfileManager> profileManagerProvider, Provider<FirebaseQrLinkManager> firebaseQrLinkManagerProvider,
      Provider<PowerBankManager> powerBankManagerProvider, Provider<RemoteConfigManager> configProvider, Provider<ViewModelApiErrorHandler> errorHandlerProvider,
      Provider<SendAnalyticsUseCase> mixpanelProvider, Provider<GetLastLocationUseCase> gpsProvider, Provider<LocationsManager> locationsManagerProvider,
      Provider<VendingMapper> mapperProvider, Provider<VendingRepository> repositoryProvider, Provider<ResourceProvider> resourcesProvider,
      Provider<VendingScheduleMapper> vendingScheduleMapperProvider) {
    // Returns a new factory on each call. Two factories built from the same providers share only
    // what those providers themselves share.
    return new ScannerViewModelFactory(routerProvider, trackerProvider, profileManagerProvider, firebaseQrLinkManagerProvider, powerBankManagerProvider, configProvider, errorHandlerProvider, mixpanelProvider, gpsProvider, locationsManagerProvider, mapperProvider, repositoryProvider, resourcesProvider, vendingScheduleMapperProvider);
  }

  /**
   * Builds the view model from already resolved instances, bypassing the providers. Arguments pass
   * straight through in constructor order.
   */
  public static ScannerViewModel provide(ScreenNavigator router, EventTracker tracker, ProfileManager profileManager,
      FirebaseQrLinkManager firebaseQRLinkManager, PowerBankManager pbManager, RemoteConfigManager config, ViewModelApiErrorHandler errorHandler, SendAnalyticsUseCase mixpanel,
      GetLastLocationUseCase gps, LocationsManager locationsManager, VendingMapper mapper, VendingRepository repository, ResourceProvider resources, VendingScheduleMapper vendingScheduleMapper) {
    // ScannerViewModel's constructor takes the arguments in this same order. provide adds no
    // checks of its own, so any value passed here, null included, reaches the constructor
    // unchanged.
    return new ScannerViewModel(router, tracker, profileManager, firebaseQRLinkManager, pbManager, config, errorHandler, mixpanel, gps, locationsManager, mapper, repository, resources, vendingScheduleMapper);
  }
}
