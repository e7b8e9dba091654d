// Stand-in for the TipTopPay payment SDK's inc.tiptoppay.sdk.viewmodel.PaymentFinishViewModel (the
// SDK is not served here; the tree holds its Dagger pieces). Plain stand-in with only what
// TipTopPayComponent and DaggerTipTopPayComponent name; nothing in the app reaches it.
package inc.tiptoppay.sdk.viewmodel;

import androidx.lifecycle.ViewModel;

/** The view model of the SDK's finish dialog (not in the tree): nothing is injected into it. */
public class PaymentFinishViewModel extends ViewModel {
}
