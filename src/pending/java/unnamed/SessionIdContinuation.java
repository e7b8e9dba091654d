/*
 * Continuation that resumes OtpBindingService.getSessionId: invokeSuspend stores the result, sets
 * the sign bit of tag, and calls getSessionId again with a null request body and this
 * continuation.
 */
package unnamed;

import spay.sdk.domain.model.request.SessionIdRequestBody;

public final class SessionIdContinuation extends InterceptedContinuation {
    public OtpBindingService spilledService;
    public Object result;
    public int tag;
    public final OtpBindingService service;

    public SessionIdContinuation(OtpBindingService otpBindingService, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.service = otpBindingService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.tag |= Integer.MIN_VALUE;
        return this.service.getSessionId((SessionIdRequestBody) null, this);
    }
}
