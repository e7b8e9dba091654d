// Stand-in for the TipTopPay payment SDK's inc.tiptoppay.sdk.api.AuthenticationInterceptor (the SDK
// is not served here; the tree holds its Dagger pieces). Plain stand-in with only what
// TipTopPayNetModule calls; nothing in the app reaches it.
package inc.tiptoppay.sdk.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** An okhttp interceptor of the SDK's client; the stand-in passes each request on unchanged. */
public final class AuthenticationInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
