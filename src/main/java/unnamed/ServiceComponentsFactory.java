package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Builds a ScannerViewModel from fourteen providers. Every dependency is resolved only when get()
 * runs, never at construction.
 */
public final class ServiceComponentsFactory implements Factory<ScannerViewModel> {
  private final Provider<ScreenNavigator> scannerProvider;

  private final Provider<EventTracker> trackerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<FirebaseQrLinkManager> firebaseQrLinkManagerProvider;

  private final Provider<PowerBankManager> powerBankManagerProvider;

  private final Provider<RemoteConfigManager> configProvider;

  private final Provider<ViewModelApiErrorHandler> errorHandlerProvider;

  private final Provider<AnalyticsTracker2> mixpanelProvider;

  private final Provider<GetLastLocationUseCase> gpsProvider;

  private final Provider<LocationsManager> mixpanelNewProvider;

  private final Provider<VendingMapper> mapperProvider;

  private final Provider<VendingRepository> repositoryProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<VendingScheduleMapper> secondaryErrorHandlerProvider;

  /**
   * Only stores the providers. The parameter order here, in create and in provide stays the same,
   * so each value lands in the matching ScannerViewModel argument.
   */
  public ServiceComponentsFactory(Provider<ScreenNavigator> scannerProvider, Provider<EventTracker> trackerProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<FirebaseQrLinkManager> firebaseQrLinkManagerProvider, Provider<PowerBankManager> powerBankManagerProvider,
      Provider<RemoteConfigManager> configProvider, Provider<ViewModelApiErrorHandler> errorHandlerProvider, Provider<AnalyticsTracker2> mixpanelProvider,
      Provider<GetLastLocationUseCase> gpsProvider, Provider<LocationsManager> mixpanelNewProvider, Provider<VendingMapper> mapperProvider,
      Provider<VendingRepository> repositoryProvider, Provider<ResourceProvider> resourcesProvider, Provider<VendingScheduleMapper> secondaryErrorHandlerProvider) {

    this.scannerProvider = scannerProvider;
    this.trackerProvider = trackerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.firebaseQrLinkManagerProvider = firebaseQrLinkManagerProvider;
    this.powerBankManagerProvider = powerBankManagerProvider;
    this.configProvider = configProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.gpsProvider = gpsProvider;
    this.mixpanelNewProvider = mixpanelNewProvider;
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.secondaryErrorHandlerProvider = secondaryErrorHandlerProvider;
  }

  @Override
  public ScannerViewModel get() {
    // Each call resolves every provider again and constructs a new ScannerViewModel. Whether the
    // dependencies themselves are shared depends on how each provider is scoped.
    return provide(scannerProvider.get(), trackerProvider.get(), profileManagerProvider.get(), firebaseQrLinkManagerProvider.get(), powerBankManagerProvider.get(), configProvider.get(), errorHandlerProvider.get(), mixpanelProvider.get(), gpsProvider.get(), mixpanelNewProvider.get(), mapperProvider.get(), repositoryProvider.get(), resourcesProvider.get(), secondaryErrorHandlerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it resolves nothing.
   */
  public static ServiceComponentsFactory create(Provider<ScreenNavigator> scannerProvider,
      Provider<EventTracker> trackerProvider, Provider<ProfileManager> profileManagerProvider, Provider<FirebaseQrLinkManager> firebaseQrLinkManagerProvider,
      Provider<PowerBankManager> powerBankManagerProvider, Provider<RemoteConfigManager> configProvider, Provider<ViewModelApiErrorHandler> errorHandlerProvider,
      Provider<AnalyticsTracker2> mixpanelProvider, Provider<GetLastLocationUseCase> gpsProvider, Provider<LocationsManager> mixpanelNewProvider,
      Provider<VendingMapper> mapperProvider, Provider<VendingRepository> repositoryProvider, Provider<ResourceProvider> resourcesProvider,
      Provider<VendingScheduleMapper> secondaryErrorHandlerProvider) {
    return new ServiceComponentsFactory(scannerProvider, trackerProvider, profileManagerProvider, firebaseQrLinkManagerProvider, powerBankManagerProvider, configProvider, errorHandlerProvider, mixpanelProvider, gpsProvider, mixpanelNewProvider, mapperProvider, repositoryProvider, resourcesProvider, secondaryErrorHandlerProvider);
  }

  /**
   * Builds the view model from already resolved instances, bypassing the providers. Arguments pass
   * straight through in constructor order, with errorHandler before errorHandler2.
   */
  public static ScannerViewModel provide(ScreenNavigator scanner, EventTracker tracker, ProfileManager profileManager,
      FirebaseQrLinkManager firebaseQRLinkManager, PowerBankManager pbManager, RemoteConfigManager config, ViewModelApiErrorHandler errorHandler, AnalyticsTracker2 mixpanel,
      GetLastLocationUseCase gps, LocationsManager mixpanelNew, VendingMapper mapper, VendingRepository repository, ResourceProvider resources, VendingScheduleMapper errorHandler2) {
    return new ScannerViewModel(scanner, tracker, profileManager, firebaseQRLinkManager, pbManager, config, errorHandler, mixpanel, gps, mixpanelNew, mapper, repository, resources, errorHandler2);
  }
}
