/*
 * Injects the QuasaviaApi into a PaymentSBPViewModel: injectMembers asks the provider for a value
 * on each call and passes it to injectApi, which assigns the view model's api field directly;
 * create and the constructor only store the provider.
 */
package ru.quasavia.sdk.viewmodel;

import ru.quasavia.sdk.api.QuasaviaApi;

import dagger.MembersInjector;
import javax.inject.Provider;
public final class PaymentSBPViewModel_MembersInjector implements MembersInjector<PaymentSBPViewModel> {
  private final Provider<QuasaviaApi> apiProvider;

  @Override
  public void injectMembers(PaymentSBPViewModel instance) {
    injectApi(instance, apiProvider.get());
  }

  public PaymentSBPViewModel_MembersInjector(Provider<QuasaviaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PaymentSBPViewModel> create(
      Provider<QuasaviaApi> apiProvider) {
    return new PaymentSBPViewModel_MembersInjector(apiProvider);
  }

  public static void injectApi(PaymentSBPViewModel instance, QuasaviaApi api) {
    instance.api = api;
  }
}
