// Stand-in for the TipTopPay payment SDK's inc.tiptoppay.sdk.dagger2.TipTopPayNetModule (the SDK is
// not served here; the tree holds its Dagger pieces). Plain stand-in with only what the
// TipTopPayNetModule_* factories and DaggerTipTopPayComponent call; nothing in the app reaches it.
package inc.tiptoppay.sdk.dagger2;

import inc.tiptoppay.sdk.api.AuthenticationInterceptor;
import inc.tiptoppay.sdk.api.TipTopPayApiService;
import inc.tiptoppay.sdk.api.UserAgentInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

/** The SDK's network module: its provider methods, given the server address that Retrofit needs. */
public class TipTopPayNetModule {
    private final String apiUrl;

    public TipTopPayNetModule(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public HttpLoggingInterceptor providesHttpLoggingInterceptor() {
        return new HttpLoggingInterceptor();
    }

    public OkHttpClient.Builder provideOkHttpClientBuilder(HttpLoggingInterceptor loggingInterceptor) {
        return new OkHttpClient.Builder().addInterceptor(loggingInterceptor);
    }

    public UserAgentInterceptor providesUserAgentInterceptor() {
        return new UserAgentInterceptor();
    }

    public AuthenticationInterceptor providesAuthenticationInterceptor() {
        return new AuthenticationInterceptor();
    }

    public TipTopPayApiService provideApiService(OkHttpClient.Builder okHttpClientBuilder,
            UserAgentInterceptor userAgentInterceptor, AuthenticationInterceptor authenticationInterceptor) {
        OkHttpClient client = okHttpClientBuilder.addInterceptor(userAgentInterceptor)
                .addInterceptor(authenticationInterceptor).build();
        return new Retrofit.Builder().baseUrl(apiUrl).client(client).build().create(TipTopPayApiService.class);
    }
}
