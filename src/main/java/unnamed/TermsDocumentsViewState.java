/*
 * Moxy view state for the terms documents screen. It records each view call as a command and
 * forwards the call to every attached view. Each method builds a command and hands it to
 * viewCommands.beforeApply so the command's strategy can update the stored queue. It returns early
 * when no view is attached; otherwise it calls the same method on each view and then calls
 * afterApply. The strategies decide what a view attached later gets replayed: SkipStrategy
 * commands are not kept, and AddToEndSingleStrategy keeps only the newest command of its kind.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sytetor.android.presentation.terms.documents.TermsDocumentsView;

public class TermsDocumentsViewState extends MvpViewState<TermsDocumentsView> implements TermsDocumentsView {
    @Override
    public void showLoading(boolean loading) {
        ShowLoadingCommand command =  new ShowLoadingCommand(loading);
        // beforeApply runs before the view check, so the strategy sees the command even when no
        // view is attached, and a kept command can be replayed on attach.
        viewCommands.beforeApply(command);

        // With no attached view, afterApply is skipped; the call survives only as whatever the
        // strategy kept in the queue.
        if (hasNotView()) return;

        for (TermsDocumentsView view : views) {
            view.showLoading(loading);
        }

        // afterApply gives the strategy a second hook, after every attached view has handled the
        // call.
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorApi(String message, Integer resCode) {
        // Same pattern as showLoading; only the command type and its strategy differ.
        ShowErrorCommand command =  new ShowErrorCommand(message, resCode);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TermsDocumentsView view : views) {
            view.showErrorApi(message, resCode);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void handleRegistrationForbiddenError(String s) {
        HandleRegistrationForbiddenCommand command =  new HandleRegistrationForbiddenCommand(s);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TermsDocumentsView view : views) {
            view.handleRegistrationForbiddenError(s);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorApi(String message, Integer resCode, String details) {
        ShowErrorDetailsCommand command =  new ShowErrorDetailsCommand(message, resCode, details);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TermsDocumentsView view : views) {
            view.showErrorApi(message, resCode, details);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showAgreements(Agreements agreements) {
        ShowAgreementsCommand command =  new ShowAgreementsCommand(agreements);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TermsDocumentsView view : views) {
            view.showAgreements(agreements);
        }

        viewCommands.afterApply(command);
    }

    public class ShowAgreementsCommand extends ViewCommand<TermsDocumentsView> {

        public final Agreements agreements;

        ShowAgreementsCommand(Agreements agreements) {
            // SkipStrategy: agreements reach only the views attached at call time and are not
            // replayed to views attached later.
            super("showAgreements", SkipStrategy.class);
            this.agreements = agreements;
        }

        @Override
        public void apply(TermsDocumentsView mvpView) {
            mvpView.showAgreements(this.agreements);
        }
    }

    public class ShowErrorCommand extends ViewCommand<TermsDocumentsView> {

        public final String message;
        public final Integer code;

        ShowErrorCommand(String message, Integer code) {
            // Shares the showErrorApi tag with ShowErrorDetailsCommand but uses SkipStrategy, so
            // plain errors are never replayed while detailed ones are.
            super("showErrorApi", SkipStrategy.class);
            this.message = message;
            this.code = code;
        }

        @Override
        public void apply(TermsDocumentsView mvpView) {
            mvpView.showErrorApi(this.message, this.code);
        }
    }

    public class ShowErrorDetailsCommand extends ViewCommand<TermsDocumentsView> {

        public final String message;
        public final Integer code;
        public final String details;

        ShowErrorDetailsCommand(String message, Integer code, String details) {
            // AddToEndSingleStrategy keeps only the latest detailed error, so a re-attached view
            // shows that error once more.
            super("showErrorApi", AddToEndSingleStrategy.class);
            this.message = message;
            this.code = code;
            this.details = details;
        }

        @Override
        public void apply(TermsDocumentsView mvpView) {
            mvpView.showErrorApi(this.message, this.code, this.details);
        }
    }

    public class HandleRegistrationForbiddenCommand extends ViewCommand<TermsDocumentsView> {

        public final String message;

        HandleRegistrationForbiddenCommand(String message) {
            // Skipped like the other one-off events; a view attached later does not receive it.
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(TermsDocumentsView mvpView) {
            mvpView.handleRegistrationForbiddenError(message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<TermsDocumentsView> {

        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            // Only the latest loading state is kept, so a view attached later receives the current
            // true or false value rather than a history.
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(TermsDocumentsView mvpView) {
            mvpView.showLoading(loading);
        }
    }
}
