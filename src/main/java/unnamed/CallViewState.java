/*
 * Moxy view state that stands in for CallInfoView. It records each call as a command and forwards
 * it to every attached view. Each method follows the same order: build a command, pass it to
 * viewCommands.beforeApply, return early when no view is attached, call each view, then call
 * afterApply. Whether a later-attached view gets the call replayed depends on the strategy each
 * command class passes to its super constructor.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sytetor.android.presentation.call.CallInfoView;

public class CallViewState extends MvpViewState<CallInfoView> implements CallInfoView {

    @Override
    public void showErrorApi(String message, Integer code) {
        ShowErrorApiCommand command = new ShowErrorApiCommand(message, code);
        // beforeApply runs before the view check, so the command's strategy sees the call even
        // when no view is attached. With SkipStrategy nothing is kept, so the call is lost if no
        // view is attached.
        viewCommands.beforeApply(command);

        // With no attached views, nothing is shown and afterApply is not reached for this call.
        if (hasNotView()) {
            return;
        }

        for (CallInfoView view : views) {
            view.showErrorApi(message, code);
        }

        // afterApply runs only after every attached view has received the call.
        viewCommands.afterApply(command);
    }

    /**
     * Replays the two-argument showErrorApi onto one view. Because it uses SkipStrategy it is not
     * kept for replay, so only views attached at the time of the call see the error.
     */
    public class ShowErrorApiCommand extends ViewCommand<CallInfoView> {
        public final String message;
        public final Integer code;

        ShowErrorApiCommand(String message, Integer code) {
            super("showErrorApi", SkipStrategy.class);
            this.message = message;
            this.code = code;
        }

        @Override
        public void apply(CallInfoView mvpView) {
            mvpView.showErrorApi(message, code);
        }
    }

    @Override
    public void handleRegistrationForbiddenError(String s) {
        HandleRegistrationForbiddenErrorCommand command = new HandleRegistrationForbiddenErrorCommand(s);
        // Same order as showErrorApi: the SkipStrategy command is offered to the queue first, so a
        // registration-forbidden call made while no view is attached is not delivered later.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CallInfoView view : views) {
            view.handleRegistrationForbiddenError(s);
        }

        viewCommands.afterApply(command);
    }

    public class HandleRegistrationForbiddenErrorCommand extends ViewCommand<CallInfoView> {
        public final String message;

        HandleRegistrationForbiddenErrorCommand(String message) {
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CallInfoView mvpView) {
            mvpView.handleRegistrationForbiddenError(message);
        }
    }

    @Override
    public void showErrorApi(String message, Integer code, String details) {
        // Unlike the two-argument overload, this command uses AddToEndSingleStrategy, so the queue
        // retains it for views that attach later.
        ShowErrorWithMessageCommand command = new ShowErrorWithMessageCommand(message, code, details);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CallInfoView view : views) {
            view.showErrorApi(message, code, details);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries the extra details string. AddToEndSingleStrategy keeps only the latest command of
     * this kind in the queue, so a reattached view sees just the most recent detailed error.
     */
    public class ShowErrorWithMessageCommand extends ViewCommand<CallInfoView> {
        public final String message;
        public final Integer code;
        public final String details;

        ShowErrorWithMessageCommand(String message, Integer code, String details) {
            super("showErrorApi", AddToEndSingleStrategy.class);
            this.message = message;
            this.code = code;
            this.details = details;
        }

        @Override
        public void apply(CallInfoView mvpView) {
            mvpView.showErrorApi(message, code, details);
        }
    }

}
