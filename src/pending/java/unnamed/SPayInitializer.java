/*
 * View model that can be built only for an outcome whose error is NoInternetConnectionError. It
 * wraps that error's caller as the callback of a CallbackParcelable gateway.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import payment.spay.CallbackParcelable;
import payment.spay.WrongOutcomeStateException;

public final class SPayInitializer extends SPayBaseViewModel {
    public final EventBus reducer2;
    public final CallbackParcelable gateway;

    public SPayInitializer(Settings2 metricFacade, AmountThresholdParam sPayDataContract, EventBus sPaySdkReducer, Clock sPayStorage) {
        super(metricFacade, sPayDataContract, sPaySdkReducer);
        qx2.f(metricFacade, "metricFacade");
        qx2.f(sPayDataContract, "sPayDataContract");
        qx2.f(sPaySdkReducer, "sPaySdkReducer");
        qx2.f(sPayStorage, "sPayStorage");
        this.reducer2 = sPaySdkReducer;
        // sPayStorage must be a CardSelectionHolder, or this cast throws ClassCastException.
        CardSelectionHolder holder = (CardSelectionHolder) sPayStorage;
        Failure error = holder.getOutcome().error;
        if (!(error instanceof NoInternetConnectionError)) {
            // Any other error, including null, fails construction with the outcome's text.
            throw new WrongOutcomeStateException(holder.getOutcome().toString());
        }
        this.gateway = new CallbackParcelable((Function1) ((NoInternetConnectionError) error).caller);
    }
}
