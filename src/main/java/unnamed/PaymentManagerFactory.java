/*
 * Dagger factory for PaymentManager built from four providers. Each get() reads the current value
 * of every provider and passes the results to newInstance, so every call yields a new
 * PaymentManager. The static create and newInstance helpers let generated code build either the
 * factory or the manager directly.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.sytetor.android.network.api.ApiService;
import ru.sytetor.android.payments.PaymentServiceApi;

public final class PaymentManagerFactory implements Factory<PaymentManager> {
  private final Provider<ApiService> apiService;

  private final Provider<PaymentServiceApi> paymentServiceApi;

  private final Provider<ProfileManager> profileManager;

  private final Provider<PreferenceStore2> preferenceStore;

  public PaymentManagerFactory(Provider<ApiService> apiService,
      Provider<PaymentServiceApi> paymentServiceApi, Provider<ProfileManager> profileManager,
      Provider<PreferenceStore2> preferenceStore) {
    this.apiService = apiService;
    this.paymentServiceApi = paymentServiceApi;
    this.profileManager = profileManager;
    this.preferenceStore = preferenceStore;
  }

  @Override
  public PaymentManager get() {
    // The providers are read only at this point, not in the constructor, so their values can
    // change between calls.
    return newInstance(apiService.get(), paymentServiceApi.get(), profileManager.get(), preferenceStore.get());
  }

  /**
   * Static shortcut for the constructor that keeps the same argument order.
   */
  public static PaymentManagerFactory create(Provider<ApiService> apiService,
      Provider<PaymentServiceApi> paymentServiceApi, Provider<ProfileManager> profileManager,
      Provider<PreferenceStore2> preferenceStore) {
    return new PaymentManagerFactory(apiService, paymentServiceApi, profileManager, preferenceStore);
  }

  /**
   * Builds a PaymentManager from values that are already resolved, for callers that hold no
   * providers.
   */
  public static PaymentManager newInstance(ApiService apiService,
      PaymentServiceApi paymentServiceApi, ProfileManager profileManager,
      PreferenceStore2 preferenceStore) {
    return new PaymentManager(apiService, paymentServiceApi, profileManager, preferenceStore);
  }
}
