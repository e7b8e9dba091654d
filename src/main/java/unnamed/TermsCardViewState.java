package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import ru.sytetor.android.presentation.terms.card.TermsCardView;

/**
 * Moxy view state: each call becomes a command that its strategy may keep in viewCommands and
 * replay to views attached later, and it is also applied to the views attached now.
 */
public class TermsCardViewState extends MvpViewState<TermsCardView> implements TermsCardView {
    @Override
    public void showErrorApi(String str, Integer num) {
        ShowErrorApiCommand showErrorApiCommand = new ShowErrorApiCommand(str, num);
        // beforeApply lets the strategy store or discard the command before delivery. afterApply
        // runs only if at least one view received it.
        this.viewCommands.beforeApply(showErrorApiCommand);
        if (!hasNotView()) {
            for (TermsCardView showErrorApi : this.views) {
                showErrorApi.showErrorApi(str, num);
            }
            this.viewCommands.afterApply(showErrorApiCommand);
        }
    }

    @Override
    public void showCountryChooser() {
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
    public void showAgreement(String str) {
        ShowTermsDocumentCommand showTermsDocumentCommand = new ShowTermsDocumentCommand(str);
        this.viewCommands.beforeApply(showTermsDocumentCommand);
        if (!hasNotView()) {
            for (TermsCardView showTermsDocument : this.views) {
                showTermsDocument.showAgreement(str);
            }
            this.viewCommands.afterApply(showTermsDocumentCommand);
        }
    }

    @Override
    public void handleRegistrationForbiddenError(String str) {
        HandleRegistrationForbiddenErrorCommand handleRegistrationForbiddenErrorCommand = new HandleRegistrationForbiddenErrorCommand(str);
        this.viewCommands.beforeApply(handleRegistrationForbiddenErrorCommand);
        if (!hasNotView()) {
            for (TermsCardView handleRegistrationForbiddenError : this.views) {
                handleRegistrationForbiddenError.handleRegistrationForbiddenError(str);
            }
            this.viewCommands.afterApply(handleRegistrationForbiddenErrorCommand);
        }
    }

    @Override
    public void showErrorApi(String str, Integer num, String str2) {
        ShowErrorApiWithDetailsCommand showErrorApiWithDetailsCommand = new ShowErrorApiWithDetailsCommand(str, num, str2);
        this.viewCommands.beforeApply(showErrorApiWithDetailsCommand);
        if (!hasNotView()) {
            for (TermsCardView showErrorApi : this.views) {
                showErrorApi.showErrorApi(str, num, str2);
            }
            this.viewCommands.afterApply(showErrorApiWithDetailsCommand);
        }
    }

    /**
     * SkipStrategy keeps nothing, so the error is lost if no view is attached at call time.
     */
    public class ShowErrorApiCommand extends ViewCommand<TermsCardView> {
        public final Integer code;
        public final String message;

        ShowErrorApiCommand(String str, Integer num) {
            super("showErrorApi", SkipStrategy.class);
            this.message = str;
            this.code = num;
        }

        @Override
        public void apply(TermsCardView termsCardView) {
            termsCardView.showErrorApi(this.message, this.code);
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest command with this tag and replays it whenever a
     * view attaches.
     */
    public class ShowChoosingCountryTermsCommand extends ViewCommand<TermsCardView> {
        ShowChoosingCountryTermsCommand() {
            super("showChoosingCountryTerms", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TermsCardView termsCardView) {
            termsCardView.showCountryChooser();
        }
    }

    /**
     * Opening the document is not kept, so it never repeats on reattach and is lost if no view is
     * attached.
     */
    public class ShowTermsDocumentCommand extends ViewCommand<TermsCardView> {
        public final String documentUrl;

        ShowTermsDocumentCommand(String str) {
            super("showTermsDocument", SkipStrategy.class);
            this.documentUrl = str;
        }

        @Override
        public void apply(TermsCardView termsCardView) {
            termsCardView.showAgreement(this.documentUrl);
        }
    }

    /**
     * Not kept either: it is delivered only to views attached at call time.
     */
    public class HandleRegistrationForbiddenErrorCommand extends ViewCommand<TermsCardView> {
        public final String message;

        HandleRegistrationForbiddenErrorCommand(String str) {
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.message = str;
        }

        @Override
        public void apply(TermsCardView termsCardView) {
            termsCardView.handleRegistrationForbiddenError(this.message);
        }
    }

    /**
     * Shares the "showErrorApi" tag with ShowErrorApiCommand but, unlike it, is kept and replayed
     * to views that attach later.
     */
    public class ShowErrorApiWithDetailsCommand extends ViewCommand<TermsCardView> {
        public final Integer code;
        public final String details;
        public final String message;

        ShowErrorApiWithDetailsCommand(String str, Integer num, String str2) {
            super("showErrorApi", AddToEndSingleStrategy.class);
            this.message = str;
            this.code = num;
            this.details = str2;
        }

        @Override
        public void apply(TermsCardView termsCardView) {
            termsCardView.showErrorApi(this.message, this.code, this.details);
        }
    }
}
