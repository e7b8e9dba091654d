/*
 * Moxy view state for ModalView: each call builds a command object, registers it with
 * viewCommands, then forwards the call to every attached view. Commands using SkipStrategy are not
 * kept, so their calls reach only the views attached at that moment. The three-argument
 * showErrorApi uses AddToEndSingleStrategy, so its latest call is kept and can be replayed to a
 * view that attaches later. For such replays, each command's apply repeats the same view call with
 * the stored arguments.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import ru.sytetor.android.presentation.modal.ModalView;

public class ModalViewState extends MvpViewState<ModalView> implements ModalView {

    /**
     * Tagged "setContent" although it replays showTitledMessage; the strategies match commands by
     * this tag, not by the method name.
     */
    public class SetContentCommand extends ViewCommand<ModalView> {
        public final String content, message;
        public final Integer code;

        SetContentCommand(String content, Integer code, String message) {
            super("setContent", SkipStrategy.class);
            this.content = content; this.code = code; this.message = message;
        }

        @Override
        public void apply(ModalView view) {
            view.showTitledMessage(content, code, message);
        }
    }

    @Override
    public void showTitledMessage(String content, Integer code, String message) {
        SetContentCommand command = new SetContentCommand(content, code, message);

        // Registration comes before the view check so that a kept command is recorded even when no
        // view is attached yet.
        viewCommands.beforeApply(command);

        // For a SkipStrategy command the call is simply lost here when no view is attached, and
        // afterApply is not reached.
        if (hasNotView()) { return; }

        for (ModalView view : views) {
            view.showTitledMessage(content, code, message);
        }

        // Runs only after every attached view has received the call.
        viewCommands.afterApply(command);
    }

    public class ShowErrorApiCommand extends ViewCommand<ModalView> {
        public final String message;
        public final Integer code;

        ShowErrorApiCommand(String message, Integer code) {
            super("showErrorApi", SkipStrategy.class);
            this.message = message; this.code = code;
        }

        @Override
        public void apply(ModalView view) {
            view.showErrorApi(message, code);
        }
    }

    @Override
    public void showErrorApi(String message, Integer code) {
        ShowErrorApiCommand command = new ShowErrorApiCommand(message, code);

        viewCommands.beforeApply(command);

        if (hasNotView()) { return; }

        for (ModalView view : views) {
            view.showErrorApi(message, code);
        }

        viewCommands.afterApply(command);
    }

    public class HandleRegistrationForbiddenErrorCommand extends ViewCommand<ModalView> {
        public final String message;

        HandleRegistrationForbiddenErrorCommand(String message) {
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ModalView view) {
            view.handleRegistrationForbiddenError(message);
        }
    }

    @Override
    public void handleRegistrationForbiddenError(String message) {
        HandleRegistrationForbiddenErrorCommand command = new HandleRegistrationForbiddenErrorCommand(message);

        viewCommands.beforeApply(command);

        if (hasNotView()) { return; }

        for (ModalView view : views) {
            view.handleRegistrationForbiddenError(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Shares the tag "showErrorApi" with ShowErrorApiCommand; under AddToEndSingleStrategy a new
     * command replaces any stored command with the same tag, so only the latest three-argument
     * error stays queued.
     */
    public class ShowErrorApiWithStrategyCommand extends ViewCommand<ModalView> {
        public final String message, details;
        public final Integer code;

        ShowErrorApiWithStrategyCommand(String message, Integer code, String details) {
            super("showErrorApi", AddToEndSingleStrategy.class);
            this.message = message; this.code = code; this.details = details;
        }

        @Override
        public void apply(ModalView view) {
            view.showErrorApi(message, code, details);
        }
    }

    @Override
    public void showErrorApi(String message, Integer code, String details) {
        ShowErrorApiWithStrategyCommand command = new ShowErrorApiWithStrategyCommand(message, code, details);

        viewCommands.beforeApply(command);

        if (hasNotView()) { return; }

        for (ModalView view : views) {
            view.showErrorApi(message, code, details);
        }

        viewCommands.afterApply(command);
    }

}
