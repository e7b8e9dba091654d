// Stand-in for the QuasaVia payment SDK's ru.quasavia.sdk.viewmodel.PaymentTinkoffPayViewModel (the
// SDK is not served here; the tree holds its Dagger pieces and view-model factories). Plain
// stand-in with only what PaymentTinkoffPayViewModelFactory and
// PaymentTinkoffPayViewModel_MembersInjector call; nothing in the app reaches it.
package ru.quasavia.sdk.viewmodel;

import androidx.lifecycle.ViewModel;

import ru.quasavia.sdk.api.QuasaviaApi;
import ru.quasavia.sdk.configuration.PaymentConfiguration;

/** The view model of the SDK's TinkoffPay payment, as its factory makes it, and the field its injector sets. */
public class PaymentTinkoffPayViewModel extends ViewModel {
    public QuasaviaApi api;
    private final String qrUrl;
    private final long transactionId;
    private final PaymentConfiguration paymentConfiguration;
    private final Boolean saveCard;

    public PaymentTinkoffPayViewModel(String qrUrl, long transactionId, PaymentConfiguration paymentConfiguration,
            Boolean saveCard) {
        this.qrUrl = qrUrl;
        this.transactionId = transactionId;
        this.paymentConfiguration = paymentConfiguration;
        this.saveCard = saveCard;
    }
}
