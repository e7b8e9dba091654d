/*
 * Moxy view state for the subscription history screen: each HistorySubscriptionView call is
 * wrapped in a command object, handed to viewCommands.beforeApply, forwarded to every attached
 * view, and then passed to afterApply. The command is recorded before the attached-view check, so
 * what a view attaching later receives depends on that command's strategy. Loading state, item
 * lists and the three-argument error use AddToEndSingleStrategy and are kept for replay. The
 * two-argument error and the registration-forbidden error use SkipStrategy and reach only the
 * views attached at call time.
 */
package unnamed;

import java.util.ArrayList;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import ru.sytetor.android.presentation.subscription.inapp.history.HistorySubscriptionView;

public class SubscriptionHistoryViewState extends MvpViewState<HistorySubscriptionView> implements HistorySubscriptionView {
    /**
     * The early return also skips afterApply, so the command is left only in the queue for later
     * views; a later loading=false replaces an earlier loading=true there.
     */
    @Override
    public void showLoading(boolean loading) {
        SubscriptionHistoryViewState.ShowLoadingCommand showLoadingCommand = new SubscriptionHistoryViewState.ShowLoadingCommand(loading);
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (HistorySubscriptionView v : views) {
            v.showLoading(loading);
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Two-argument error overload: its command uses SkipStrategy, so an error raised while no view
     * is attached is dropped rather than shown later.
     */
    @Override
    public void showErrorApi(String message, Integer errorCode) {
        SubscriptionHistoryViewState.ShowErrorCodeCommand showErrorApiCommand = new SubscriptionHistoryViewState.ShowErrorCodeCommand(message, errorCode);
        this.viewCommands.beforeApply(showErrorApiCommand);
        if (hasNotView()) {
            return;
        }
        for (HistorySubscriptionView v : views) {
            v.showErrorApi(message, errorCode);
        }
        this.viewCommands.afterApply(showErrorApiCommand);
    }

    /**
     * The same list reference goes to every view and into the stored command, so changing the list
     * afterwards changes what a view attaching later receives.
     */
    @Override
    public void showSubscriptions(ArrayList<SubscriptionUiEntity> items) {
        SubscriptionHistoryViewState.FillItemsCommand fillItemsCommand = new SubscriptionHistoryViewState.FillItemsCommand(items);
        this.viewCommands.beforeApply(fillItemsCommand);
        if (hasNotView()) {
            return;
        }
        for (HistorySubscriptionView v : views) {
            v.showSubscriptions(items);
        }
        this.viewCommands.afterApply(fillItemsCommand);
    }

    /**
     * With SkipStrategy, a registration-forbidden error raised while no view is attached is never
     * delivered.
     */
    @Override
    public void handleRegistrationForbiddenError(String message) {
        SubscriptionHistoryViewState.HandleRegistrationForbiddenErrorCommand handleRegistrationForbiddenErrorCommand =
                new SubscriptionHistoryViewState.HandleRegistrationForbiddenErrorCommand(message);
        this.viewCommands.beforeApply(handleRegistrationForbiddenErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (HistorySubscriptionView v : views) {
            v.handleRegistrationForbiddenError(message);
        }
        this.viewCommands.afterApply(handleRegistrationForbiddenErrorCommand);
    }

    /**
     * Three-argument error overload: unlike the two-argument one, its command is kept and replayed
     * to views that attach later.
     */
    @Override
    public void showErrorApi(String message, Integer errorCode, String description) {
        SubscriptionHistoryViewState.ShowErrorApiCommand showErrorApiCommand = new SubscriptionHistoryViewState.ShowErrorApiCommand(message, errorCode, description);
        this.viewCommands.beforeApply(showErrorApiCommand);
        if (hasNotView()) {
            return;
        }
        for (HistorySubscriptionView v : views) {
            v.showErrorApi(message, errorCode, description);
        }
        this.viewCommands.afterApply(showErrorApiCommand);
    }

    /**
     * Re-applies the stored loading flag to a view that attaches after the original call.
     */
    public class ShowLoadingCommand extends ViewCommand<HistorySubscriptionView> {
        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(HistorySubscriptionView v) {
            v.showLoading(loading);
        }
    }

    /**
     * Its details field is passed as the third argument of showErrorApi.
     */
    public class ShowErrorApiCommand extends ViewCommand<HistorySubscriptionView> {
        public final String message;
        public final Integer code;
        public final String details;

        ShowErrorApiCommand(String message, Integer code, String details) {
            super("showErrorApi", AddToEndSingleStrategy.class);
            this.message = message;
            this.code = code;
            this.details = details;
        }

        @Override
        public void apply(HistorySubscriptionView v) {
            v.showErrorApi(message, code, details);
        }
    }

    /**
     * Carries the two-argument error; it shares the showErrorApi tag with ShowErrorApiCommand but
     * has its own class and strategy.
     */
    public class ShowErrorCodeCommand extends ViewCommand<HistorySubscriptionView> {
        public final String message;
        public final Integer code;

        ShowErrorCodeCommand(String message, Integer code) {
            super("showErrorApi", SkipStrategy.class);
            this.message = message;
            this.code = code;
        }

        @Override
        public void apply(HistorySubscriptionView v) {
            v.showErrorApi(message, code);
        }
    }

    public class FillItemsCommand extends ViewCommand<HistorySubscriptionView> {
        public final ArrayList<SubscriptionUiEntity> items;

        FillItemsCommand(ArrayList<SubscriptionUiEntity> items) {
            // AddToEndSingleStrategy keeps only the latest item list, so a view that attaches later
            // gets it.
            super("fillItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
		public void apply(HistorySubscriptionView v) {
            v.showSubscriptions(items);
        }
    }

    /**
     * Passes the stored message to handleRegistrationForbiddenError when applied.
     */
    public class HandleRegistrationForbiddenErrorCommand extends ViewCommand<HistorySubscriptionView> {
        public final String message;

        HandleRegistrationForbiddenErrorCommand(String message) {
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(HistorySubscriptionView v) {
            v.handleRegistrationForbiddenError(message);
        }
    }
}
