// Stand-in for the TipTopPay payment SDK's inc.tiptoppay.sdk.api.TipTopPayApi (the SDK is not
// served here; the tree holds its Dagger pieces). Plain stand-in with only what TipTopPayModule
// calls; nothing in the app reaches it.
package inc.tiptoppay.sdk.api;

/** The SDK's repository over its API service, as TipTopPayModule.provideRepository makes it. */
public final class TipTopPayApi {
    private final TipTopPayApiService apiService;

    public TipTopPayApi(TipTopPayApiService apiService) {
        this.apiService = apiService;
    }
}
