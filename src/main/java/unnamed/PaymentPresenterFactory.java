package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.sytetor.android.payments.PaymentService;

public final class PaymentPresenterFactory implements Factory<YandexBannerUseCase> {
  private final Provider<SubscribeManager> clientProvider;

  private final Provider<PaymentManager> userProvider;

  private final Provider<ProfileManager> configProvider;

  private final Provider<PaymentService> serviceProvider;

  private final Provider<RemoteConfigManager> settingsProvider;

  private final Provider<PartnersSubscriptionStore> locationProvider;

  private final Provider<OrderSocketClient> accountProvider;

  /**
   * Providers are only stored here. Nothing is resolved until get() is called.
   */
  public PaymentPresenterFactory(Provider<SubscribeManager> clientProvider, Provider<PaymentManager> userProvider, Provider<ProfileManager> configProvider, Provider<PaymentService> serviceProvider, Provider<RemoteConfigManager> settingsProvider, Provider<PartnersSubscriptionStore> locationProvider, Provider<OrderSocketClient> accountProvider) {
    this.clientProvider = clientProvider;
    this.userProvider = userProvider;
    this.configProvider = configProvider;
    this.serviceProvider = serviceProvider;
    this.settingsProvider = settingsProvider;
    this.locationProvider = locationProvider;
    this.accountProvider = accountProvider;
  }

  public static PaymentPresenterFactory create(Provider<SubscribeManager> clientProvider,
      Provider<PaymentManager> userProvider, Provider<ProfileManager> configProvider,
      Provider<PaymentService> serviceProvider, Provider<RemoteConfigManager> settingsProvider,
      Provider<PartnersSubscriptionStore> locationProvider,
      Provider<OrderSocketClient> accountProvider) {
    // Arguments are forwarded in the same order as the constructor parameters.
    return new PaymentPresenterFactory(clientProvider, userProvider, configProvider, serviceProvider, settingsProvider, locationProvider, accountProvider);
  }

  public static YandexBannerUseCase newInstance(SubscribeManager client, PaymentManager user,
      ProfileManager config, PaymentService service, RemoteConfigManager settings,
      PartnersSubscriptionStore location, OrderSocketClient account) {
    // Argument order must match the YandexBannerUseCase constructor parameters one to one.
    return new YandexBannerUseCase(client, user, config, service, settings, location, account);
  }

  @Override
  public YandexBannerUseCase get() {
    // Each call queries all seven providers again, in parameter order, and builds a new use case.
    // Dependencies are shared only when a provider returns the same object.
    return newInstance(clientProvider.get(), userProvider.get(), configProvider.get(), serviceProvider.get(), settingsProvider.get(), locationProvider.get(), accountProvider.get());
  }
}
