/*
 * Records each BonusEditView call as a Moxy command and relays it to the attached views. Every
 * public method follows the same order: it builds the command and hands it to
 * viewCommands.beforeApply, so the queue can keep or drop it according to its strategy. It stops
 * there if no view is attached; otherwise it calls the same method on each view and then calls
 * afterApply. Loading state and the detailed error use AddToEndSingleStrategy and stay queued for
 * views that attach later. Bonus points, the plain error and the forbidden-registration error use
 * SkipStrategy, so they reach only views attached at call time.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sytetor.android.presentation.bonus.edit.BonusEditView;

public class BonusEditViewState extends MvpViewState<BonusEditView> implements BonusEditView {

    @Override
    public void setLoading(boolean isLoading){
        ShowLoadingCommand command = new ShowLoadingCommand(isLoading);
        // beforeApply must run before the early return so the command is still recorded when no
        // view is attached; a view attaching later gets it replayed if its strategy keeps it.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BonusEditView view : views) {
            view.setLoading(isLoading);
        }
        // afterApply runs only after every attached view got the call, and is skipped entirely
        // when none is attached.
        viewCommands.afterApply(command);
    }

    @Override
    public void showBonusPoints(int points){
        ShowApplyDialogCommand command = new ShowApplyDialogCommand(points);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BonusEditView view : views) {
            view.showBonusPoints(points);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorApi(String message, Integer code){
        ShowErrorApiCommand command = new ShowErrorApiCommand(message, code);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BonusEditView view : views) {
            view.showErrorApi(message, code);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void handleRegistrationForbiddenError(String message){
        HandleRegistrationForbiddenErrorCommand command = new HandleRegistrationForbiddenErrorCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BonusEditView view : views) {
            view.handleRegistrationForbiddenError(message);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorApi(String message, Integer code, String details){
        ShowErrorApiWithDetailsCommand command = new ShowErrorApiWithDetailsCommand(message, code, details);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BonusEditView view : views) {
            view.showErrorApi(message, code, details);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Replays a loading flag; its tag is showLoading while the view method it calls is setLoading.
     */
    public class ShowLoadingCommand extends ViewCommand<BonusEditView> {
        public final boolean isLoading;
        ShowLoadingCommand(boolean isLoading) {
            // AddToEndSingleStrategy replaces an earlier queued command of this kind with this
            // one, so a re-attached view sees only the latest loading flag.
            super("showLoading", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(BonusEditView view) {
            view.setLoading(this.isLoading);
        }
    }

    public class ShowApplyDialogCommand extends ViewCommand<BonusEditView> {
        public final int points;
        ShowApplyDialogCommand(int points) {
            // SkipStrategy keeps this out of the queue, so the points reach only views attached
            // when showBonusPoints is called.
            super("showApplyDialog", SkipStrategy.class);
            this.points = points;
        }

        @Override
        public void apply(BonusEditView view) {
            view.showBonusPoints(this.points);
        }
    }

    public class ShowErrorApiCommand extends ViewCommand<BonusEditView> {
        public final String message;
        public final Integer code;
        ShowErrorApiCommand(String message, Integer code) {
            super("showErrorApi", SkipStrategy.class);
            this.message = message;
            this.code = code;
        }

        @Override
        public void apply(BonusEditView view) {
            view.showErrorApi(this.message, this.code);
        }
    }

    public class HandleRegistrationForbiddenErrorCommand extends ViewCommand<BonusEditView> {
        public final String message;
        HandleRegistrationForbiddenErrorCommand(String message) {
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BonusEditView view) {
            view.handleRegistrationForbiddenError(this.message);
        }
    }

    public class ShowErrorApiWithDetailsCommand extends ViewCommand<BonusEditView> {
        public final String message;
        public final Integer code;
        public final String details;
        ShowErrorApiWithDetailsCommand(String message, Integer code, String details) {
            // Shares the showErrorApi tag with ShowErrorApiCommand but, unlike it, stays queued
            // under AddToEndSingleStrategy, so the detailed error is replayed to a view that
            // attaches later.
            super("showErrorApi", AddToEndSingleStrategy.class);
            this.message = message;
            this.code = code;
            this.details = details;
        }

        @Override
        public void apply(BonusEditView view) {
            view.showErrorApi(this.message, this.code, this.details);
        }
    }
}
