/*
 * Builds PaymentWaysViewModel from two values known only at call time, mode and parentScreen, plus
 * six dependencies taken from stored Providers. This class is not a Factory itself;
 * PaymentWaysViewModel_Companion_Factory_Impl wraps it and forwards create to get. Each get
 * resolves all six providers and constructs a new view model, so no instance is shared between
 * calls.
 */
package ru.sytetor.android.payments.payment_ways;

import ru.sytetor.android.payments.PaymentService;

import unnamed.SendAnalyticsUseCase;
import unnamed.ScreenNavigator;
import unnamed.GetProfileRemoteUseCase;
import unnamed.OrderSocketClient;
import unnamed.ResourceProvider;
import javax.inject.Provider;

public final class PaymentWaysViewModel_Factory {
  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<GetProfileRemoteUseCase> getProfileRemoteUseCaseProvider;

  private final Provider<SendAnalyticsUseCase> sendAnalUseCaseProvider;

  private final Provider<OrderSocketClient> socketManagerProvider;

  private final Provider<ResourceProvider> resourcesManagerProvider;

  private final Provider<ScreenNavigator> routerProvider;

  /**
   * Only stores the handles; no provider is called until get.
   */
  public PaymentWaysViewModel_Factory(Provider<PaymentService> paymentServiceProvider,
      Provider<GetProfileRemoteUseCase> getProfileRemoteUseCaseProvider,
      Provider<SendAnalyticsUseCase> sendAnalUseCaseProvider,
      Provider<OrderSocketClient> socketManagerProvider,
      Provider<ResourceProvider> resourcesManagerProvider, Provider<ScreenNavigator> routerProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
    this.getProfileRemoteUseCaseProvider = getProfileRemoteUseCaseProvider;
    this.sendAnalUseCaseProvider = sendAnalUseCaseProvider;
    this.socketManagerProvider = socketManagerProvider;
    this.resourcesManagerProvider = resourcesManagerProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * mode and parentScreen come first, matching the PaymentWaysViewModel constructor. The providers
   * are then called in field order, so if one throws, the earlier ones have already been called
   * and no view model is built.
   */
  public PaymentWaysViewModel get(PaymentWaysMode mode, ParentScreen parentScreen) {
    return newInstance(mode, parentScreen, paymentServiceProvider.get(), getProfileRemoteUseCaseProvider.get(), sendAnalUseCaseProvider.get(), socketManagerProvider.get(), resourcesManagerProvider.get(), routerProvider.get());
  }

  /**
   * Same as calling the constructor with these handles.
   */
  public static PaymentWaysViewModel_Factory create(
      Provider<PaymentService> paymentServiceProvider,
      Provider<GetProfileRemoteUseCase> getProfileRemoteUseCaseProvider,
      Provider<SendAnalyticsUseCase> sendAnalUseCaseProvider,
      Provider<OrderSocketClient> socketManagerProvider,
      Provider<ResourceProvider> resourcesManagerProvider, Provider<ScreenNavigator> routerProvider) {
    return new PaymentWaysViewModel_Factory(paymentServiceProvider, getProfileRemoteUseCaseProvider, sendAnalUseCaseProvider, socketManagerProvider, resourcesManagerProvider, routerProvider);
  }

  /**
   * The single call site of the PaymentWaysViewModel constructor. If that constructor's parameters
   * change, this argument order, get and the delegating create must follow.
   */
  public static PaymentWaysViewModel newInstance(PaymentWaysMode mode, ParentScreen parentScreen,
      PaymentService paymentService, GetProfileRemoteUseCase getProfileRemoteUseCase,
      SendAnalyticsUseCase sendAnalUseCase, OrderSocketClient socketManager,
      ResourceProvider resourcesManager, ScreenNavigator router) {
    return new PaymentWaysViewModel(mode, parentScreen, paymentService, getProfileRemoteUseCase, sendAnalUseCase, socketManager, resourcesManager, router);
  }
}
