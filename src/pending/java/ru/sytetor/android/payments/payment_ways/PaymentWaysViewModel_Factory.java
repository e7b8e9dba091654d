package ru.sytetor.android.payments.payment_ways;

import ru.sytetor.android.payments.PaymentService;

import unnamed.AnalyticsTracker2;
import unnamed.AppRouter;
import unnamed.GetProfileRemoteUseCase;
import unnamed.OrderSocketClient;
import unnamed.ResourceProvider;
import unnamed.ig5;

/**
 * This class does not implement Factory. mode and parentScreen are known only when the view model
 * is created, so get takes them as arguments.
 */
public final class PaymentWaysViewModel_Factory {
  private final ig5<PaymentService> paymentServiceProvider;

  private final ig5<GetProfileRemoteUseCase> getProfileRemoteUseCaseProvider;

  private final ig5<AnalyticsTracker2> sendAnalUseCaseProvider;

  private final ig5<OrderSocketClient> socketManagerProvider;

  private final ig5<ResourceProvider> resourcesManagerProvider;

  private final ig5<AppRouter> routerProvider;

  public PaymentWaysViewModel_Factory(ig5<PaymentService> paymentServiceProvider,
      ig5<GetProfileRemoteUseCase> getProfileRemoteUseCaseProvider,
      ig5<AnalyticsTracker2> sendAnalUseCaseProvider,
      ig5<OrderSocketClient> socketManagerProvider,
      ig5<ResourceProvider> resourcesManagerProvider, ig5<AppRouter> routerProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
    this.getProfileRemoteUseCaseProvider = getProfileRemoteUseCaseProvider;
    this.sendAnalUseCaseProvider = sendAnalUseCaseProvider;
    this.socketManagerProvider = socketManagerProvider;
    this.resourcesManagerProvider = resourcesManagerProvider;
    this.routerProvider = routerProvider;
  }

  public PaymentWaysViewModel get(PaymentWaysMode mode, ParentScreen parentScreen) {
    // The six dependencies are resolved on every call, so each view model receives whatever the
    // handles return at that moment.
    return newInstance(mode, parentScreen, paymentServiceProvider.get(), getProfileRemoteUseCaseProvider.get(), sendAnalUseCaseProvider.get(), socketManagerProvider.get(), resourcesManagerProvider.get(), routerProvider.get());
  }

  public static PaymentWaysViewModel_Factory create(
      ig5<PaymentService> paymentServiceProvider,
      ig5<GetProfileRemoteUseCase> getProfileRemoteUseCaseProvider,
      ig5<AnalyticsTracker2> sendAnalUseCaseProvider,
      ig5<OrderSocketClient> socketManagerProvider,
      ig5<ResourceProvider> resourcesManagerProvider, ig5<AppRouter> routerProvider) {
    return new PaymentWaysViewModel_Factory(paymentServiceProvider, getProfileRemoteUseCaseProvider, sendAnalUseCaseProvider, socketManagerProvider, resourcesManagerProvider, routerProvider);
  }

  /**
   * Argument order must match the PaymentWaysViewModel constructor. mode and parentScreen stay
   * first, ahead of the injected services.
   */
  public static PaymentWaysViewModel newInstance(PaymentWaysMode mode, ParentScreen parentScreen,
      PaymentService paymentService, GetProfileRemoteUseCase getProfileRemoteUseCase,
      AnalyticsTracker2 sendAnalUseCase, OrderSocketClient socketManager,
      ResourceProvider resourcesManager, AppRouter router) {
    return new PaymentWaysViewModel(mode, parentScreen, paymentService, getProfileRemoteUseCase, sendAnalUseCase, socketManager, resourcesManager, router);
  }
}
