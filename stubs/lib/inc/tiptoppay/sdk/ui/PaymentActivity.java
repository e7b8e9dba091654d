// Stand-in for the TipTopPay payment SDK's inc.tiptoppay.sdk.ui.PaymentActivity (the SDK is not
// served here; the tree holds its Dagger pieces). Plain stand-in with only what TipTopPayComponent
// and DaggerTipTopPayComponent name; nothing in the app reaches it.
package inc.tiptoppay.sdk.ui;

import androidx.appcompat.app.AppCompatActivity;

import inc.tiptoppay.sdk.api.TipTopPayApi;

/** The SDK's payment screen (not in the tree): only the field its injector sets. */
public class PaymentActivity extends AppCompatActivity {
    public TipTopPayApi api;
}
