// Stand-in for the QuasaVia payment SDK's ru.quasavia.sdk.viewmodel.PaymentOptionsViewModel (the
// SDK is not served here; the tree holds its Dagger pieces and view-model factories). Plain
// stand-in with only what PaymentOptionsViewModelFactory calls; nothing in the app reaches it.
package ru.quasavia.sdk.viewmodel;

import androidx.lifecycle.ViewModel;

import ru.quasavia.sdk.configuration.PaymentConfiguration;

/** The view model of the SDK's payment options, as its factory makes it. */
public class PaymentOptionsViewModel extends ViewModel {
    private final PaymentConfiguration paymentConfiguration;

    public PaymentOptionsViewModel(PaymentConfiguration paymentConfiguration) {
        this.paymentConfiguration = paymentConfiguration;
    }
}
