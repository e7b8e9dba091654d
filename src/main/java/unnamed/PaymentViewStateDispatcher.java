/*
 * Records and forwards the calls of PaymentsSettingsView through Moxy's view state. Each interface
 * method wraps its arguments in a ViewCommand and hands it to viewCommands.beforeApply, so the
 * command's strategy decides whether it is kept for replay. It stops there if no view is attached;
 * otherwise it calls the same method on every attached view and then calls afterApply. Commands
 * built with SkipStrategy are not stored, so views attached later never see them. Commands built
 * with AddToEndSingleStrategy are kept and replayed through their apply methods when a view
 * attaches.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sytetor.android.payments.payment_ways.PaymentWaysMode;
import ru.sytetor.android.presentation.modal.payment.PaymentsSettingsView;

public class PaymentViewStateDispatcher extends MvpViewState<PaymentsSettingsView> implements PaymentsSettingsView {

    /**
     * Card data reaches only views attached right now, because FillCardCommand uses SkipStrategy
     * and a view attached later does not receive it.
     */
    @Override
    public void showCardData(CardData card) {
        PaymentViewStateDispatcher.FillCardCommand fillCardCommand = new FillCardCommand(card);
        // beforeApply runs before the view check so the strategy sees the command even when
        // nothing is attached; with SkipStrategy nothing is stored.
        viewCommands.beforeApply(fillCardCommand);

        // With no attached view the call ends here, after the strategy has had the command, and
        // afterApply is not reached.
        if (hasNotView()) {
            return;
        }

        // Each attached view gets the call directly, not through the command's apply.
        for (PaymentsSettingsView view : views) {
            view.showCardData(card);
        }

        // afterApply runs only once every attached view has been called.
        viewCommands.afterApply(fillCardCommand);
    }

    /**
     * Sends the setEnableGP command, whose apply calls showPromo; under SkipStrategy it is
     * delivered only to current views and is not stored.
     */
    @Override
    public void showPromo() {
        PaymentViewStateDispatcher.SetEnableGPCommand setEnableGPCommand = new SetEnableGPCommand();
        viewCommands.beforeApply(setEnableGPCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentsSettingsView view : views) {
            view.showPromo();
        }

        viewCommands.afterApply(setEnableGPCommand);
    }

    /**
     * Loading state is stored under AddToEndSingleStrategy, so replay to a later view ends with
     * the latest value passed here, for example false after a call with true and then one with
     * false.
     */
    @Override
    public void showLoading(boolean show) {
        PaymentViewStateDispatcher.ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(show);
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentsSettingsView view : views) {
            view.showLoading(show);
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * The no-payment-way state is stored with AddToEndSingleStrategy and is replayed to views that
     * attach later.
     */
    @Override
    public void showNoPaymentWay() {
        PaymentViewStateDispatcher.OnCardEmptyCommand onCardEmptyCommand = new OnCardEmptyCommand();
        viewCommands.beforeApply(onCardEmptyCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentsSettingsView view : views) {
            view.showNoPaymentWay();
        }

        viewCommands.afterApply(onCardEmptyCommand);
    }

    /**
     * The mode goes only to views attached now, because the dialog command is skipped, not stored.
     */
    @Override
    public void openPaymentWays(PaymentWaysMode mode) {
        PaymentViewStateDispatcher.ShowPaymentWaysDialogCommand showPaymentWaysDialogCommand = new ShowPaymentWaysDialogCommand(mode);
        viewCommands.beforeApply(showPaymentWaysDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentsSettingsView view : views) {
            view.openPaymentWays(mode);
        }

        viewCommands.afterApply(showPaymentWaysDialogCommand);
    }

    /**
     * This two-argument error is delivered only to current views, because its command uses
     * SkipStrategy.
     */
    @Override
    public void showErrorApi(String message, Integer errorCode) {
        PaymentViewStateDispatcher.ShowErrorApiCommand showErrorApiCommand = new ShowErrorApiCommand(message, errorCode);
        viewCommands.beforeApply(showErrorApiCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentsSettingsView view : views) {
            view.showErrorApi(message, errorCode);
        }

        viewCommands.afterApply(showErrorApiCommand);
    }

    /**
     * The forbidden-registration message is delivered once to current views and is not kept for
     * views that attach later.
     */
    @Override
    public void handleRegistrationForbiddenError(String message) {
        PaymentViewStateDispatcher.HandleRegistrationForbiddenErrorCommand handleRegistrationForbiddenErrorCommand
                = new HandleRegistrationForbiddenErrorCommand(message);
        viewCommands.beforeApply(handleRegistrationForbiddenErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentsSettingsView view : views) {
            view.handleRegistrationForbiddenError(message);
        }

        viewCommands.afterApply(handleRegistrationForbiddenErrorCommand);
    }

    /**
     * Unlike the two-argument overload, this overload's command is stored with
     * AddToEndSingleStrategy and is replayed, details included, to views that attach later.
     */
    @Override
    public void showErrorApi(String message, Integer errorCode, String details) {
        PaymentViewStateDispatcher.ShowErrorApiWithDetailsCommand showErrorApiWithDetailsCommand =
                new ShowErrorApiWithDetailsCommand(message, errorCode, details);
        viewCommands.beforeApply(showErrorApiWithDetailsCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentsSettingsView view : views) {
            view.showErrorApi(message, errorCode, details);
        }

        viewCommands.afterApply(showErrorApiWithDetailsCommand);
    }

    /**
     * Carries the mode so that apply can repeat openPaymentWays on a given view.
     */
    public class ShowPaymentWaysDialogCommand extends ViewCommand<PaymentsSettingsView> {
        public final PaymentWaysMode paymentWaysMode;

        ShowPaymentWaysDialogCommand(PaymentWaysMode paymentWaysMode) {
            super("showPaymentWaysDialog", SkipStrategy.class);
            this.paymentWaysMode = paymentWaysMode;
        }

        @Override
        public void apply(PaymentsSettingsView mvpView) {
            mvpView.openPaymentWays(this.paymentWaysMode);
        }
    }

    /**
     * Holds the card so that apply can pass it to showCardData again.
     */
    public class FillCardCommand extends ViewCommand<PaymentsSettingsView> {
        public final CardData card;

        FillCardCommand(CardData card) {
            super("fillCard", SkipStrategy.class);
            this.card = card;
        }

        @Override
        public void apply(PaymentsSettingsView mvpView) {
            mvpView.showCardData(this.card);
        }
    }

    public class SetEnableGPCommand extends ViewCommand<PaymentsSettingsView> {
        SetEnableGPCommand() {
            super("setEnableGP", SkipStrategy.class);
        }

        @Override
        public void apply(PaymentsSettingsView mvpView) {
            mvpView.showPromo();
        }
    }

    /**
     * Takes no arguments; apply calls showNoPaymentWay.
     */
    public class OnCardEmptyCommand extends ViewCommand<PaymentsSettingsView> {
        OnCardEmptyCommand() {
            super("onCardEmpty", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentsSettingsView mvpView) {
            mvpView.showNoPaymentWay();
        }
    }

    public class ShowErrorApiCommand extends ViewCommand<PaymentsSettingsView> {
        public final String message;
        public final Integer errorCode;

        ShowErrorApiCommand(String message, Integer errorCode) {
            super("showErrorApi", SkipStrategy.class);
            this.message = message;
            this.errorCode = errorCode;
        }

        @Override
        public void apply(PaymentsSettingsView mvpView) {
            mvpView.showErrorApi(this.message, this.errorCode);
        }
    }

    public class ShowErrorApiWithDetailsCommand extends ViewCommand<PaymentsSettingsView> {
        public final String message;
        public final Integer errorCode;
        public final String details;

        ShowErrorApiWithDetailsCommand(String message, Integer errorCode, String details) {
            // Shares the showErrorApi tag with ShowErrorApiCommand but uses AddToEndSingleStrategy
            // instead of SkipStrategy.
            super("showErrorApi", AddToEndSingleStrategy.class);
            this.message = message;
            this.errorCode = errorCode;
            this.details = details;
        }

        @Override
        public void apply(PaymentsSettingsView mvpView) {
            mvpView.showErrorApi(this.message, this.errorCode, this.details);
        }
    }

    public class HandleRegistrationForbiddenErrorCommand extends ViewCommand<PaymentsSettingsView> {
        public final String message;

        HandleRegistrationForbiddenErrorCommand(String message) {
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PaymentsSettingsView mvpView) {
            mvpView.handleRegistrationForbiddenError(this.message);
        }
    }

    /**
     * Holds the loading flag, which apply passes back to showLoading.
     */
    public class ShowLoadingCommand extends ViewCommand<PaymentsSettingsView> {
        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(PaymentsSettingsView mvpView) {
            mvpView.showLoading(this.loading);
        }
    }
}
