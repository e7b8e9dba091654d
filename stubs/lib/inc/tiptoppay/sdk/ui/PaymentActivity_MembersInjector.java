// Stand-in for the TipTopPay payment SDK's inc.tiptoppay.sdk.ui.PaymentActivity_MembersInjector
// (the SDK is not served here; the tree holds its Dagger pieces). Plain stand-in with only what
// DaggerTipTopPayComponent calls; nothing in the app reaches it.
package inc.tiptoppay.sdk.ui;

import inc.tiptoppay.sdk.api.TipTopPayApi;

/** Dagger's injector of PaymentActivity's api (the SDK's generated code, not in the tree). */
public final class PaymentActivity_MembersInjector {
    public static void injectApi(PaymentActivity instance, TipTopPayApi api) {
        instance.api = api;
    }
}
