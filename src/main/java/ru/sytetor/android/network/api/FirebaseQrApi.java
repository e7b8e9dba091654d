/*
 * Sends a scanned QR link as the link query parameter and returns the parsed
 * FirebaseQrLinkResponse from /link at the host root.
 */
package ru.sytetor.android.network.api;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.sytetor.android.network.response.FirebaseQrLinkResponse;

public interface FirebaseQrApi {

    @GET("/link")
    Single<FirebaseQrLinkResponse> parseQrLink(
        @Query("link") String qrLink
    );

}
