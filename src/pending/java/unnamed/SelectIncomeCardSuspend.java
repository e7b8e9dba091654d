/*
 * Coroutine body that picks a card for IncomeViewModel and stores it in the card selection state.
 * A card already selected is kept; otherwise the first priority card whose amount reaches the
 * threshold is chosen, then the first card of any kind that reaches it, then the first card in the
 * list. A chosen card is written back into the state flow and returned, or null when the response
 * holds no cards. It never suspends, so each run finishes in one pass.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public final class SelectIncomeCardSuspend extends SuspendLambda implements Function2 {
    public final AmountThresholdParam $amountThreshold;
    public final IncomeViewModel this$0;

    public SelectIncomeCardSuspend(IncomeViewModel incomeViewModel, AmountThresholdParam amountThresholdParam, Continuation continuation) {
        super(2, continuation);
        this.this$0 = incomeViewModel;
        this.$amountThreshold = amountThresholdParam;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a fresh instance capturing the same view model and threshold with the new
        // continuation.
        return new SelectIncomeCardSuspend(this.this$0, this.$amountThreshold, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Creates a fresh instance and runs it at once with Unit as its input.
        return new SelectIncomeCardSuspend(this.this$0, this.$amountThreshold, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ListOfCardsResponseBody.PaymentToolInfo paymentToolInfo;
        ListOfCardsResponseBody.PaymentToolInfo paymentToolInfo2;
        ListOfCardsResponseBody.PaymentToolInfo.Tool tool;
        Long amount;
        Long amount2;
        ListOfCardsResponseBody.PaymentToolInfo paymentToolInfo3;
        List<ListOfCardsResponseBody.PaymentToolInfo.Tool> toolList;
        List<ListOfCardsResponseBody.PaymentToolInfo.Tool> toolList2;
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows a failure passed in as the resumed result before any state is read.
        ResultKt.throwOnFailure(obj);
        // A card already held in the selection state skips every fallback below.
        ListOfCardsResponseBody.PaymentToolInfo.Tool selectedCard = ((CardSelection) this.this$0.cardSelection).getState().selectedCard;
        if (selectedCard == null) {
            ListOfCardsResponseBody value = (ListOfCardsResponseBody) this.this$0.cardsResponse.getValue();
            if (value == null || (paymentToolInfo3 = value.getPaymentToolInfo()) == null || (toolList = paymentToolInfo3.getToolList()) == null) {
                selectedCard = null;
            } else {
                AmountThresholdParam amountThreshold = this.$amountThreshold;
                Iterator<ListOfCardsResponseBody.PaymentToolInfo.Tool> it = toolList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        tool = null;
                        break;
                    }
                    tool = (ListOfCardsResponseBody.PaymentToolInfo.Tool) it.next();
                    if (tool.getPriorityCard()) {
                        ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData amountData = tool.getAmountData();
                        // Missing amount data counts as 0, so with a limit of 1000 a card with
                        // amount 1500 qualifies, while a card without amount data qualifies only
                        // when the limit is 0 or less.
                        if (((amountData == null || (amount = BoxingKt.boxLong(amountData.getAmount())) == null) ? 0L : amount.longValue()) >= ((AmountLimit) amountThreshold).getLimit()) {
                            break;
                        }
                    }
                }
                selectedCard = tool;
            }
            if (selectedCard == null) {
                // The second pass ignores the priority flag and takes the first card of any kind
                // that meets the limit.
                ListOfCardsResponseBody value2 = (ListOfCardsResponseBody) this.this$0.cardsResponse.getValue();
                if (value2 == null || (paymentToolInfo2 = value2.getPaymentToolInfo()) == null || (toolList2 = paymentToolInfo2.getToolList()) == null) {
                    selectedCard = null;
                } else {
                    AmountThresholdParam amountThreshold2 = this.$amountThreshold;
                    Iterator<ListOfCardsResponseBody.PaymentToolInfo.Tool> it2 = toolList2.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            selectedCard = null;
                            break;
                        }
                        selectedCard = (ListOfCardsResponseBody.PaymentToolInfo.Tool) it2.next();
                        ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData amountData2 = selectedCard.getAmountData();
                        long longValue = (amountData2 == null || (amount2 = BoxingKt.boxLong(amountData2.getAmount())) == null) ? 0L : amount2.longValue();
                        if (longValue >= ((AmountLimit) amountThreshold2).getLimit()) {
                            break;
                        }
                    }
                }
                if (selectedCard == null) {
                    // Last fallback: the first card regardless of amount, or null when the list is
                    // missing or empty.
                    ListOfCardsResponseBody value3 = (ListOfCardsResponseBody) this.this$0.cardsResponse.getValue();
                    if (value3 == null || (paymentToolInfo = value3.getPaymentToolInfo()) == null) {
                        selectedCard = null;
                    } else {
                        List<ListOfCardsResponseBody.PaymentToolInfo.Tool> toolList3 = paymentToolInfo.getToolList();
                        selectedCard = (toolList3 != null && !toolList3.isEmpty()) ? toolList3.get(0) : null;
                    }
                }
            }
        }
        // This also runs for a card that was already selected, which writes the same card back.
        if (selectedCard != null) {
            CardSelection cardSelection = (CardSelection) this.this$0.cardSelection;
            MutableStateHolder stateFlow = cardSelection.stateFlow;
            // Builds a copy of the current state carrying the chosen card and sets it as the new
            // value.
            stateFlow.setValue(CardSelectionState.copy$default((CardSelectionState) stateFlow.getValue(), null, selectedCard, false, 5));
        }
        return selectedCard;
    }
}
