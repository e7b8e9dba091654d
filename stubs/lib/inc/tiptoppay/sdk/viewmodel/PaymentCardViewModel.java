// Stand-in for the TipTopPay payment SDK's inc.tiptoppay.sdk.viewmodel.PaymentCardViewModel (the
// SDK is not served here; the tree holds its Dagger pieces). Plain stand-in with only what
// TipTopPayComponent and DaggerTipTopPayComponent name; nothing in the app reaches it.
package inc.tiptoppay.sdk.viewmodel;

import androidx.lifecycle.ViewModel;

import inc.tiptoppay.sdk.api.TipTopPayApi;

/** A view model of the SDK's payment screens (not in the tree): only the field its injector sets. */
public class PaymentCardViewModel extends ViewModel {
    public TipTopPayApi api;
}
