/*
 * Adapts PaymentWaysViewModel_Factory to the PaymentWaysViewModel.Companion.Factory interface.
 * Callers pass the runtime values mode and parentScreen to create, and the delegate resolves the
 * six injected dependencies on every call. Both static methods wrap a new adapter in
 * InstanceFactory, giving the graph a Provider that always returns that same adapter.
 */
package ru.sytetor.android.payments.payment_ways;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class PaymentWaysViewModel_Companion_Factory_Impl implements PaymentWaysViewModel.Companion.Factory {
  private final PaymentWaysViewModel_Factory delegateFactory;

  PaymentWaysViewModel_Companion_Factory_Impl(PaymentWaysViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PaymentWaysViewModel create(PaymentWaysMode mode, ParentScreen parentScreen) {
    return delegateFactory.get(mode, parentScreen);
  }

  public static Provider<PaymentWaysViewModel.Companion.Factory> create(
      PaymentWaysViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PaymentWaysViewModel_Companion_Factory_Impl(delegateFactory));
  }

  public static Provider<PaymentWaysViewModel.Companion.Factory> createFactoryProvider(
      PaymentWaysViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PaymentWaysViewModel_Companion_Factory_Impl(delegateFactory));
  }
}
