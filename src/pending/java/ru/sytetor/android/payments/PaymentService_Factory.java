package ru.sytetor.android.payments;

import com.google.gson.Gson;

import unnamed.AnalyticsTracker;
import unnamed.AnalyticsTracker2;
import unnamed.Factory;
import unnamed.MessengerBotLauncher;
import unnamed.OrderSocketClient;
import unnamed.PaymentSocketClient;
import unnamed.PreferenceStore2;
import unnamed.ReviewManager;
import unnamed.ScreenPaymentStateDataStorage;
import unnamed.ig5;

/**
 * Builds PaymentService from ten dependencies. The factory only holds the ig5 handles and resolves
 * none of them until get is called.
 */
public final class PaymentService_Factory implements Factory<PaymentService> {
  private final ig5<PaymentServiceApi> apiProvider;

  private final ig5<PaymentSocketClient> paymentSocketProvider;

  private final ig5<OrderSocketClient> socketManagerProvider;

  private final ig5<ScreenPaymentStateDataStorage> screenPaymentStateDataStorageProvider;

  private final ig5<ReviewManager> reviewManagerProvider;

  private final ig5<MessengerBotLauncher> botManagerProvider;

  private final ig5<AnalyticsTracker2> sendAnalUseCaseProvider;

  private final ig5<AnalyticsTracker> analyticsManagerProvider;

  private final ig5<PreferenceStore2> preferencesLeaseProvider;

  private final ig5<Gson> gsonBuilderProvider;

  public PaymentService_Factory(ig5<PaymentServiceApi> apiProvider,
      ig5<PaymentSocketClient> paymentSocketProvider,
      ig5<OrderSocketClient> socketManagerProvider,
      ig5<ScreenPaymentStateDataStorage> screenPaymentStateDataStorageProvider,
      ig5<ReviewManager> reviewManagerProvider,
      ig5<MessengerBotLauncher> botManagerProvider,
      ig5<AnalyticsTracker2> sendAnalUseCaseProvider,
      ig5<AnalyticsTracker> analyticsManagerProvider,
      ig5<PreferenceStore2> preferencesLeaseProvider,
      ig5<Gson> gsonBuilderProvider) {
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
    // Every call resolves all ten handles again and returns a new PaymentService, because
    // newInstance always uses new. A caller that needs one shared instance has to keep the result
    // itself.
    return newInstance(apiProvider.get(), paymentSocketProvider.get(), socketManagerProvider.get(), screenPaymentStateDataStorageProvider.get(), reviewManagerProvider.get(), botManagerProvider.get(), sendAnalUseCaseProvider.get(), analyticsManagerProvider.get(), preferencesLeaseProvider.get(), gsonBuilderProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the same ten handles.
   */
  public static PaymentService_Factory create(ig5<PaymentServiceApi> apiProvider,
      ig5<PaymentSocketClient> paymentSocketProvider,
      ig5<OrderSocketClient> socketManagerProvider,
      ig5<ScreenPaymentStateDataStorage> screenPaymentStateDataStorageProvider,
      ig5<ReviewManager> reviewManagerProvider,
      ig5<MessengerBotLauncher> botManagerProvider,
      ig5<AnalyticsTracker2> sendAnalUseCaseProvider,
      ig5<AnalyticsTracker> analyticsManagerProvider,
      ig5<PreferenceStore2> preferencesLeaseProvider,
      ig5<Gson> gsonBuilderProvider) {
    return new PaymentService_Factory(apiProvider, paymentSocketProvider, socketManagerProvider, screenPaymentStateDataStorageProvider, reviewManagerProvider, botManagerProvider, sendAnalUseCaseProvider, analyticsManagerProvider, preferencesLeaseProvider, gsonBuilderProvider);
  }

  /**
   * Arguments are passed straight through in the order of the PaymentService constructor. All ten
   * parameter types differ, so an argument in the wrong place fails to compile rather than wiring
   * the wrong dependency.
   */
  public static PaymentService newInstance(PaymentServiceApi api,
      PaymentSocketClient paymentSocket, OrderSocketClient socketManager,
      ScreenPaymentStateDataStorage screenPaymentStateDataStorage, ReviewManager reviewManager,
      MessengerBotLauncher botManager, AnalyticsTracker2 sendAnalUseCase,
      AnalyticsTracker analyticsManager, PreferenceStore2 preferencesLease, Gson gsonBuilder) {
    return new PaymentService(api, paymentSocket, socketManager, screenPaymentStateDataStorage, reviewManager, botManager, sendAnalUseCase, analyticsManager, preferencesLease, gsonBuilder);
  }
}
