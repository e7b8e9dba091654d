package payment.spay;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

import unnamed.RawBody;

public interface UrlApi {
    /**
     * The caller passes the full or relative URL. The body comes back as RawBody.
     */
    @GET
    Object fetchByUrl(@Url String url, Continuation<? super Response<RawBody>> continuation);
}
