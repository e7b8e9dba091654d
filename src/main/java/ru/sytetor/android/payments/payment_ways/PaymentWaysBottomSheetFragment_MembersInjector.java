/*
 * Fills the two injected fields of PaymentWaysBottomSheetFragment after the fragment is
 * constructed, because Android creates fragments itself. injectMembers first sets the shared
 * ViewModel factory through FragmentInjector, then writes the PaymentWaysViewModel factory
 * straight into the fragment's field.
 */
package ru.sytetor.android.payments.payment_ways;

import androidx.lifecycle.ViewModelProvider;

import unnamed.FragmentInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentWaysBottomSheetFragment_MembersInjector implements MembersInjector<PaymentWaysBottomSheetFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PaymentWaysViewModel.Companion.Factory> factoryProvider;

  @Override
  public void injectMembers(PaymentWaysBottomSheetFragment instance) {
    // Each call resolves both providers again, so injecting the same fragment twice can replace
    // the factories it already holds.
    FragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public PaymentWaysBottomSheetFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PaymentWaysViewModel.Companion.Factory> factoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PaymentWaysBottomSheetFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PaymentWaysViewModel.Companion.Factory> factoryProvider) {
    return new PaymentWaysBottomSheetFragment_MembersInjector(viewModelFactoryProvider, factoryProvider);
  }

  public static void injectFactory(PaymentWaysBottomSheetFragment instance,
      PaymentWaysViewModel.Companion.Factory factory) {
    // Assigns the field directly, so factory must stay visible to this package rather than
    // private.
    instance.factory = factory;
  }
}
