/*
 * Records each call made on the empty-history view and forwards it to every attached view, using
 * Moxy's view-state model. Each of the three view methods wraps its arguments in a command object
 * and passes it to the shared command queue's beforeApply. It stops there when no view is
 * attached; otherwise it calls the same method on each attached view and then calls afterApply. A
 * command's apply repeats the stored call on one view, and that is how queued commands reach a
 * view that attaches later.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sytetor.android.presentation.subscription.inapp.history.empty.EmptyHistorySubscriptionView;

public class EmptyHistoryViewState extends MvpViewState<EmptyHistorySubscriptionView> implements EmptyHistorySubscriptionView {

    /**
     * Holds the message and code of a plain API error so that the call can be repeated on a view.
     */
    public class ShowErrorApiCommand extends ViewCommand<EmptyHistorySubscriptionView> {
        public final Integer code;

        public final String message;

        ShowErrorApiCommand(String message, Integer code) {
            // SkipStrategy leaves the command out of the replay queue, so a view that attaches
            // after this call never sees the error.
            super("showErrorApi", SkipStrategy.class);
            this.message = message;
            this.code = code;
        }

        @Override
        public void apply(EmptyHistorySubscriptionView emptyHistorySubscriptionView) {
            emptyHistorySubscriptionView.showErrorApi(this.message, this.code);
        }
    }

    @Override // ru.sytetor.android.presentation.subscription.inapp.history.empty.EmptyHistorySubscriptionView
    public void showErrorApi(String message, Integer code) {
        ShowErrorApiCommand showErrorApiCommand = new ShowErrorApiCommand(message, code);
        // The strategy must see the command before the early return below, so it is recorded even
        // when no view is attached.
        this.viewCommands.beforeApply(showErrorApiCommand);
        if (hasNotView()) {
            return;
        }
        for (EmptyHistorySubscriptionView emptyHistorySubscriptionView : this.views) {
            emptyHistorySubscriptionView.showErrorApi(message, code);
        }
        // Runs only after every attached view has been called, and is skipped when there were
        // none.
        this.viewCommands.afterApply(showErrorApiCommand);
    }

    public class HandleRegistrationForbiddenErrorCommand extends ViewCommand<EmptyHistorySubscriptionView> {
        public final String message;

        HandleRegistrationForbiddenErrorCommand(String message) {
            // Uses the same skip rule, so the forbidden-registration error reaches only the views
            // attached at this moment.
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(EmptyHistorySubscriptionView emptyHistorySubscriptionView) {
            emptyHistorySubscriptionView.handleRegistrationForbiddenError(this.message);
        }
    }

    @Override // ru.sytetor.android.presentation.subscription.inapp.history.empty.EmptyHistorySubscriptionView
    public void handleRegistrationForbiddenError(String message) {
        HandleRegistrationForbiddenErrorCommand handleRegistrationForbiddenErrorCommand = new HandleRegistrationForbiddenErrorCommand(message);
        this.viewCommands.beforeApply(handleRegistrationForbiddenErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (EmptyHistorySubscriptionView emptyHistorySubscriptionView : this.views) {
            emptyHistorySubscriptionView.handleRegistrationForbiddenError(message);
        }
        this.viewCommands.afterApply(handleRegistrationForbiddenErrorCommand);
    }

    public class ShowErrorApiWithDetailsCommand extends ViewCommand<EmptyHistorySubscriptionView> {
        public final Integer code;

        public final String details;

        public final String message;

        ShowErrorApiWithDetailsCommand(String message, Integer code, String details) {
            // Unlike the two-argument variant, AddToEndSingleStrategy keeps this command for
            // replay and drops an earlier command of the same class, so at most one detailed error
            // waits for a newly attached view.
            super("showErrorApi", AddToEndSingleStrategy.class);
            this.message = message;
            this.code = code;
            this.details = details;
        }

        @Override
        public void apply(EmptyHistorySubscriptionView emptyHistorySubscriptionView) {
            emptyHistorySubscriptionView.showErrorApi(this.message, this.code, this.details);
        }
    }

    @Override // ru.sytetor.android.presentation.subscription.inapp.history.empty.EmptyHistorySubscriptionView
    public void showErrorApi(String message, Integer code, String details) {
        ShowErrorApiWithDetailsCommand showErrorApiWithDetailsCommand = new ShowErrorApiWithDetailsCommand(message, code, details);
        this.viewCommands.beforeApply(showErrorApiWithDetailsCommand);
        if (hasNotView()) {
            return;
        }
        for (EmptyHistorySubscriptionView emptyHistorySubscriptionView : this.views) {
            emptyHistorySubscriptionView.showErrorApi(message, code, details);
        }
        this.viewCommands.afterApply(showErrorApiWithDetailsCommand);
    }
}
