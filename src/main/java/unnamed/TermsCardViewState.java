/*
 * Moxy view state for the terms card. Each view method wraps its arguments in a command and passes
 * it to viewCommands.beforeApply. If views are attached, it then calls the same method on each
 * view and reports the command through afterApply. Stored commands are replayed through their
 * apply methods on views that attach later, as far as each command's strategy keeps them.
 * SkipStrategy commands reach only the views present at call time. AddToEndSingleStrategy keeps
 * just the latest command of its class for replay.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import ru.sytetor.android.presentation.terms.card.TermsCardView;

public class TermsCardViewState extends MvpViewState<TermsCardView> implements TermsCardView {
    @Override
    public void showErrorApi(String message, Integer code) {
        ShowErrorApiCommand showErrorApiCommand = new ShowErrorApiCommand(message, code);
        // beforeApply lets the command's strategy update the stored queue before any view sees the
        // call. Under SkipStrategy nothing is stored, so an error raised while no view is attached
        // is lost.
        this.viewCommands.beforeApply(showErrorApiCommand);
        // hasNotView is true when no view is attached. In that case afterApply is skipped, and
        // only what beforeApply stored remains for later replay.
        if (!hasNotView()) {
            for (TermsCardView showErrorApi : this.views) {
                showErrorApi.showErrorApi(message, code);
            }
            this.viewCommands.afterApply(showErrorApiCommand);
        }
    }

    @Override
    public void showCountryChooser() {
        // AddToEndSingleStrategy replaces any earlier queued command of this class. A view that
        // attaches later therefore opens the country chooser once, even after several calls.
        ShowChoosingCountryTermsCommand showChoosingCountryTermsCommand = new ShowChoosingCountryTermsCommand();
        this.viewCommands.beforeApply(showChoosingCountryTermsCommand);
        if (!hasNotView()) {
            for (TermsCardView showChoosingCountryTerms : this.views) {
                showChoosingCountryTerms.showCountryChooser();
            }
            this.viewCommands.afterApply(showChoosingCountryTermsCommand);
        }
    }

    @Override
    public void showAgreement(String documentUrl) {
        // Uses SkipStrategy, so the agreement opens only on views attached at this moment and is
        // never replayed.
        ShowTermsDocumentCommand showTermsDocumentCommand = new ShowTermsDocumentCommand(documentUrl);
        this.viewCommands.beforeApply(showTermsDocumentCommand);
        if (!hasNotView()) {
            for (TermsCardView showTermsDocument : this.views) {
                showTermsDocument.showAgreement(documentUrl);
            }
            this.viewCommands.afterApply(showTermsDocumentCommand);
        }
    }

    @Override
    public void handleRegistrationForbiddenError(String message) {
        HandleRegistrationForbiddenErrorCommand handleRegistrationForbiddenErrorCommand = new HandleRegistrationForbiddenErrorCommand(message);
        this.viewCommands.beforeApply(handleRegistrationForbiddenErrorCommand);
        if (!hasNotView()) {
            for (TermsCardView handleRegistrationForbiddenError : this.views) {
                handleRegistrationForbiddenError.handleRegistrationForbiddenError(message);
            }
            this.viewCommands.afterApply(handleRegistrationForbiddenErrorCommand);
        }
    }

    @Override
    public void showErrorApi(String message, Integer code, String details) {
        // Unlike the two-argument showErrorApi, this variant uses AddToEndSingleStrategy, so the
        // latest detailed error is replayed to a view that attaches later.
        ShowErrorApiWithDetailsCommand showErrorApiWithDetailsCommand = new ShowErrorApiWithDetailsCommand(message, code, details);
        this.viewCommands.beforeApply(showErrorApiWithDetailsCommand);
        if (!hasNotView()) {
            for (TermsCardView showErrorApi : this.views) {
                showErrorApi.showErrorApi(message, code, details);
            }
            this.viewCommands.afterApply(showErrorApiWithDetailsCommand);
        }
    }

    /**
     * Command for the two-argument showErrorApi. The tag string and strategy class go to
     * ViewCommand, and apply replays the stored message and code on one view.
     */
    public class ShowErrorApiCommand extends ViewCommand<TermsCardView> {
        public final Integer code;
        public final String message;

        ShowErrorApiCommand(String message, Integer code) {
            super("showErrorApi", SkipStrategy.class);
            this.message = message;
            this.code = code;
        }

        @Override
        public void apply(TermsCardView termsCardView) {
            termsCardView.showErrorApi(this.message, this.code);
        }
    }

    public class ShowChoosingCountryTermsCommand extends ViewCommand<TermsCardView> {
        ShowChoosingCountryTermsCommand() {
            // The tag differs from the view method's name, but apply still calls
            // showCountryChooser.
            super("showChoosingCountryTerms", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TermsCardView termsCardView) {
            termsCardView.showCountryChooser();
        }
    }

    public class ShowTermsDocumentCommand extends ViewCommand<TermsCardView> {
        public final String documentUrl;

        ShowTermsDocumentCommand(String documentUrl) {
            super("showTermsDocument", SkipStrategy.class);
            this.documentUrl = documentUrl;
        }

        @Override
        public void apply(TermsCardView termsCardView) {
            termsCardView.showAgreement(this.documentUrl);
        }
    }

    public class HandleRegistrationForbiddenErrorCommand extends ViewCommand<TermsCardView> {
        public final String message;

        HandleRegistrationForbiddenErrorCommand(String message) {
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(TermsCardView termsCardView) {
            termsCardView.handleRegistrationForbiddenError(this.message);
        }
    }

    public class ShowErrorApiWithDetailsCommand extends ViewCommand<TermsCardView> {
        public final Integer code;
        public final String details;
        public final String message;

        ShowErrorApiWithDetailsCommand(String message, Integer code, String details) {
            // Shares the tag showErrorApi with ShowErrorApiCommand but is a separate class, so
            // single-command replacement affects only earlier detailed errors.
            super("showErrorApi", AddToEndSingleStrategy.class);
            this.message = message;
            this.code = code;
            this.details = details;
        }

        @Override
        public void apply(TermsCardView termsCardView) {
            termsCardView.showErrorApi(this.message, this.code, this.details);
        }
    }
}
