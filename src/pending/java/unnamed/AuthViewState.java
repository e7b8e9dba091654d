/*
 * Moxy view state for AuthView. Each interface method wraps its arguments in a command, lets that
 * command's strategy update the stored command queue, then forwards the call to every attached
 * view. Commands kept in the queue are replayed through their apply method when a view attaches,
 * so a recreated view still gets retained state. Most commands use SkipStrategy and reach only
 * views attached at call time; ShowVpnCommand and ShowErrorApiWithDetailsCommand use
 * AddToEndSingleStrategy and are retained.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class AuthViewState extends MvpViewState<AuthView> implements AuthView {

    /**
     * Reports an API error to attached views; with SkipStrategy the error is dropped, not queued,
     * when no view is attached.
     */
    @Override
    public void showErrorApi(String errorMessage, Integer errorCode) {
        ShowErrorApiCommand command = new ShowErrorApiCommand(errorMessage,errorCode);
        // beforeApply runs before the view check so the strategy can update the queue even when no
        // view is attached; moving it after the check would lose retained commands.
        viewCommands.beforeApply(command);

        // With no attached view the call ends here; any command the strategy kept is applied later
        // when a view attaches.
        if (hasNotView()) {
            return;
        }

        // Several views can be attached at once, and each receives the same call.
        for (AuthView view : views) {
            view.showErrorApi(errorMessage, errorCode);
        }

        // afterApply runs only after delivery, letting the strategy adjust the queue once views
        // have handled the command.
        viewCommands.afterApply(command);
    }

    /**
     * Its fields keep the call's arguments so apply can replay exactly the same call on a view.
     */
    public class ShowErrorApiCommand extends ViewCommand<AuthView> {
        public final String errorMessage;
        public final Integer errorCode;

        ShowErrorApiCommand(String errorMessage, Integer errorCode) {
            super("showErrorApi", SkipStrategy.class);
            this.errorMessage = errorMessage;
            this.errorCode = errorCode;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showErrorApi(errorMessage, errorCode);
        }
    }

    /**
     * With AddToEndSingleStrategy an earlier ShowVpnCommand in the queue is replaced, so
     * showVpn(true) then showVpn(false) with no view leaves only false to replay.
     */
    @Override
    public void showVpn(boolean visible) {
        ShowVpnCommand command = new ShowVpnCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.showVpn(visible);
        }

        viewCommands.afterApply(command);
    }

    public class ShowVpnCommand extends ViewCommand<AuthView> {
        public final boolean visible;

        ShowVpnCommand(boolean visible) {
            super("showVpn", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showVpn(visible);
        }
    }

    /**
     * One-off success event with no data; it is not retained for views that attach later.
     */
    @Override
    public void onSuccessStartingBot() {
        SuccessStartingBotCommand command = new SuccessStartingBotCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.onSuccessStartingBot();
        }

        viewCommands.afterApply(command);
    }

    public class SuccessStartingBotCommand extends ViewCommand<AuthView> {
        SuccessStartingBotCommand() {
            super("onSuccessStartingBot", SkipStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.onSuccessStartingBot();
        }
    }

    /**
     * As a skipped command, the support request reaches only views attached at call time.
     */
    @Override
    public void showSupport() {
        ShowSupportCommand command = new ShowSupportCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.showSupport();
        }

        viewCommands.afterApply(command);
    }

    public class ShowSupportCommand extends ViewCommand<AuthView> {
        ShowSupportCommand() {
            super("showSupport", SkipStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showSupport();
        }
    }

    /**
     * The auth type is not queued, so a view attaching later will not receive it from this state.
     */
    @Override
    public void showAvailableAuthType(AuthType authType) {
        ShowAvailableAuthTypeCommand command = new ShowAvailableAuthTypeCommand(authType);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.showAvailableAuthType(authType);
        }

        viewCommands.afterApply(command);
    }

    public class ShowAvailableAuthTypeCommand extends ViewCommand<AuthView> {
        public final AuthType authType;

        ShowAvailableAuthTypeCommand(AuthType authType) {
            super("showAvailableAuthType", SkipStrategy.class);
            this.authType = authType;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showAvailableAuthType(authType);
        }
    }

    /**
     * Forwards the forbidden-registration message; nothing is kept if no view is attached.
     */
    @Override
    public void handleRegistrationForbiddenError(String message) {
        HandleRegistrationForbiddenErrorCommand command = new HandleRegistrationForbiddenErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.handleRegistrationForbiddenError(message);
        }

        viewCommands.afterApply(command);
    }

    public class HandleRegistrationForbiddenErrorCommand extends ViewCommand<AuthView> {
        public final String message;

        HandleRegistrationForbiddenErrorCommand(String message) {
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.handleRegistrationForbiddenError(message);
        }
    }

    /**
     * Failure counterpart of onSuccessStartingBot, delivered the same way with no arguments.
     */
    @Override
    public void onFailedStartingBot() {
        FailedStartingBotCommand command = new FailedStartingBotCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.onFailedStartingBot();
        }

        viewCommands.afterApply(command);
    }

    public class FailedStartingBotCommand extends ViewCommand<AuthView> {
        FailedStartingBotCommand() {
            super("onFailedStartingBot", SkipStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.onFailedStartingBot();
        }
    }

    /**
     * Unlike showErrorApi this command is retained, and a newer one replaces the previous
     * ShowErrorApiWithDetailsCommand in the queue.
     */
    @Override
    public void showErrorApiWithDetails(String errorMessage, Integer errorCode, String details) {
        ShowErrorApiWithDetailsCommand command = new ShowErrorApiWithDetailsCommand(errorMessage,errorCode, details);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.showErrorApiWithDetails(errorMessage, errorCode, details);
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorApiWithDetailsCommand extends ViewCommand<AuthView> {
        public final String errorMessage;
        public final Integer errorCode;
        public final String details;

        ShowErrorApiWithDetailsCommand(String errorMessage, Integer errorCode, String details) {
            super("showErrorApi", AddToEndSingleStrategy.class);
            this.errorMessage = errorMessage;
            this.errorCode = errorCode;
            this.details = details;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showErrorApiWithDetails(errorMessage, errorCode, details);
        }
    }
}
