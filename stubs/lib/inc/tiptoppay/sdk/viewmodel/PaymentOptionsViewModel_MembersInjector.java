// Stand-in for the TipTopPay payment SDK's
// inc.tiptoppay.sdk.viewmodel.PaymentOptionsViewModel_MembersInjector (the SDK is not served here;
// the tree holds its Dagger pieces). Plain stand-in with only what DaggerTipTopPayComponent calls;
// nothing in the app reaches it.
package inc.tiptoppay.sdk.viewmodel;

import inc.tiptoppay.sdk.api.TipTopPayApi;

/** Dagger's injector of PaymentOptionsViewModel's api (the SDK's generated code, not in the tree). */
public final class PaymentOptionsViewModel_MembersInjector {
    public static void injectApi(PaymentOptionsViewModel instance, TipTopPayApi api) {
        instance.api = api;
    }
}
