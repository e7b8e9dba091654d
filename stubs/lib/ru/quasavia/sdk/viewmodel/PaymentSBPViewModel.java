// Stand-in for the QuasaVia payment SDK's ru.quasavia.sdk.viewmodel.PaymentSBPViewModel (the SDK is
// not served here; the tree holds its Dagger pieces and view-model factories). Plain stand-in with
// only what PaymentSBPViewModelFactory and PaymentSBPViewModel_MembersInjector call; nothing in the
// app reaches it.
package ru.quasavia.sdk.viewmodel;

import androidx.lifecycle.ViewModel;

import ru.quasavia.sdk.api.QuasaviaApi;
import ru.quasavia.sdk.configuration.PaymentData;

/** The view model of the SDK's SBP payment, as its factory makes it, and the field its injector sets. */
public class PaymentSBPViewModel extends ViewModel {
    public QuasaviaApi api;
    private final PaymentData paymentData;
    private final boolean useDualMessagePayment;
    private final Boolean saveCard;

    public PaymentSBPViewModel(PaymentData paymentData, boolean useDualMessagePayment, Boolean saveCard) {
        this.paymentData = paymentData;
        this.useDualMessagePayment = useDualMessagePayment;
        this.saveCard = saveCard;
    }
}
