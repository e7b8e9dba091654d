/*
 * Builds the banner use case for Dagger from seven dependencies. The constructor and create only
 * keep one provider per dependency. get resolves all of them and hands the results to the static
 * newInstance, which calls the use case constructor. newInstance can also build the use case
 * straight from objects a caller already holds, with no providers involved.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.sytetor.android.payments.PaymentService;

/**
 * As a Dagger Factory it is also a Provider of the use case, so it can be injected wherever one is
 * asked for, and get runs on each request.
 */
public final class YandexBannerUseCaseFactory implements Factory<YandexBannerUseCase> {
  /**
   * Each of the seven providers has its own type argument, so swapping two of them in the
   * constructor, create or get fails to compile instead of wiring the wrong object.
   */
  private final Provider<SubscribeManager> subscribeManagerProvider;

  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<RemoteConfigManager> remoteManagerProvider;

  private final Provider<PartnersSubscriptionStore> partnersSubscriptionManagerProvider;

  private final Provider<OrderSocketClient> socketManagerProvider;

  /**
   * Providers are only stored here. Nothing is resolved until get() is called.
   */
  public YandexBannerUseCaseFactory(Provider<SubscribeManager> subscribeManagerProvider, Provider<PaymentManager> paymentManagerProvider, Provider<ProfileManager> profileManagerProvider, Provider<PaymentService> paymentServiceProvider, Provider<RemoteConfigManager> remoteManagerProvider, Provider<PartnersSubscriptionStore> partnersSubscriptionManagerProvider, Provider<OrderSocketClient> socketManagerProvider) {
    // The fields are final and set only here, and the factory holds no other state, so one
    // instance can serve every get call.
    this.subscribeManagerProvider = subscribeManagerProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.remoteManagerProvider = remoteManagerProvider;
    this.partnersSubscriptionManagerProvider = partnersSubscriptionManagerProvider;
    this.socketManagerProvider = socketManagerProvider;
  }

  public static YandexBannerUseCaseFactory create(Provider<SubscribeManager> subscribeManagerProvider,
      Provider<PaymentManager> paymentManagerProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<PaymentService> paymentServiceProvider, Provider<RemoteConfigManager> remoteManagerProvider,
      Provider<PartnersSubscriptionStore> partnersSubscriptionManagerProvider,
      Provider<OrderSocketClient> socketManagerProvider) {
    // Arguments are forwarded in the same order as the constructor parameters.
    return new YandexBannerUseCaseFactory(subscribeManagerProvider, paymentManagerProvider, profileManagerProvider, paymentServiceProvider, remoteManagerProvider, partnersSubscriptionManagerProvider, socketManagerProvider);
  }

  public static YandexBannerUseCase newInstance(SubscribeManager subscribeManager, PaymentManager paymentManager,
      ProfileManager profileManager, PaymentService paymentService, RemoteConfigManager remoteManager,
      PartnersSubscriptionStore partnersSubscriptionManager, OrderSocketClient socketManager) {
    // Argument order must match the YandexBannerUseCase constructor parameters one to one.
    return new YandexBannerUseCase(subscribeManager, paymentManager, profileManager, paymentService, remoteManager, partnersSubscriptionManager, socketManager);
  }

  /**
   * An exception from any provider propagates out of get, and no use case is built.
   */
  @Override
  public YandexBannerUseCase get() {
    // Each call queries all seven providers again, in parameter order, and builds a new use case.
    // Dependencies are shared only when a provider returns the same object.
    return newInstance(subscribeManagerProvider.get(), paymentManagerProvider.get(), profileManagerProvider.get(), paymentServiceProvider.get(), remoteManagerProvider.get(), partnersSubscriptionManagerProvider.get(), socketManagerProvider.get());
  }
}
