/*
 * Moxy view state that sits between a presenter and every attached ActivateSubscriptionView. Each
 * view method wraps its arguments in a command, passes it to viewCommands.beforeApply, forwards
 * the call directly to each attached view, and then calls viewCommands.afterApply. The strategy
 * class given to each command decides whether the command is kept for views that attach later.
 * SkipStrategy commands reach only views attached at call time, while AddToEndSingleStrategy
 * commands are queued and replayed. A recreated view therefore gets the latest loading flag and
 * the latest three-argument error, but no dialog, two-argument error, item list or
 * forbidden-registration notice.
 */
package unnamed;

import java.util.ArrayList;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import ru.sytetor.android.presentation.subscription.inapp.activate.ActivateSubscriptionView;

public class InAppActivateViewState extends MvpViewState<ActivateSubscriptionView> implements ActivateSubscriptionView {

    public class ShowBankCardDialogCommand extends ViewCommand<ActivateSubscriptionView> {

        /**
         * With the skip strategy, the bank card dialog is shown only by views attached when
         * showBankCardDialog runs.
         */
        ShowBankCardDialogCommand() {
            super("showBankCardDialog", SkipStrategy.class);
        }

        @Override
        public void apply(ActivateSubscriptionView view) {
            view.showBankCardDialog();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ActivateSubscriptionView> {
        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            // AddToEndSingle keeps this command for replay, so a view attached later still
            // receives the most recent loading flag, and a newer call replaces the older queued
            // one.
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(ActivateSubscriptionView view) {
            view.showLoading(loading);
        }
    }

    public class ShowErrorApiCommand extends ViewCommand<ActivateSubscriptionView> {
        public final String message;
        public final Integer code;

        ShowErrorApiCommand(String message, Integer code) {
            // Unlike the three-argument error, this two-argument form is skipped rather than
            // queued, so it is lost when no view is attached.
            super("showErrorApi", SkipStrategy.class);
            this.message = message;
            this.code = code;
        }

        @Override
        public void apply(ActivateSubscriptionView view) {
            view.showErrorApi(message, code);
        }
    }

    /**
     * Not replayed, so a recreated view gets no items until showSubscriptions is called again.
     */
    public class FillItemsCommand extends ViewCommand<ActivateSubscriptionView> {
        public final ArrayList<SubscriptionOption> items;

        FillItemsCommand(ArrayList<SubscriptionOption> items) {
            super("fillItems", SkipStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(ActivateSubscriptionView view) {
            view.showSubscriptions(items);
        }
    }

    public class HandleRegistrationForbiddenErrorCommand extends ViewCommand<ActivateSubscriptionView> {
        public final String message;

        HandleRegistrationForbiddenErrorCommand(String message) {
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ActivateSubscriptionView view) {
            view.handleRegistrationForbiddenError(message);
        }
    }

    public class ShowErrorApiWithCodeCommand extends ViewCommand<ActivateSubscriptionView> {
        public final String message;
        public final Integer code;
        public final String details;

        ShowErrorApiWithCodeCommand(String message, Integer code, String details) {
            // This shares the "showErrorApi" name with ShowErrorApiCommand, but it uses
            // AddToEndSingle and is replayed to views that attach later.
            super("showErrorApi", AddToEndSingleStrategy.class);
            this.message = message;
            this.code = code;
            this.details = details;
        }

        @Override
        public void apply(ActivateSubscriptionView view) {
            view.showErrorApi(message, code, details);
        }
    }

    @Override
    public void showBankCardDialog() {
        ShowBankCardDialogCommand command = new ShowBankCardDialogCommand();
        // The command goes to the strategy before the no-view check, so even with no view attached
        // a queuing strategy still records it for later replay.
        viewCommands.beforeApply(command);

        // With no view attached the method returns here, and afterApply is not called for this
        // command.
        if (hasNotView()) {
            return;
        }

        // Views are called directly with the same arguments rather than through command.apply.
        for (ActivateSubscriptionView view : views) {
            view.showBankCardDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading(boolean loading) {
        ShowLoadingCommand command = new ShowLoadingCommand(loading);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ActivateSubscriptionView view : views) {
            view.showLoading(loading);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorApi(String message, Integer code) {
        ShowErrorApiCommand command = new ShowErrorApiCommand(message, code);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ActivateSubscriptionView view : views) {
            view.showErrorApi(message, code);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSubscriptions(ArrayList<SubscriptionOption> subscriptionOptions) {
        // The command keeps a reference to the list passed in, not a copy of it.
        FillItemsCommand command = new FillItemsCommand(subscriptionOptions);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ActivateSubscriptionView view : views) {
            view.showSubscriptions(subscriptionOptions);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void handleRegistrationForbiddenError(String message) {
        HandleRegistrationForbiddenErrorCommand command = new HandleRegistrationForbiddenErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ActivateSubscriptionView view : views) {
            view.handleRegistrationForbiddenError(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorApi(String message, Integer code, String details) {
        ShowErrorApiWithCodeCommand command = new ShowErrorApiWithCodeCommand(message, code, details);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ActivateSubscriptionView view : views) {
            view.showErrorApi(message, code, details);
        }

        viewCommands.afterApply(command);
    }
}
