/*
 * Continuation for OtpBindingService.createBindingOtp: on resume it keeps the value in result,
 * marks label and calls the service method again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import spay.sdk.domain.model.request.CreateBindingOtpRequestBody;

public final class BindingOtpContinuation extends InterceptedContinuation {
    public OtpBindingService delegate;
    public Object result;
    public int label;
    public final OtpBindingService service;

    public BindingOtpContinuation(OtpBindingService otpService, InterceptedContinuation completion) {
        super(completion);
        this.service = otpService;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Integer.MIN_VALUE sets only the sign bit, so the other bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return this.service.createBindingOtp((CreateBindingOtpRequestBody)null, (Continuation)this);
    }
}
