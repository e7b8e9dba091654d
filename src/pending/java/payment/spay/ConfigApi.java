/*
 * Retrofit suspend calls for configuration: one reads the SDK config from a fixed gateway path,
 * and the other reads any URL as a String.
 */
package payment.spay;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

import spay.sdk.data.dto.response.SPaySdkConfigDto;

public interface ConfigApi {
    @GET("sdk-gateway/v1/remoteConfigAndroidv4")
    Object fetchRemoteConfig(Continuation<? super Response<SPaySdkConfigDto>> continuation);

    @GET
    Object fetchByUrl(@Url String url, Continuation<? super Response<String>> continuation);
}
