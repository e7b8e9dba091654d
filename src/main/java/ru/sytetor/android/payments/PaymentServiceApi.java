/*
 * Retrofit declarations for payment and order endpoints; each method ends with a Continuation,
 * which Retrofit treats as a suspending call that resolves to the typed response. Paths without a
 * leading slash resolve relative to the base URL's path.
 */
package ru.sytetor.android.payments;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaymentServiceApi {
    /**
     * This and the next four methods all decode into AddCardOldResponse, so a change to that type
     * affects every one.
     */
    @POST("payments/add_card")
    Object addCardOld(@Body OldRequestBody requestBody, Continuation<? super AddCardOldResponse> continuation);

    @POST("payments/add_card_mobile_pay")
    Object addCardMobilePay(@Body OldRequestBody requestBody, Continuation<? super AddCardOldResponse> continuation);

    @POST("payments/charge_mobile_pay")
    Object chargeMobilePay(@Body OldRequestBody requestBody, Continuation<? super AddCardOldResponse> continuation);

    /**
     * Sent as form fields MD, PaRes, payment_zone and mobile; the boolean goes out as the text
     * true or false.
     */
    @FormUrlEncoded
    @POST("payments/post3ds")
    Object post3ds(@Field("MD") String md, @Field("PaRes") String paRes, @Field("payment_zone") String paymentZone, @Field("mobile") boolean mobile, Continuation<? super AddCardOldResponse> continuation);

    /**
     * Sends uid, id and mobile as URL query parameters on a GET, with no body.
     */
    @GET("payments/post3ds_be")
    Object post3dsBePaid(@Query("uid") String uid, @Query("id") String id, @Query("mobile") boolean mobile, Continuation<? super AddCardOldResponse> continuation);

    @POST("api/v1/orders")
    Object createOrderV1(@Body CreateOrderV1RequestBody createOrderV1RequestBody, Continuation<? super CreateOrderV1Response> continuation);

    @POST("api/v1/payments/add_card")
    Object addCardV1(@Body AddCardV1RequestBody addCardV1RequestBody, Continuation<? super RequestResponse> continuation);

    @POST("orders")
    Object createOrderOld(@Body CreateOrderOldRequestBody createOrderOldRequestBody, Continuation<? super CreateOrderV1Response> continuation);

    /**
     * Both overloads post to the same path; the body's type decides which JSON shape the converter
     * writes.
     */
    @POST("api/v2/cards")
    Object addCardV2(@Body AddCardV2RequestBody addCardV2RequestBody, Continuation<? super RequestResponse> continuation);

    @POST("api/v2/cards")
    Object addCardV2(@Body AddCardViaSberPayRequestBody addCardViaSberPayRequestBody, Continuation<? super RequestResponse> continuation);

    @POST("api/v2/orders")
    Object createOrderV2(@Body CreateOrderV2RequestBody createOrderV2RequestBody, Continuation<? super RequestResponse> continuation);
}
