/*
 * Queues and forwards WrongVendingView calls through Moxy: each method wraps its arguments in a
 * ViewCommand, passes it to the command queue with beforeApply, calls the same method on every
 * attached view, then calls afterApply. Each command's strategy class, fixed in its constructor,
 * decides whether the queue keeps it for views that attach later, and its apply method replays the
 * stored arguments onto such a view.
 */
package unnamed;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sytetor.android.presentation.scanner.wrong_vending.WrongVendingState;
import ru.sytetor.android.presentation.scanner.wrong_vending.WrongVendingView;

/**
 * View state for WrongVendingView. showState and the detailed error are queued and replayed,
 * latest one per type. The two-argument error and registration-forbidden are delivered only to
 * attached views.
 */
public class WrongVendingViewState extends MvpViewState<WrongVendingView> implements WrongVendingView {
    @Override
    public void showErrorApi(String title, Integer code) {
        ShowErrorApiCommand command = new ShowErrorApiCommand(title, code);
        viewCommands.beforeApply(command);
        // beforeApply has already run, so with no view attached the command stays wherever its
        // strategy put it and afterApply is skipped; a SkipStrategy command has nowhere to go and
        // is lost.
        if (hasNotView()) return;
        for (WrongVendingView v : views) {
            v.showErrorApi(title, code);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void handleRegistrationForbiddenError(String title) {
        HandleRegistrationForbiddenErrorCommand command = new HandleRegistrationForbiddenErrorCommand(title);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (WrongVendingView v : views) {
            v.handleRegistrationForbiddenError(title);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showState(WrongVendingState state) {
        // The command tag is "submitState", not the method name; the tag is only a label passed to
        // the base class and does not change which view method apply calls.
        SubmitStateCommand command = new SubmitStateCommand(state);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (WrongVendingView v : views) {
            v.showState(state);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorApi(String s, Integer integer, String s1) {
        ShowErrorApiDetailedCommand showErrorApiDetailedCommand = new ShowErrorApiDetailedCommand(s, integer, s1);
        this.viewCommands.beforeApply(showErrorApiDetailedCommand);
        // Same flow as the other methods, written with a negated check: delivery and afterApply
        // happen only when at least one view is attached.
        if(!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                WrongVendingView view = (WrongVendingView)iterator.next();
                view.showErrorApi(s, integer, s1);
            }

            this.viewCommands.afterApply(showErrorApiDetailedCommand);
        }
    }

    /**
     * Shares the "showErrorApi" tag with ShowErrorApiCommand, yet it is a separate class with a
     * different strategy, so the tag alone does not tell the two error forms apart.
     */
    public class ShowErrorApiDetailedCommand extends ViewCommand<WrongVendingView> {
        public final String message;
        public final Integer code;
        public final String resultCode;

        ShowErrorApiDetailedCommand(String message, Integer code, String resultCode) {
            super("showErrorApi", AddToEndSingleStrategy.class);
            this.message = message;
            this.code = code;
            this.resultCode = resultCode;
        }

        /**
         * Called on replay with the arguments captured at construction, so a reattached view sees
         * the last detailed error exactly as it was first sent.
         */
        public void apply(WrongVendingView mvpView) {
            mvpView.showErrorApi(this.message, this.code, this.resultCode);
        }
    }

    public class ShowErrorApiCommand extends ViewCommand<WrongVendingView> {
        public final String message;
        public final Integer code;

        ShowErrorApiCommand(String message, Integer code) {
            super("showErrorApi", SkipStrategy.class);
            this.message = message;
            this.code = code;
        }

        public void apply(WrongVendingView mvpView) {
            mvpView.showErrorApi(this.message, this.code);
        }
    }

    public class HandleRegistrationForbiddenErrorCommand extends ViewCommand<WrongVendingView> {
        public final String message;

        HandleRegistrationForbiddenErrorCommand(String message) {
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.message = message;
        }

        public void apply(WrongVendingView mvpView) {
            mvpView.handleRegistrationForbiddenError(this.message);
        }
    }

    public class SubmitStateCommand extends ViewCommand<WrongVendingView> {
        public final WrongVendingState vendingState;

        SubmitStateCommand(WrongVendingState successState) {
            super("submitState", AddToEndSingleStrategy.class);
            this.vendingState = successState;
        }

        /**
         * Replays the most recently submitted state onto a view that attaches after the call.
         */
        public void apply(WrongVendingView mvpView) {
            mvpView.showState(this.vendingState);
        }
    }
}
