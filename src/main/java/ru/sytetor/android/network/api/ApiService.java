/*
 * Retrofit declaration of the main backend endpoints, which also inherits every call of PaymentApi
 * and LocationApi. Methods returning an RxJava Single send their request when subscribed. Methods
 * taking a Continuation and returning Object are Kotlin suspend functions as seen from Java. Some
 * endpoints exist in both forms, or under legacy and v2 paths, such as profile fetch, promo-code
 * apply and debt repayment.
 */
package ru.sytetor.android.network.api;

import io.reactivex.Single;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ru.sytetor.android.network.request.DeviceDataRequest;
import ru.sytetor.android.network.request.ShortLinkRequest;
import ru.sytetor.android.network.request.auth.AuthUserByPhoneRequest;
import ru.sytetor.android.network.request.orderfinish.OrderFinishRequest;
import ru.sytetor.android.network.request.orders.OrdersRequest;
import ru.sytetor.android.network.response.BlockedCardResponse;
import ru.sytetor.android.network.response.BonusApplyResponse;
import ru.sytetor.android.network.response.ShortLinkResponse;
import ru.sytetor.android.network.response.StaticData;
import ru.sytetor.android.network.response.UserResponse;
import ru.sytetor.android.network.response.card.CardResponse;
import ru.sytetor.android.network.response.errors.ApiBackendError;
import ru.sytetor.android.network.response.history.OrdersHistoryResponse;
import ru.sytetor.android.network.response.history.info.OrderIdInfoResponse;
import ru.sytetor.android.network.response.numbers.SupportNumbersResponse;
import ru.sytetor.android.network.response.orderfinish.OrderFinishResponse;
import ru.sytetor.android.network.response.orders.OrdersResponse;
import ru.sytetor.android.network.response.orders_v2.OrdersResponseV2;
import ru.sytetor.android.network.response.partners.partnerdetails.PartnersDetailsResponse;
import ru.sytetor.android.network.response.partners.partnerslist.PartnersResponse;
import ru.sytetor.android.network.response.twobanks.DeviceDataResponse;

public interface ApiService extends PaymentApi, LocationApi {

    @GET("static_data")
    Single<StaticData> getStaticData();

    /**
     * Same response type as the no-argument variant; the type value fills the {type} path segment.
     */
    @GET("static_data/{type}")
    Single<StaticData> getStaticData(
        @Path("type") String type
    );

    /**
     * Suspend form whose Continuation is resumed with the response deserialized as
     * ApiBackendError.
     */
    @DELETE("users")
    Object deleteProfileSuspend(
        Continuation<? super ApiBackendError> continuation
    );

    //Authorization
    @POST("auth/voice_verification")
    Single<UserResponse> callNexmo(
        @Body AuthUserByPhoneRequest authUserByPhoneRequest
    );

    /** The legacy station check's order with a saved card: the station's number and tariff (OrdersRequest). */
    @POST("orders")
    Single<OrdersResponse> createOrder(
        @Body OrdersRequest ordersRequest
    );

    /**
     * Version 2 order-finish call; the OrderFinishRequest is serialized as the request body.
     */
    @POST("api/v2/orders/finish")
    Single<OrderFinishResponse> ordersFinish(
        @Body OrderFinishRequest orderFinishRequest
    );

    /**
     * Two debt-repayment calls coexist: this v2 path answers with OrdersResponseV2, while
     * users/debt_repay below answers with a whole UserResponse. Neither sends a body.
     */
    @POST("api/v2/user/pay_debt")
    Single<OrdersResponseV2> payDebtV2();

    @POST("users/debt_repay")
    Single<UserResponse> payDebt();

    //Profile
    @GET("users")
    Single<UserResponse> getProfile();

    /**
     * Same users endpoint as getProfile, exposed as a suspend function.
     */
    @GET("users")
    Object getProfileSuspend(
        Continuation<? super UserResponse> continuation
    );

    /**
     * The response is a bare JSON array of blocked cards, not a wrapper object.
     */
    @GET("blocked_cards")
    Single<List<BlockedCardResponse>> getBlockedCard();

    // Orders
    @GET("orders")
    Single<OrdersHistoryResponse> getOrders(
        @Query("page_size") int pageSize,
        @Query("cursor") String cursor
    );

    /**
     * Retrofit URL-encodes the id before putting it into the path segment.
     */
    @GET("orders/{id}")
    Single<OrderIdInfoResponse> getOrdersHistoryId(
        @Path("id") String id
    );

    // partners
    @GET("partners/{id}")
    Single<PartnersDetailsResponse> getPartnerId(
        @Path("id") String partnerId
    );

    @GET("partners")
    Single<PartnersResponse> getPartners();

    /**
     * Posts device data; updateDeviceID then marks an existing device id as alive with a PUT on
     * its own path.
     */
    @POST("devices")
    Object changeDeviceData(
        @Body DeviceDataRequest deviceDataRequest,
        Continuation<? super DeviceDataResponse> continuation
    );

    @PUT("devices/{id}/alive")
    Object updateDeviceID(
        @Path("id") String deviceId,
        Continuation<? super DeviceDataResponse> continuation
    );

    @GET("support/numbers")
    Single<SupportNumbersResponse> getSupportNumbers();

    //Card
    @GET("users/cards")
    Single<CardResponse> userCards();

    //Promo
    @POST("promotional_codes/{promocode}/apply")
    Single<BonusApplyResponse> applyPromoCode(
        @Path("promocode") String promocode
    );

    /**
     * Same endpoint as applyPromoCode, callable from a coroutine.
     */
    @POST("promotional_codes/{promocode}/apply")
    Object applyPromoCodeSuspend(
        @Path("promocode") String promocode,
        Continuation<? super BonusApplyResponse> continuation
    );

    /**
     * A PUT on the code's own path, unlike apply, which POSTs to the apply sub-path.
     */
    @PUT("promotional_codes/{promocode}")
    Single<BonusApplyResponse> changePromoCode(
        @Path("promocode") String promocode
    );

    /**
     * Suspend call that sends a ShortLinkRequest body and resumes with a ShortLinkResponse.
     */
    @POST("promotional_codes/generate_short_link")
    Object createShortLink(
        @Body ShortLinkRequest shortLinkRequest,
        Continuation<? super ShortLinkResponse> continuation
    );

}
