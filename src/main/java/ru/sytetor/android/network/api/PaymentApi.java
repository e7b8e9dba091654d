/*
 * Suspend Retrofit calls for payment zones. getCountries fetches the available zones and
 * selectCountry posts the chosen one, completing with Unit.
 */
package ru.sytetor.android.network.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import ru.sytetor.android.network.request.payment_zone.SelectPaymentZoneRequest;
import ru.sytetor.android.network.response.payment.PaymentZonesResponse;

public interface PaymentApi {

    @POST("users/payment_zone")
    Object selectCountry(
        @Body SelectPaymentZoneRequest selectPaymentZoneRequest,
        Continuation<? super Unit> continuation
    );

    @GET("payment_zones")
    Object getCountries(
        Continuation<? super PaymentZonesResponse> continuation
    );

}
