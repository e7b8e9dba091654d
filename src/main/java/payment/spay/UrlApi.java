package payment.spay;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface UrlApi {
    /**
     * The caller passes the full or relative URL. The body comes back raw, as ResponseBody.
     */
    @GET
    Object fetchByUrl(@Url String url, Continuation<? super Response<ResponseBody>> continuation);
}
