/*
 * Declares Retrofit POST calls that send card data to three generations of the add-card endpoint,
 * each serialising its request object as the body and decoding the matching response type. The
 * RxJava Single variants send nothing until subscribed, while the suspend variants run the request
 * when awaited from a coroutine.
 */
package ru.sytetor.android.network.api

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

import ru.sytetor.android.network.request.card_v2.OrdersCardRequestV2
import ru.sytetor.android.network.request.charge.OrdersChargeRequest
import ru.sytetor.android.network.request.charge_v1.OrdersChargeRequestV1
import ru.sytetor.android.network.response.charge.ChargeResponse
import ru.sytetor.android.network.response.charge_v1.ChargeResponseV1
import ru.sytetor.android.network.response.orders_v2.OrdersResponseV2

interface AddCardApi {
    @POST("payments/add_card")
    fun updateCard(@Body body: OrdersChargeRequest): Single<ChargeResponse>

    /**
     * Overloads the unversioned call above; the argument's request type decides which endpoint is
     * hit.
     */
    @POST("api/v1/payments/add_card")
    fun updateCard(@Body body: OrdersChargeRequestV1): Single<ChargeResponseV1>

    @POST("api/v1/payments/add_card")
    suspend fun updateCardV1Suspend(@Body body: OrdersChargeRequestV1): ChargeResponseV1

    @POST("api/v2/cards")
    fun updateCardV2(@Body body: OrdersCardRequestV2): Single<OrdersResponseV2>

    @POST("api/v2/cards")
    suspend fun updateCardV2Suspend(@Body body: OrdersCardRequestV2): OrdersResponseV2
}
