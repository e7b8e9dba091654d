/*
 * Creates PaymentOptionsViewModel instances for a ViewModelProvider, each built from the one
 * non-null PaymentConfiguration given at construction.
 */
package ru.quasavia.sdk.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ru.quasavia.sdk.configuration.PaymentConfiguration;

import kotlin.jvm.internal.Intrinsics;
public final class PaymentOptionsViewModelFactory implements ViewModelProvider.Factory {
    private final PaymentConfiguration paymentConfiguration;

    public PaymentOptionsViewModelFactory(PaymentConfiguration paymentConfiguration) {
        Intrinsics.checkNotNullParameter(paymentConfiguration, "paymentConfiguration");
        this.paymentConfiguration = paymentConfiguration;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is only checked for null; whatever class is requested, a
        // PaymentOptionsViewModel is returned under an unchecked cast to T.
        return (T) new PaymentOptionsViewModel(this.paymentConfiguration);
    }
}
