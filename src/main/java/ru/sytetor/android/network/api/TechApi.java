/*
 * Fetches the server status from /status at the host root as a Single.
 */
package ru.sytetor.android.network.api;

import io.reactivex.Single;

import retrofit2.http.GET;

import ru.sytetor.android.network.response.StatusResponse;

public interface TechApi {

    @GET("/status")
    Single<StatusResponse> getStatus();

}
