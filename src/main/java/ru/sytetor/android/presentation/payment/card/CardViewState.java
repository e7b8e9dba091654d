/*
 * Every CardView call is turned into a named Moxy ViewCommand by apply, which hands it to
 * viewCommands before and after passing it to each attached view, so the command store sees each
 * call even when no view is attached. Only showBankError and showCardHelp use
 * AddToEndSingleStrategy; every other method goes through skip with SkipStrategy.
 */
package ru.sytetor.android.presentation.payment.card;

import java.util.function.Consumer;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategy;

import ru.sytetor.android.payments.TransactionOld;

/**
 * Moxy view state of CardPresenter's screens: each command is kept by its strategy (the two
 * AddToEndSingle ones for a view that attaches later, the others skipped) and passed on to every
 * attached view.
 */
public class CardViewState extends MvpViewState<CardView> implements CardView {

    /**
     * Builds the command and runs it in a fixed order: beforeApply, then each attached view, then
     * afterApply. The Consumer carries the call and the arguments it captured when the method was
     * called.
     */
    private void apply(String name, Class<? extends StateStrategy> strategy, Consumer<CardView> call) {
        ViewCommand<CardView> command = new ViewCommand<CardView>(name, strategy) {
            @Override
            public void apply(CardView view) {
                call.accept(view);
            }
        };
        // This runs before the no-view check, so the strategy can store the command for a view
        // that attaches later.
        viewCommands.beforeApply(command);
        // With no view attached the method ends here, so afterApply is not reached for that
        // command.
        if (hasNotView()) {
            return;
        }
        for (CardView view : views) {
            command.apply(view);
        }
        // This comes after delivery, so the strategy settles the stored command only once every
        // attached view has received it.
        viewCommands.afterApply(command);
    }

    /**
     * Shorthand for commands that go only to the views attached right now.
     */
    private void skip(String name, Consumer<CardView> call) {
        apply(name, SkipStrategy.class, call);
    }

    @Override public void showErrorApi(String message, Integer code) { skip("showErrorApi", v -> v.showErrorApi(message, code)); }
    @Override public void showLoading(boolean loading) { skip("showLoading", v -> v.showLoading(loading)); }
    @Override public void showExpirationDefault() { skip("showExpirationDefault", CardView::showExpirationDefault); }
    @Override public void showFormCompleted() { skip("showFormCompleted", CardView::showFormCompleted); }
    @Override public void showCardForm() { skip("showCardForm", CardView::showCardForm); }
    @Override public void hideLoading() { skip("hideLoading", CardView::hideLoading); }
    @Override public void onCardAccepted() { skip("onCardAccepted", CardView::onCardAccepted); }
    @Override public void showCardNumberError() { skip("showCardNumberError", CardView::showCardNumberError); }
    @Override public void showProcessing() { skip("showProcessing", CardView::showProcessing); }
    @Override public void hideProcessing() { skip("hideProcessing", CardView::hideProcessing); }
    @Override public void showRetry() { skip("showRetry", CardView::showRetry); }
    @Override public void showTransaction(TransactionOld transaction) { skip("showTransaction", v -> v.showTransaction(transaction)); }
    @Override public void showErrorDialog(Integer code, String message, boolean isError) { skip("showErrorDialog", v -> v.showErrorDialog(code, message, isError)); }
    @Override public void showSuccess() { skip("showSuccess", CardView::showSuccess); }
    @Override public void showCancelled() { skip("showCancelled", CardView::showCancelled); }
    @Override public void showCardDeclined() { skip("showCardDeclined", CardView::showCardDeclined); }
    @Override public void hideKeyboard() { skip("hideKeyboard", CardView::hideKeyboard); }
    /**
     * Unlike the calls above, this one uses AddToEndSingleStrategy, so it can be replayed to a
     * view that attaches afterwards.
     */
    @Override public void showBankError() { apply("showBankError", AddToEndSingleStrategy.class, CardView::showBankError); }
    @Override public void showCardHelp() { apply("showCardHelp", AddToEndSingleStrategy.class, CardView::showCardHelp); }
}
