package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Builds a ScannerViewModel from fourteen providers. Every dependency is resolved only when get()
 * runs, never at construction.
 */
public final class ServiceComponentsFactory implements Factory<ScannerViewModel> {
  private final Provider<QrScanner> scannerProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<FirebaseQrLinkManager> firebaseQrLinkManagerProvider;

  private final Provider<PowerBankManager> powerBankManagerProvider;

  private final Provider<AppConfig> configProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<MixpanelTracker> mixpanelProvider;

  private final Provider<GpsManager> gpsProvider;

  private final Provider<NewMixpanelTracker> mixpanelNewProvider;

  private final Provider<ResultMapper> mapperProvider;

  private final Provider<ScannerRepository> repositoryProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<SecondaryErrorHandler> secondaryErrorHandlerProvider;

  /**
   * Only stores the providers. The parameter order here, in create and in provide stays the same,
   * so each value lands in the matching ScannerViewModel argument.
   */
  public ServiceComponentsFactory(Provider<QrScanner> scannerProvider, Provider<AnalyticsTracker> trackerProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<FirebaseQrLinkManager> firebaseQrLinkManagerProvider, Provider<PowerBankManager> powerBankManagerProvider,
      Provider<AppConfig> configProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<MixpanelTracker> mixpanelProvider,
      Provider<GpsManager> gpsProvider, Provider<NewMixpanelTracker> mixpanelNewProvider, Provider<ResultMapper> mapperProvider,
      Provider<ScannerRepository> repositoryProvider, Provider<ResourceProvider> resourcesProvider, Provider<SecondaryErrorHandler> secondaryErrorHandlerProvider) {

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
  public static ServiceComponentsFactory create(Provider<QrScanner> scannerProvider,
      Provider<AnalyticsTracker> trackerProvider, Provider<ProfileManager> profileManagerProvider, Provider<FirebaseQrLinkManager> firebaseQrLinkManagerProvider,
      Provider<PowerBankManager> powerBankManagerProvider, Provider<AppConfig> configProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<MixpanelTracker> mixpanelProvider, Provider<GpsManager> gpsProvider, Provider<NewMixpanelTracker> mixpanelNewProvider,
      Provider<ResultMapper> mapperProvider, Provider<ScannerRepository> repositoryProvider, Provider<ResourceProvider> resourcesProvider,
      Provider<SecondaryErrorHandler> secondaryErrorHandlerProvider) {
    return new ServiceComponentsFactory(scannerProvider, trackerProvider, profileManagerProvider, firebaseQrLinkManagerProvider, powerBankManagerProvider, configProvider, errorHandlerProvider, mixpanelProvider, gpsProvider, mixpanelNewProvider, mapperProvider, repositoryProvider, resourcesProvider, secondaryErrorHandlerProvider);
  }

  /**
   * Builds the view model from already resolved instances, bypassing the providers. Arguments pass
   * straight through in constructor order, with errorHandler before errorHandler2.
   */
  public static ScannerViewModel provide(QrScanner scanner, AnalyticsTracker tracker, ProfileManager profileManager,
      FirebaseQrLinkManager firebaseQRLinkManager, PowerBankManager pbManager, AppConfig config, ErrorHandler errorHandler, MixpanelTracker mixpanel,
      GpsManager gps, NewMixpanelTracker mixpanelNew, ResultMapper mapper, ScannerRepository repository, ResourceProvider resources, SecondaryErrorHandler errorHandler2) {
    return new ScannerViewModel(scanner, tracker, profileManager, firebaseQRLinkManager, pbManager, config, errorHandler, mixpanel, gps, mixpanelNew, mapper, repository, resources, errorHandler2);
  }
}
