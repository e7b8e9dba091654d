// Stand-in for the TipTopPay payment SDK's inc.tiptoppay.sdk.api.TipTopPayApiService (the SDK is
// not served here; the tree holds its Dagger pieces). Plain stand-in with only what
// TipTopPayNetModule_ProvideApiServiceFactory and TipTopPayModule call; nothing in the app reaches
// it.
package inc.tiptoppay.sdk.api;

/** The SDK's Retrofit interface: the in-tree files call none of its requests. */
public interface TipTopPayApiService {
}
