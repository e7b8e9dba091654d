// Stand-in for the QuasaVia payment SDK's ru.quasavia.sdk.dagger2.QuasaviaNetModule (the SDK is not
// served here; the tree holds its Dagger pieces and view-model factories). Plain stand-in with only
// what the QuasaviaNetModule_* factories call; nothing in the app reaches it.
package ru.quasavia.sdk.dagger2;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import ru.quasavia.sdk.api.QuasaviaCardApiService;
import ru.quasavia.sdk.api.UserAgentInterceptor;

/** The SDK's network module: its provider methods, given the server address that Retrofit needs. */
public class QuasaviaNetModule {
    private final String apiUrl;

    public QuasaviaNetModule(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public UserAgentInterceptor providesUserAgentInterceptor() {
        return new UserAgentInterceptor();
    }

    public QuasaviaCardApiService provideCardApiService(OkHttpClient.Builder okHttpClientBuilder) {
        return new Retrofit.Builder().baseUrl(apiUrl).client(okHttpClientBuilder.build()).build()
                .create(QuasaviaCardApiService.class);
    }
}
