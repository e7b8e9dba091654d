/*
 * Moxy view state for the payment card screen. Each CardView call from the presenter is wrapped in
 * a command object, recorded through viewCommands according to its strategy, and then forwarded to
 * every attached view. AddToEndSingleStrategy commands stay queued, replacing any earlier command
 * with the same tag, and are replayed to a view that attaches later. SkipStrategy commands are not
 * kept, so they reach only the views attached at the time of the call. Every public method runs
 * the same steps: beforeApply, an early return when no view is attached, fan-out to all views,
 * then afterApply.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sytetor.android.payments.TransactionOld;
import ru.sytetor.android.presentation.payment.card.CardView;

public class PaymentCardViewState extends MvpViewState<CardView> implements CardView {

    /**
     * This command uses SkipStrategy, so disabling the add-card button is lost if no view is
     * attached when it is issued.
     */
    public class DisableAddCardButtonCommand extends ViewCommand<CardView> {
        DisableAddCardButtonCommand() {
            super("disableAddCardButton", SkipStrategy.class);
        }

        @Override
        public void apply(CardView viewValue) {
            viewValue.disableAddCardButton();
        }
    }

    /**
     * Like the disable command, enabling is not queued, so a view that reattaches is not told
     * either button state.
     */
    public class EnableAddCardButtonCommand extends ViewCommand<CardView> {
        EnableAddCardButtonCommand() {
            super("enableAddCardButton", SkipStrategy.class);
        }

        @Override
        public void apply(CardView viewValue) {
            viewValue.enableAddCardButton();
        }
    }

    /**
     * Holds the error message for the view; as a skip command it is dropped when no view is
     * attached.
     */
    public class HandleRegistrationForbiddenErrorCommand extends ViewCommand<CardView> {
        public final String message;

        HandleRegistrationForbiddenErrorCommand(String message) {
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CardView viewValue) {
            viewValue.handleRegistrationForbiddenError(this.message);
        }
    }

    /**
     * This command is not retained, so a view that attaches after the call does not receive it.
     */
    public class HideDialogCommand extends ViewCommand<CardView> {
        HideDialogCommand() {
            super("hideDialog", SkipStrategy.class);
        }

        @Override
        public void apply(CardView viewValue) {
            viewValue.hideDialog();
        }
    }

    /**
     * The command is queued under the tag onCardSuccessfullyUpdated, and a later success replaces
     * it. A failure uses a different tag, so a view that attaches afterwards can receive both in
     * the order they were queued.
     */
    public class OnCardSuccessfullyUpdatedCommand extends ViewCommand<CardView> {
        OnCardSuccessfullyUpdatedCommand() {
            super("onCardSuccessfullyUpdated", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CardView viewValue) {
            viewValue.onCardSuccessfullyUpdated();
        }
    }

    /**
     * This command is retained and replayed like the success command, and repeated failures
     * collapse into the most recent one.
     */
    public class OnCardUpdateFailedCommand extends ViewCommand<CardView> {
        OnCardUpdateFailedCommand() {
            super("onCardUpdateFailed", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CardView viewValue) {
            viewValue.onCardUpdateFailed();
        }
    }

    /**
     * All the field-state commands that follow use SkipStrategy. A reattached view therefore does
     * not get back the last default, error or focused state of the card number, CVC or expiry
     * date.
     */
    public class SetCardNumberDefaultStateCommand extends ViewCommand<CardView> {
        SetCardNumberDefaultStateCommand() {
            super("setCardNumberDefaultState", SkipStrategy.class);
        }

        @Override
        public void apply(CardView viewValue) {
            viewValue.setCardNumberDefaultState();
        }
    }

    /**
     * The card number error state is delivered only to views attached at the moment it is set.
     */
    public class SetCardNumberErrorStateCommand extends ViewCommand<CardView> {
        SetCardNumberErrorStateCommand() {
            super("setCardNumberErrorState", SkipStrategy.class);
        }

        @Override
        public void apply(CardView viewValue) {
            viewValue.setCardNumberErrorState();
        }
    }

    public class SetCardNumberFocusedStateCommand extends ViewCommand<CardView> {
        SetCardNumberFocusedStateCommand() {
            super("setCardNumberFocusedState", SkipStrategy.class);
        }

        @Override
        public void apply(CardView viewValue) {
            viewValue.setCardNumberFocusedState();
        }
    }

    public class SetCvcDefaultStateCommand extends ViewCommand<CardView> {
        SetCvcDefaultStateCommand() {
            super("setCvcDefaultState", SkipStrategy.class);
        }

        @Override
        public void apply(CardView viewValue) {
            viewValue.setCvcDefaultState();
        }
    }

    /**
     * CVC focus is not replayed, so a view that attaches later does not get this focus state back.
     */
    public class SetCvcFocusedStateCommand extends ViewCommand<CardView> {
        SetCvcFocusedStateCommand() {
            super("setCvcFocusedState", SkipStrategy.class);
        }

        @Override
        public void apply(CardView viewValue) {
            viewValue.setCvcFocusedState();
        }
    }

    public class SetDefaultExpDateStateCommand extends ViewCommand<CardView> {
        SetDefaultExpDateStateCommand() {
            super("setDefaultExpDateState", SkipStrategy.class);
        }

        @Override
        public void apply(CardView viewValue) {
            viewValue.setDefaultExpDateState();
        }
    }

    /**
     * The expiry-date error, like the default and focused variants, is not kept for views attached
     * later.
     */
    public class SetErrorExpDateStateCommand extends ViewCommand<CardView> {
        SetErrorExpDateStateCommand() {
            super("setErrorExpDateState", SkipStrategy.class);
        }

        @Override
        public void apply(CardView viewValue) {
            viewValue.setErrorExpDateState();
        }
    }

    public class SetExpDateFocusedStateCommand extends ViewCommand<CardView> {
        SetExpDateFocusedStateCommand() {
            super("setExpDateFocusedState", SkipStrategy.class);
        }

        @Override
        public void apply(CardView viewValue) {
            viewValue.setExpDateFocusedState();
        }
    }

    /**
     * Stores the message and the nullable code so apply can pass them on. Skip strategy means only
     * views present at the call receive them.
     */
    public class ShowErrorApiCommand extends ViewCommand<CardView> {
        public final Integer code;
        public final String message;

        ShowErrorApiCommand(String message, Integer code) {
            super("showErrorApi", SkipStrategy.class);
            this.message = message;
            this.code = code;
        }

        @Override
        public void apply(CardView viewValue) {
            viewValue.showErrorApi(this.message, this.code);
        }
    }

    /**
     * This command shares the tag showErrorApi with the simple error command but uses
     * AddToEndSingleStrategy. Queuing it removes any earlier queued command with that tag, so only
     * the latest detailed error is replayed on attach.
     */
    public class ShowErrorApiDetailedCommand extends ViewCommand<CardView> {
        public final Integer code;
        public final String details;
        public final String message;

        ShowErrorApiDetailedCommand(String message, Integer code, String details) {
            super("showErrorApi", AddToEndSingleStrategy.class);
            this.message = message;
            this.code = code;
            this.details = details;
        }

        @Override
        public void apply(CardView viewValue) {
            viewValue.showErrorApiDetailed(this.message, this.code, this.details);
        }
    }

    /**
     * Carries the code, message and cancelable flag through to showErrorDialog; the dialog request
     * is not replayed after the call.
     */
    public class ShowErrorDialogCommand extends ViewCommand<CardView> {
        public final boolean cancelable;
        public final Integer errorCode;
        public final String message;

        ShowErrorDialogCommand(Integer errorCode, String message, boolean cancelable) {
            super("showErrorDialog", SkipStrategy.class);
            this.errorCode = errorCode;
            this.message = message;
            this.cancelable = cancelable;
        }

        @Override
        public void apply(CardView viewValue) {
            viewValue.showErrorDialog(this.errorCode, this.message, this.cancelable);
        }
    }

    /**
     * Only the latest flag survives in the queue. For example, showLoading(true) then
     * showLoading(false) with no view attached replays just false.
     */
    public class ShowLoadingCommand extends ViewCommand<CardView> {
        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(CardView viewValue) {
            viewValue.showLoading(this.loading);
        }
    }

    /**
     * Wraps the transaction handed to showTransaction; as a skip command it is never replayed.
     */
    public class TransactionResultCommand extends ViewCommand<CardView> {
        public final TransactionOld transaction;

        TransactionResultCommand(TransactionOld transaction) {
            super("", SkipStrategy.class);
            this.transaction = transaction;
        }

        @Override
        public void apply(CardView viewValue) {
            viewValue.showTransaction(this.transaction);
        }
    }

    @Override
    public void setDefaultExpDateState() {
        SetDefaultExpDateStateCommand command = new SetDefaultExpDateStateCommand();
        // beforeApply runs before the view check, so retaining strategies record the command even
        // when no view is attached.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CardView viewInstance : this.views) {
            viewInstance.setDefaultExpDateState();
        }
        // afterApply is reached only when at least one view has received the command.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setExpDateFocusedState() {
        SetExpDateFocusedStateCommand command = new SetExpDateFocusedStateCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CardView viewInstance : this.views) {
            viewInstance.setExpDateFocusedState();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void enableAddCardButton() {
        EnableAddCardButtonCommand command = new EnableAddCardButtonCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CardView viewInstance : this.views) {
            viewInstance.enableAddCardButton();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading(boolean loading) {
        ShowLoadingCommand command = new ShowLoadingCommand(loading);
        // The loading flag is queued here, so the early return below does not lose it for a view
        // that attaches later.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        // Each attached view gets the same flag, in the iteration order of views.
        for (CardView viewInstance : this.views) {
            viewInstance.showLoading(loading);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setCardNumberErrorState() {
        SetCardNumberErrorStateCommand command = new SetCardNumberErrorStateCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CardView viewInstance : this.views) {
            viewInstance.setCardNumberErrorState();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setCardNumberDefaultState() {
        SetCardNumberDefaultStateCommand command = new SetCardNumberDefaultStateCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CardView viewInstance : this.views) {
            viewInstance.setCardNumberDefaultState();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void disableAddCardButton() {
        DisableAddCardButtonCommand command = new DisableAddCardButtonCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CardView viewInstance : this.views) {
            viewInstance.disableAddCardButton();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setCvcDefaultState() {
        SetCvcDefaultStateCommand command = new SetCvcDefaultStateCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CardView viewInstance : this.views) {
            viewInstance.setCvcDefaultState();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showTransaction(TransactionOld transaction) {
        TransactionResultCommand command = new TransactionResultCommand(transaction);
        // The transaction reference goes unchanged to every attached view; with no view attached
        // it is simply discarded.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CardView viewInstance : this.views) {
            viewInstance.showTransaction(transaction);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showErrorApi(String message, Integer code) {
        ShowErrorApiCommand command = new ShowErrorApiCommand(message, code);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CardView viewInstance : this.views) {
            viewInstance.showErrorApi(message, code);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showErrorDialog(Integer errorCode, String message, boolean cancellable) {
        // The cancellable argument is stored in the command's cancelable field and forwarded in
        // the same position.
        ShowErrorDialogCommand command = new ShowErrorDialogCommand(errorCode, message, cancellable);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CardView viewInstance : this.views) {
            viewInstance.showErrorDialog(errorCode, message, cancellable);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setCvcFocusedState() {
        SetCvcFocusedStateCommand command = new SetCvcFocusedStateCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CardView viewInstance : this.views) {
            viewInstance.setCvcFocusedState();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideDialog() {
        HideDialogCommand command = new HideDialogCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CardView viewInstance : this.views) {
            viewInstance.hideDialog();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setCardNumberFocusedState() {
        SetCardNumberFocusedStateCommand command = new SetCardNumberFocusedStateCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CardView viewInstance : this.views) {
            viewInstance.setCardNumberFocusedState();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setErrorExpDateState() {
        SetErrorExpDateStateCommand command = new SetErrorExpDateStateCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CardView viewInstance : this.views) {
            viewInstance.setErrorExpDateState();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onCardSuccessfullyUpdated() {
        OnCardSuccessfullyUpdatedCommand command = new OnCardSuccessfullyUpdatedCommand();
        // Recorded before the view check, so a success that arrives while the screen is detached
        // still reaches the view when it reattaches.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CardView viewInstance : this.views) {
            viewInstance.onCardSuccessfullyUpdated();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void handleRegistrationForbiddenError(String message) {
        // The message is captured in the command but, under SkipStrategy, it is delivered only
        // when views are attached.
        HandleRegistrationForbiddenErrorCommand command = new HandleRegistrationForbiddenErrorCommand(message);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CardView viewInstance : this.views) {
            viewInstance.handleRegistrationForbiddenError(message);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showErrorApiDetailed(String message, Integer code, String details) {
        ShowErrorApiDetailedCommand command = new ShowErrorApiDetailedCommand(message, code, details);
        // Queuing under the showErrorApi tag happens here, before the early return, so the
        // detailed error is kept for later replay.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CardView viewInstance : this.views) {
            viewInstance.showErrorApiDetailed(message, code, details);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onCardUpdateFailed() {
        OnCardUpdateFailedCommand command = new OnCardUpdateFailedCommand();
        // Like the success path, a failure reported with no view attached is kept and replayed on
        // attach.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CardView viewInstance : this.views) {
            viewInstance.onCardUpdateFailed();
        }
        this.viewCommands.afterApply(command);
    }
}
