/*
 * Coroutine body that picks the payment tool to mark as selected and republishes the view model's
 * hints. With useCardsResponse set, it takes the first tool of the cards response. Otherwise it
 * keeps the tool already held by the card selection holder, falling back first to the first
 * priority card and then to the first tool. A chosen tool is written into the holder's state flow,
 * the hints are mapped into a set of items, and the tool, which may be null, is returned as the
 * result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public final class ToolSelectionContinuation extends SuspendLambda implements Function2 {
    public final ToolSelectionViewModel viewModel;

    public ToolSelectionContinuation(ToolSelectionViewModel toolSelectionViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = toolSelectionViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ToolSelectionContinuation(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object cards, Object continuation) {
        // invoke ignores its first argument and runs a fresh instance resumed with Unit.
        return new ToolSelectionContinuation(this.viewModel, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The body has no suspension points, so it runs to completion in one call.
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with a failure, the failure is rethrown here.
        ResultKt.throwOnFailure(result);
        ListOfCardsResponseBody.PaymentToolInfo.Tool tool = null;

        ToolSelectionViewModel toolSelectionViewModel = this.viewModel;
        // A null at any level of the response (body, payment info or list), or an empty list,
        // leaves tool null.
        if (toolSelectionViewModel.useCardsResponse) {
            ListOfCardsResponseBody listOfCardsResponseBody = (ListOfCardsResponseBody) toolSelectionViewModel.cardsResponse.getValue();
            if (listOfCardsResponseBody != null) {
                ListOfCardsResponseBody.PaymentToolInfo paymentToolInfo = listOfCardsResponseBody.getPaymentToolInfo();
                if (paymentToolInfo != null) {
                    List<ListOfCardsResponseBody.PaymentToolInfo.Tool> toolList = paymentToolInfo.getToolList();
                    if (toolList != null && !toolList.isEmpty()) {
                        tool = toolList.get(0);
                    }
                }
            }
        } else {
            // A tool already selected in the holder takes precedence over anything in the
            // response.
            tool = ((CardSelectionHolder) toolSelectionViewModel.cardSelectionHolder).currentState().selectedTool;
            if (tool == null) {
                ListOfCardsResponseBody listOfCardsResponseBody2 = (ListOfCardsResponseBody) this.viewModel.cardsResponse.getValue();
                if (listOfCardsResponseBody2 != null) {
                    ListOfCardsResponseBody.PaymentToolInfo paymentToolInfo2 = listOfCardsResponseBody2.getPaymentToolInfo();
                    if (paymentToolInfo2 != null) {
                        List<ListOfCardsResponseBody.PaymentToolInfo.Tool> toolList2 = paymentToolInfo2.getToolList();
                        if (toolList2 != null) {
                            // first card marked as the priority one
                            for (ListOfCardsResponseBody.PaymentToolInfo.Tool candidate : toolList2) {
                                // Example: for tools [A, B(priority), C(priority)], B is chosen.
                                if (candidate.getPriorityCard()) {
                                    tool = candidate;
                                    break;
                                }
                            }
                        }
                    }
                }
                // If no priority card is found, including when the list is null, the first tool is
                // used.
                if (tool == null) {
                    ListOfCardsResponseBody listOfCardsResponseBody3 = (ListOfCardsResponseBody) this.viewModel.cardsResponse.getValue();
                    if (listOfCardsResponseBody3 != null) {
                        ListOfCardsResponseBody.PaymentToolInfo paymentToolInfo3 = listOfCardsResponseBody3.getPaymentToolInfo();
                        if (paymentToolInfo3 != null) {
                            List<ListOfCardsResponseBody.PaymentToolInfo.Tool> toolList3 = paymentToolInfo3.getToolList();
                            if (toolList3 != null && !toolList3.isEmpty()) {
                                tool = toolList3.get(0);
                            }
                        }
                    }
                }
            }
        }
        // When no tool is found, nothing is written and the holder keeps its previous state.
        if (tool != null) {
            CardSelectionHolder cardSelectionHolder = (CardSelectionHolder) this.viewModel.cardSelectionHolder;
            cardSelectionHolder.getClass();
            Intrinsics.checkNotNullParameter(tool, "incomeSelectedCard");
            MutableStateFlow mutableStateFlow = cardSelectionHolder.state;
            // copy$default with mask 5 replaces only the second property with the tool and keeps
            // the first and third from the current state. The null and false passed for those two
            // are ignored.
            mutableStateFlow.setValue(CardSelectionState.copy$default((CardSelectionState) mutableStateFlow.getValue(), null, tool, false, 5));
        }
        Iterable hints = this.viewModel.hintProvider.getHints();
        MutableStateFlow mappedItems = this.viewModel.mappedItems;
        // The capacity is the hint count when it is known, and 10 otherwise.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hints, 10));
        for (HintHelper hintHelper : (Iterable<HintHelper>) hints) {
            arrayList.add(new MappedItem(hintHelper.priority, hintHelper.text));
        }
        // Converting to a set collapses items that compare equal, and the whole set replaces the
        // previous value of the flow.
        mappedItems.setValue(CollectionsKt.toSet(arrayList));
        return tool;
    }
}
