/*
 * Dagger factory for PaymentService. The graph calls create once, and every get call then pulls
 * one value from each stored handle and passes them, in constructor order, to newInstance. This
 * class caches nothing, so each get builds a new PaymentService; any reuse has to come from
 * whatever wraps this factory. newInstance is the single place that calls the PaymentService
 * constructor. If that constructor's parameter list changes, the fields, both parameter lists and
 * the argument order here must change with it.
 */
package ru.sytetor.android.payments;

import com.google.gson.Gson;

import unnamed.EventTracker;
import unnamed.SendAnalyticsUseCase;
import dagger.internal.Factory;
import unnamed.MessengerBotLauncher;
import unnamed.OrderSocketClient;
import unnamed.CableSocketClient;
import unnamed.PreferenceStore2;
import unnamed.ReviewManager;
import unnamed.ScreenPaymentStateDataStorage;
import javax.inject.Provider;

/**
 * Builds PaymentService from ten dependencies. The factory only holds the Provider handles and resolves
 * none of them until get is called.
 */
public final class PaymentService_Factory implements Factory<PaymentService> {
  /**
   * The fields follow the PaymentService constructor's parameter order, and get relies on that
   * because it passes the resolved values by position.
   */
  private final Provider<PaymentServiceApi> apiProvider;

  private final Provider<CableSocketClient> paymentSocketProvider;

  private final Provider<OrderSocketClient> socketManagerProvider;

  private final Provider<ScreenPaymentStateDataStorage> screenPaymentStateDataStorageProvider;

  private final Provider<ReviewManager> reviewManagerProvider;

  private final Provider<MessengerBotLauncher> botManagerProvider;

  private final Provider<SendAnalyticsUseCase> sendAnalUseCaseProvider;

  private final Provider<EventTracker> analyticsManagerProvider;

  private final Provider<PreferenceStore2> preferencesLeaseProvider;

  /**
   * This field supplies a ready Gson instance, whatever its name suggests about a builder.
   */
  private final Provider<Gson> gsonBuilderProvider;

  /**
   * Only stores the handles. Building the factory never calls a provider, so a missing or failing
   * dependency surfaces only in get, and a null handle fails there too.
   */
  public PaymentService_Factory(Provider<PaymentServiceApi> apiProvider,
      Provider<CableSocketClient> paymentSocketProvider,
      Provider<OrderSocketClient> socketManagerProvider,
      Provider<ScreenPaymentStateDataStorage> screenPaymentStateDataStorageProvider,
      Provider<ReviewManager> reviewManagerProvider,
      Provider<MessengerBotLauncher> botManagerProvider,
      Provider<SendAnalyticsUseCase> sendAnalUseCaseProvider,
      Provider<EventTracker> analyticsManagerProvider,
      Provider<PreferenceStore2> preferencesLeaseProvider,
      Provider<Gson> gsonBuilderProvider) {
    this.apiProvider = apiProvider;
    this.paymentSocketProvider = paymentSocketProvider;
    this.socketManagerProvider = socketManagerProvider;
    this.screenPaymentStateDataStorageProvider = screenPaymentStateDataStorageProvider;
    this.reviewManagerProvider = reviewManagerProvider;
    this.botManagerProvider = botManagerProvider;
    this.sendAnalUseCaseProvider = sendAnalUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferencesLeaseProvider = preferencesLeaseProvider;
    this.gsonBuilderProvider = gsonBuilderProvider;
  }

  @Override
  public PaymentService get() {
    // Calls the providers left to right. If one throws, the earlier providers have already been
    // called and no PaymentService is built.
    return newInstance(apiProvider.get(), paymentSocketProvider.get(), socketManagerProvider.get(), screenPaymentStateDataStorageProvider.get(), reviewManagerProvider.get(), botManagerProvider.get(), sendAnalUseCaseProvider.get(), analyticsManagerProvider.get(), preferencesLeaseProvider.get(), gsonBuilderProvider.get());
  }

  /**
   * Same as the constructor, and each call returns a new factory over the given handles.
   */
  public static PaymentService_Factory create(Provider<PaymentServiceApi> apiProvider,
      Provider<CableSocketClient> paymentSocketProvider,
      Provider<OrderSocketClient> socketManagerProvider,
      Provider<ScreenPaymentStateDataStorage> screenPaymentStateDataStorageProvider,
      Provider<ReviewManager> reviewManagerProvider,
      Provider<MessengerBotLauncher> botManagerProvider,
      Provider<SendAnalyticsUseCase> sendAnalUseCaseProvider,
      Provider<EventTracker> analyticsManagerProvider,
      Provider<PreferenceStore2> preferencesLeaseProvider,
      Provider<Gson> gsonBuilderProvider) {
    return new PaymentService_Factory(apiProvider, paymentSocketProvider, socketManagerProvider, screenPaymentStateDataStorageProvider, reviewManagerProvider, botManagerProvider, sendAnalUseCaseProvider, analyticsManagerProvider, preferencesLeaseProvider, gsonBuilderProvider);
  }

  /**
   * Takes values that are already resolved and skips the providers. get calls it, and so can code
   * that holds the dependencies directly.
   */
  public static PaymentService newInstance(PaymentServiceApi api,
      CableSocketClient paymentSocket, OrderSocketClient socketManager,
      ScreenPaymentStateDataStorage screenPaymentStateDataStorage, ReviewManager reviewManager,
      MessengerBotLauncher botManager, SendAnalyticsUseCase sendAnalUseCase,
      EventTracker analyticsManager, PreferenceStore2 preferencesLease, Gson gsonBuilder) {
    return new PaymentService(api, paymentSocket, socketManager, screenPaymentStateDataStorage, reviewManager, botManager, sendAnalUseCase, analyticsManager, preferencesLease, gsonBuilder);
  }
}
