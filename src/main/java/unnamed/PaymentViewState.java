/*
 * Records each call made to the payment view and forwards it to every attached view, using Moxy's
 * view-state queue. Each interface method builds a command object and hands it to
 * viewCommands.beforeApply. Only if at least one view is attached does it call the same method on
 * each view and pass the command to afterApply. Commands built with SkipStrategy are not kept for
 * replay, so those calls are lost when no view is attached. The two AddToEndSingleStrategy
 * commands stay queued and are replayed through their apply methods to a view that attaches later,
 * with only the newest of each kind kept.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sytetor.android.payments.TransactionOld;
import ru.sytetor.android.presentation.modal.payment.PaymentTransactionView;

public class PaymentViewState extends MvpViewState<PaymentTransactionView> implements PaymentTransactionView {

    /**
     * Applies a completed payment to a view by calling onPaymentCompleted; it carries no data.
     */
    public class CheckGPayCommand extends ViewCommand<PaymentTransactionView> {
        CheckGPayCommand() {
            super("checkGPay", SkipStrategy.class);
        }

        @Override
        public void apply(PaymentTransactionView paymentTransactionView) {
            paymentTransactionView.onPaymentCompleted();
        }
    }

    public class CloseDialogCommand extends ViewCommand<PaymentTransactionView> {
        CloseDialogCommand() {
            super("closeDialog", SkipStrategy.class);
        }

        @Override
        public void apply(PaymentTransactionView paymentTransactionView) {
            paymentTransactionView.onPaymentCancelled();
        }
    }

    /**
     * Keeps the message text so the same string reaches the view when the command is applied.
     */
    public class HandleRegistrationForbiddenCommand extends ViewCommand<PaymentTransactionView> {
        public final String message;

        HandleRegistrationForbiddenCommand(String message) {
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PaymentTransactionView paymentTransactionView) {
            paymentTransactionView.handleRegistrationForbiddenError(this.message);
        }
    }

    /**
     * Holds the transaction reference given to showTransaction, and apply hands it back to the
     * view unchanged.
     */
    public class Show3dsCommand extends ViewCommand<PaymentTransactionView> {
        public final TransactionOld transaction;

        Show3dsCommand(TransactionOld transaction) {
            super("show3ds", SkipStrategy.class);
            this.transaction = transaction;
        }

        @Override
        public void apply(PaymentTransactionView paymentTransactionView) {
            paymentTransactionView.showTransaction(this.transaction);
        }
    }

    /**
     * The constructor takes the message first and the code second, matching showErrorApi(String,
     * Integer).
     */
    public class ShowErrorApiCommand extends ViewCommand<PaymentTransactionView> {
        public final Integer code;
        public final String message;

        ShowErrorApiCommand(String message, Integer code) {
            super("showErrorApi", SkipStrategy.class);
            this.message = message;
            this.code = code;
        }

        @Override
        public void apply(PaymentTransactionView paymentTransactionView) {
            paymentTransactionView.showErrorApi(this.message, this.code);
        }
    }

    /**
     * Used by the three-argument showErrorApi. Unlike the two-argument command it is queued, so
     * the latest error of this kind is shown again to a view that attaches afterwards.
     */
    public class ShowErrorApiWithStrategyCommand extends ViewCommand<PaymentTransactionView> {
        public final String code;
        public final Integer message;
        public final String details;

        ShowErrorApiWithStrategyCommand(String code, Integer message, String details) {
            super("showErrorApi", AddToEndSingleStrategy.class);
            this.code = code;
            this.message = message;
            this.details = details;
        }

        @Override
        public void apply(PaymentTransactionView paymentTransactionView) {
            paymentTransactionView.showErrorApi(this.code, this.message, this.details);
        }
    }

    /**
     * Queued with AddToEndSingleStrategy, so a reattached view receives only the latest loading
     * flag: showLoading(true) then showLoading(false) while detached replays just false.
     */
    public class ShowLoadingCommand extends ViewCommand<PaymentTransactionView> {
        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(PaymentTransactionView paymentTransactionView) {
            paymentTransactionView.showLoading(this.loading);
        }
    }

    @Override
    public void showLoading(boolean loading) {
        ShowLoadingCommand command = new ShowLoadingCommand(loading);
        // beforeApply runs even with no view attached; this is where the strategy decides whether
        // the command is stored for later replay.
        this.viewCommands.beforeApply(command);
        // hasNotView is true when no view is attached; then no view is called and afterApply is
        // skipped.
        if (!hasNotView()) {
            for (PaymentTransactionView mViewState : this.views) {
                mViewState.showLoading(loading);
            }
            // Runs only after every attached view has received the call, so the strategy sees the
            // command as delivered.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onPaymentCompleted() {
        CheckGPayCommand command = new CheckGPayCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (PaymentTransactionView mViewState : this.views) {
                mViewState.onPaymentCompleted();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showTransaction(TransactionOld transaction) {
        Show3dsCommand command = new Show3dsCommand(transaction);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (PaymentTransactionView mViewState : this.views) {
                mViewState.showTransaction(transaction);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorApi(String message, Integer code) {
        ShowErrorApiCommand command = new ShowErrorApiCommand(message, code);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (PaymentTransactionView mViewState : this.views) {
                mViewState.showErrorApi(message, code);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onPaymentCancelled() {
        // Cancellation uses a skip command, so a cancel reported while no view is attached never
        // reaches a view.
        CloseDialogCommand command = new CloseDialogCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (PaymentTransactionView mViewState : this.views) {
                mViewState.onPaymentCancelled();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void handleRegistrationForbiddenError(String message) {
        HandleRegistrationForbiddenCommand command = new HandleRegistrationForbiddenCommand(message);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (PaymentTransactionView mViewState : this.views) {
                mViewState.handleRegistrationForbiddenError(message);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorApi(String code, Integer message, String details) {
        ShowErrorApiWithStrategyCommand command = new ShowErrorApiWithStrategyCommand(code, message, details);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (PaymentTransactionView mViewState : this.views) {
                mViewState.showErrorApi(code, message, details);
            }
            this.viewCommands.afterApply(command);
        }
    }
}
