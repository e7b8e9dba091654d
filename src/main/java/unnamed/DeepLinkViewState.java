/*
 * Stands between the deeplink presenter and its views. Each DeepLinkView method wraps its
 * arguments in a command and lets viewCommands see it before anything else. It then calls the same
 * method on every attached view and finally reports the command as applied. A command object's
 * apply replays the one call it recorded. With no view attached, the method returns after
 * beforeApply, so afterApply is skipped.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sytetor.android.presentation.deeplink.DeepLinkView;

/**
 * Moxy view state for DeepLinkView (the deeplink dispatcher), with the strategies its methods
 * declare: all are Skip, so nothing is kept for a view that attaches later.
 */
public class DeepLinkViewState extends MvpViewState<DeepLinkView> implements DeepLinkView {

    @Override
    public void openMainScreen() {
        OpenMainScreenCommand command = new OpenMainScreenCommand();
        // The strategy sees the command before any view does, even when none is attached.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        // Every attached view gets the call, in the order of views.
        for (DeepLinkView view : views) {
            view.openMainScreen();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorApi(String message, Integer code) {
        // The flag is false here: a replay calls the two-argument overload, and resultCode stays
        // null.
        ShowErrorApiCommand command = new ShowErrorApiCommand(message, code, null, false);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DeepLinkView view : views) {
            view.showErrorApi(message, code);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorApi(String message, Integer code, String resultCode) {
        // The flag is true here: a replay passes resultCode, even if it is null.
        ShowErrorApiCommand command = new ShowErrorApiCommand(message, code, resultCode, true);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DeepLinkView view : views) {
            view.showErrorApi(message, code, resultCode);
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
        for (DeepLinkView view : views) {
            view.handleRegistrationForbiddenError(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Uses the tag "openMainScreen" with SkipStrategy; apply repeats the call without arguments.
     */
    public class OpenMainScreenCommand extends ViewCommand<DeepLinkView> {
        OpenMainScreenCommand() {
            super("openMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(DeepLinkView mvpView) {
            mvpView.openMainScreen();
        }
    }

    public class ShowErrorApiCommand extends ViewCommand<DeepLinkView> {
        public final String message;
        public final Integer code;
        public final String resultCode;
        /**
         * Both overloads share the tag "showErrorApi", so this flag alone decides which overload
         * apply calls; a null resultCode cannot tell them apart.
         */
        private final boolean withResultCode;

        ShowErrorApiCommand(String message, Integer code, String resultCode, boolean withResultCode) {
            super("showErrorApi", SkipStrategy.class);
            this.message = message;
            this.code = code;
            this.resultCode = resultCode;
            this.withResultCode = withResultCode;
        }

        @Override
        public void apply(DeepLinkView mvpView) {
            if (withResultCode) {
                mvpView.showErrorApi(message, code, resultCode);
            } else {
                mvpView.showErrorApi(message, code);
            }
        }
    }

    /**
     * Carries the message for the registration-forbidden case, with tag and strategy as in the
     * other commands.
     */
    public class HandleRegistrationForbiddenErrorCommand extends ViewCommand<DeepLinkView> {
        public final String message;

        HandleRegistrationForbiddenErrorCommand(String message) {
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DeepLinkView mvpView) {
            mvpView.handleRegistrationForbiddenError(message);
        }
    }
}
