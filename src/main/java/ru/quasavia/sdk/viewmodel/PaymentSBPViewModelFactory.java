/*
 * Creates PaymentSBPViewModel instances for a ViewModelProvider from the payment data,
 * dual-message flag and save-card choice fixed at construction; each create call builds a new view
 * model with these same values.
 */
package ru.quasavia.sdk.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ru.quasavia.sdk.configuration.PaymentData;

import kotlin.jvm.internal.Intrinsics;
public final class PaymentSBPViewModelFactory implements ViewModelProvider.Factory {
    private final Boolean saveCard;
    private final PaymentData paymentData;
    private final boolean useDualMessagePayment;

    public PaymentSBPViewModelFactory(PaymentData paymentData, boolean useDualMessagePayment, Boolean saveCard) {
        Intrinsics.checkNotNullParameter(paymentData, "paymentData");
        this.paymentData = paymentData;
        this.useDualMessagePayment = useDualMessagePayment;
        // saveCard is a boxed Boolean and is not null-checked, so null reaches the view model
        // unchanged.
        this.saveCard = saveCard;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new PaymentSBPViewModel(this.paymentData, this.useDualMessagePayment, this.saveCard);
    }
}
