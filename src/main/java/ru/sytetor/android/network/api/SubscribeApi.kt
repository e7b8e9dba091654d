/*
 * Declares one Retrofit POST endpoint that sends a SubscribeRequest as the body and emits the
 * parsed SubscribeResponse through a Single.
 */
package ru.sytetor.android.network.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.sytetor.android.network.request.SubscribeRequest
import ru.sytetor.android.network.response.SubscribeResponse

interface SubscribeApi {
    @POST("267yx1ydzy7kwtlcdp8tj5qyryi5nu1p")
    fun subscribe(@Body request : SubscribeRequest)
    : Single<SubscribeResponse>
}
