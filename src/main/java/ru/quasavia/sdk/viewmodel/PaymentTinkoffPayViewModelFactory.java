/*
 * Creates PaymentTinkoffPayViewModel instances for a ViewModelProvider from a QR URL, transaction
 * id, payment configuration and save-card choice captured at construction; each create call builds
 * a new view model from these values.
 */
package ru.quasavia.sdk.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ru.quasavia.sdk.configuration.PaymentConfiguration;

import kotlin.jvm.internal.Intrinsics;
public final class PaymentTinkoffPayViewModelFactory implements ViewModelProvider.Factory {
    private final PaymentConfiguration paymentConfiguration;
    private final String qrUrl;
    private final Boolean saveCard;
    private final long transactionId;

    public PaymentTinkoffPayViewModelFactory(String qrUrl, long transactionId, PaymentConfiguration paymentConfiguration, Boolean saveCard) {
        Intrinsics.checkNotNullParameter(qrUrl, "qrUrl");
        // qrUrl and paymentConfiguration must be non-null; saveCard is a boxed Boolean that may be
        // null, while the primitive transactionId cannot be.
        Intrinsics.checkNotNullParameter(paymentConfiguration, "paymentConfiguration");
        this.qrUrl = qrUrl;
        this.transactionId = transactionId;
        this.paymentConfiguration = paymentConfiguration;
        this.saveCard = saveCard;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Values go in the view model constructor's order, qrUrl first and saveCard last, whatever
        // class modelClass names.
        return (T) new PaymentTinkoffPayViewModel(this.qrUrl, this.transactionId, this.paymentConfiguration, this.saveCard);
    }
}
