/*
 * Suspend lambda that maps a CardSelectionState to a background drawable resource id, either the
 * successful one or the error one, and never suspends. invoke builds a fresh copy through create
 * that holds the incoming state, then runs invokeSuspend on that copy. invokeSuspend reads the
 * stateFlow flag and, for tool errors, the tool list in the view model's order screen data.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import spay.sdk.domain.model.response.OrderScreenDataResponse;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public final class PaymentToolStateContinuation extends SuspendLambda 
        implements Function2 {
    
    public final StateHolder stateFlow;
    public final AmountThresholdParam viewModel;
    public Object receivedValue;

    public PaymentToolStateContinuation(StateHolder stateFlow, AmountThresholdParam viewModel, Continuation continuation) {
        super(2, continuation);
        this.stateFlow = stateFlow;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PaymentToolStateContinuation continuation2 = new PaymentToolStateContinuation(this.stateFlow, this.viewModel, continuation);
        continuation2.receivedValue = value;
        return continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PaymentToolStateContinuation) create((CardSelectionState) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        CardSelectionState state = (CardSelectionState) this.receivedValue;
        int drawableRes;
        // A state that has not failed always gets the successful background.
        if (!state.isFailed) {
            drawableRes = spay.sdk.R.drawable.spay_bg_sdk_successful;
        } else if (Intrinsics.areEqual(this.stateFlow.currentValue(), Boxing.boxBoolean(false))) {
            Failure failure = state.failure;
            // Connection, server, timeout, session and auth failures always give the error
            // background.
            if (!(failure instanceof NoInternetConnectionError) && !(failure instanceof ServerError) && !(failure instanceof TimeoutError) && !(failure instanceof SessionError) && !(failure instanceof AuthError)) {
                if (failure instanceof PaymentToolsError) {
                    // viewModel must be an AmountLimit here, or the cast throws.
                    OrderScreenDataResponse value = (OrderScreenDataResponse) ((AmountLimit) this.viewModel).orderScreenData.getValue();
                    ListOfCardsResponseBody listOfCardsResponseBody;
                    ListOfCardsResponseBody.PaymentToolInfo paymentToolInfo;
                    Collection<?> toolList;
                    if (value != null && (listOfCardsResponseBody = value.getListOfCardsResponseBody()) != null && (paymentToolInfo = listOfCardsResponseBody.getPaymentToolInfo()) != null) {
                        toolList = paymentToolInfo.getToolList();
                    } else {
                        toolList = null;
                    }
                    // A missing link in the chain counts as an empty tool list. Example: a
                    // PaymentToolsError with an empty list returns the error background. With at
                    // least one tool it goes on to the type check below and gets the successful
                    // background, unless it is also an instance of one of the four types listed
                    // there.
                    if (toolList == null || toolList.isEmpty()) {
                        drawableRes = spay.sdk.R.drawable.spay_bg_sdk_error;
                        return Boxing.boxInt(drawableRes);
                    }
                }
                Failure failure2 = state.failure;
                if (!(failure2 instanceof OrderError) && !(failure2 instanceof BindingError) && !(failure2 instanceof SharedInstance) && !(failure2 instanceof LimitError)) {
                    drawableRes = spay.sdk.R.drawable.spay_bg_sdk_successful;
                } else {
                    drawableRes = spay.sdk.R.drawable.spay_bg_sdk_error;
                }
            } else {
                drawableRes = spay.sdk.R.drawable.spay_bg_sdk_error;
            }
        } else {
            drawableRes = spay.sdk.R.drawable.spay_bg_sdk_error;
        }
        return Boxing.boxInt(drawableRes);
    }
}
