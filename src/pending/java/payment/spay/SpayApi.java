/*
 * Declares the payment gateway's HTTP calls for Retrofit. Each method is a Kotlin suspend
 * function, seen from Java as taking a Continuation and returning Object, that POSTs to a path
 * relative to the configured base URL. All but paymentTokenAck return a Response wrapper, so the
 * caller reads the status code and error body instead of getting an exception, and Unit responses
 * carry no parsed body.
 */
package payment.spay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import spay.sdk.data.dto.response.PartsPaymentPlanBnplResponseBodyDto;
import spay.sdk.data.dto.response.PaymentOrderResponseBodyDto;
import spay.sdk.data.dto.response.PaymentPlanBnplResponseBodyDto;
import spay.sdk.data.dto.response.PaymentTokenResponseBodyDto;
import spay.sdk.data.dto.response.SdkAuthResponseBodyDto;
import spay.sdk.data.dto.response.SessionIdResponseBodyDto;
import spay.sdk.data.dto.response.binding.BindingSessionResponseBodyDto;
import spay.sdk.data.dto.response.binding.CreateBindingOtpResponseBodyDto;
import spay.sdk.data.dto.response.listOfCards.ListOfCardsResponseBodyDto;
import spay.sdk.data.dto.response.otp.ConfirmOtpResponseBodyDto;
import spay.sdk.data.dto.response.otp.CreateOtpSdkResponseBodyDto;
import spay.sdk.data.dto.response.spasibo.SpasiboBonusesResponseBodyDto;
import spay.sdk.domain.model.request.BindingSessionIdRequestBody;
import spay.sdk.domain.model.request.ConfirmBindingOtpRequestBody;
import spay.sdk.domain.model.request.ConfirmOtpRequestBody;
import spay.sdk.domain.model.request.CreateBindingOtpRequestBody;
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody;
import spay.sdk.domain.model.request.ListOfCardsRequestBody;
import spay.sdk.domain.model.request.PayBindingOtpRequestBody;
import spay.sdk.domain.model.request.PayOnlineRequestBody;
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody;
import spay.sdk.domain.model.request.PaymentOrderRequestBody;
import spay.sdk.domain.model.request.PaymentTokenRequestBody;
import spay.sdk.domain.model.request.SdkAuthRequestBody;
import spay.sdk.domain.model.request.SessionIdRequestBody;
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody;

public interface SpayApi {
    /**
     * Sends no request body; only the status in the Response reports the outcome.
     */
    @POST("sdk-gateway/v1/revokeTokenSdk")
    Object revokeToken(Continuation<? super Response<Unit>> continuation);

    /**
     * The version argument fills the {version} path segment, so passing v2 requests
     * sdk-gateway/v2/orderSpasiboBonuses; Retrofit URL-encodes the value.
     */
    @POST("sdk-gateway/{version}/orderSpasiboBonuses")
    Object orderSpasiboBonuses(@Body SpasiboBonusesRequestBody spasiboBonusesRequestBody, @Path("version") String str, Continuation<? super Response<SpasiboBonusesResponseBodyDto>> continuation);

    /**
     * For Unit responses the body is discarded, and the caller checks only the Response status.
     */
    @POST("sdk-gateway/v1/payOnline")
    Object payOnline(@Body PayOnlineRequestBody payOnlineRequestBody, Continuation<? super Response<Unit>> continuation);

    @POST("sdk-gateway/v1/payBinding")
    Object payBinding(@Body PayBindingOtpRequestBody payBindingOtpRequestBody, Continuation<? super Response<Unit>> continuation);

    @POST("sdk-gateway/v1/sessionId")
    Object sessionId(@Body SessionIdRequestBody sessionIdRequestBody, Continuation<? super Response<SessionIdResponseBodyDto>> continuation);

    @POST("sdk-gateway/v1/createOtp")
    Object createOtp(@Body CreateOtpSdkRequestBody createOtpSdkRequestBody, Continuation<? super Response<CreateOtpSdkResponseBodyDto>> continuation);

    @POST("sdk-gateway/v1/confirmOtp")
    Object confirmOtp(@Body ConfirmOtpRequestBody confirmOtpRequestBody, Continuation<? super Response<ConfirmOtpResponseBodyDto>> continuation);

    @POST("sdk-gateway/v1/createBindingOtp")
    Object createBindingOtp(@Body CreateBindingOtpRequestBody createBindingOtpRequestBody, Continuation<? super Response<CreateBindingOtpResponseBodyDto>> continuation);

    @POST("sdk-gateway/v1/confirmBindingOtp")
    Object confirmBindingOtp(@Body ConfirmBindingOtpRequestBody confirmBindingOtpRequestBody, Continuation<? super Response<Unit>> continuation);

    @POST("sdk-gateway/v1/bindingSession")
    Object requestBindingSession(@Body BindingSessionIdRequestBody bindingSessionIdRequestBody, Continuation<? super Response<BindingSessionResponseBodyDto>> continuation);

    /**
     * listPaymentAccounts and listCards take the same request and response types but hit different
     * paths and gateway versions, v1 and v3.
     */
    @POST("sdk-gateway/v1/listPaymentAccounts")
    Object listPaymentAccounts(@Body ListOfCardsRequestBody listOfCardsRequestBody, Continuation<? super Response<ListOfCardsResponseBodyDto>> continuation);

    @POST("sdk-gateway/v3/listCards")
    Object listCards(@Body ListOfCardsRequestBody listOfCardsRequestBody, Continuation<? super Response<ListOfCardsResponseBodyDto>> continuation);

    /**
     * Unlike the others, this call goes to the sberpay-auth path rather than sdk-gateway, under
     * v2.
     */
    @POST("sberpay-auth/v2/sdkAuth")
    Object sdkAuth(@Body SdkAuthRequestBody sdkAuthRequestBody, Continuation<? super Response<SdkAuthResponseBodyDto>> continuation);

    @POST("sdk-gateway/v1/paymentOrder")
    Object paymentOrder(@Body PaymentOrderRequestBody paymentOrderRequestBody, Continuation<? super Response<PaymentOrderResponseBodyDto>> continuation);

    /**
     * Returns the token response inside Response, so failures can be inspected without exceptions.
     */
    @POST("sdk-gateway/v1/paymentToken")
    Object paymentToken(@Body PaymentTokenRequestBody paymentTokenRequestBody, Continuation<? super Response<PaymentTokenResponseBodyDto>> continuation);

    /**
     * paymentPlanBnpl and createPaymentPlan send the same request body type but parse different
     * response DTOs.
     */
    @POST("sdk-gateway/v2/paymentPlanBnpl")
    Object paymentPlanBnpl(@Body PaymentBnplPlanRequestBody paymentBnplPlanRequestBody, Continuation<? super Response<PaymentPlanBnplResponseBodyDto>> continuation);

    @POST("sdk-gateway/v1/createPaymentPlan")
    Object createPaymentPlan(@Body PaymentBnplPlanRequestBody paymentBnplPlanRequestBody, Continuation<? super Response<PartsPaymentPlanBnplResponseBodyDto>> continuation);

    /**
     * Posts to the same endpoint as paymentToken but is declared with a plain Unit result: the
     * response body is ignored and, as with any Retrofit suspend call without a Response wrapper,
     * a non-2xx status is thrown as an HttpException rather than returned.
     */
    @POST("sdk-gateway/v1/paymentToken")
    Object paymentTokenAck(@Body PaymentTokenRequestBody paymentTokenRequestBody, Continuation<? super Unit> continuation);
}
