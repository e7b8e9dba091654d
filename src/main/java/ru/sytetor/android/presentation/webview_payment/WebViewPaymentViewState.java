package ru.sytetor.android.presentation.webview_payment;

import java.util.function.Consumer;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy view state of WebviewPaymentPresenter: each command is kept by its strategy (AddToEndSingle
 * for a view that attaches later, the error skipped) and passed on to every attached view.
 */
public class WebViewPaymentViewState extends MvpViewState<WebViewPaymentView> implements WebViewPaymentView {

    private void apply(String name, Class<? extends StateStrategy> strategy, Consumer<WebViewPaymentView> call) {
        ViewCommand<WebViewPaymentView> command = new ViewCommand<WebViewPaymentView>(name, strategy) {
            @Override
            public void apply(WebViewPaymentView view) {
                call.accept(view);
            }
        };
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (WebViewPaymentView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    @Override public void showErrorApi(String message, Integer code) { apply("showErrorApi", SkipStrategy.class, v -> v.showErrorApi(message, code)); }
    @Override public void unlockClose() { apply("unlockClose", AddToEndSingleStrategy.class, WebViewPaymentView::unlockClose); }
    @Override public void showLoading(boolean show) { apply("showLoading", AddToEndSingleStrategy.class, v -> v.showLoading(show)); }
    @Override public void openPayment() { apply("openPayment", AddToEndSingleStrategy.class, WebViewPaymentView::openPayment); }

    /** A question for the view itself: the view state blocks nothing. */
    @Override public boolean isCloseBlocked() { return false; }
}
