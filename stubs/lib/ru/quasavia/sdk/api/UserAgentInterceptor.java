// Stand-in for the QuasaVia payment SDK's ru.quasavia.sdk.api.UserAgentInterceptor (the SDK is not
// served here; the tree holds its Dagger pieces and view-model factories). Plain stand-in with only
// what QuasaviaNetModule_ProvidesUserAgentInterceptorFactory calls; nothing in the app reaches it.
package ru.quasavia.sdk.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** An okhttp interceptor of the SDK's client; the stand-in passes each request on unchanged. */
public final class UserAgentInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
