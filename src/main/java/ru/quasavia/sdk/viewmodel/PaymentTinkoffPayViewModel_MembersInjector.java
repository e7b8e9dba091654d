/*
 * Injects the QuasaviaApi into a PaymentTinkoffPayViewModel: injectMembers fetches one value from
 * the provider per call and hands it to injectApi, which sets the api field directly; create and
 * the constructor only keep the provider for later calls.
 */
package ru.quasavia.sdk.viewmodel;

import ru.quasavia.sdk.api.QuasaviaApi;

import dagger.MembersInjector;
import javax.inject.Provider;
public final class PaymentTinkoffPayViewModel_MembersInjector implements MembersInjector<PaymentTinkoffPayViewModel> {
  private final Provider<QuasaviaApi> apiProvider;

  @Override
  public void injectMembers(PaymentTinkoffPayViewModel instance) {
    injectApi(instance, apiProvider.get());
  }

  public PaymentTinkoffPayViewModel_MembersInjector(Provider<QuasaviaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PaymentTinkoffPayViewModel> create(
      Provider<QuasaviaApi> apiProvider) {
    return new PaymentTinkoffPayViewModel_MembersInjector(apiProvider);
  }

  public static void injectApi(PaymentTinkoffPayViewModel instance, QuasaviaApi api) {
    instance.api = api;
  }
}
