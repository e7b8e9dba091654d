/*
 * Moxy view state for the powerbank number recheck screen. Each view method wraps its arguments in
 * a command and lets the command's strategy decide, in beforeApply, whether it is kept for views
 * that attach later. It then forwards the call to every attached view and calls afterApply. The
 * two-argument error and the registration-forbidden call use SkipStrategy, so they reach only
 * views attached at that moment. The detailed error uses AddToEndSingleStrategy, so the latest one
 * is stored and replayed when a view attaches.
 */
package unnamed;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sytetor.android.presentation.powerbank.validation.recheck.PowerbankRecheckNumberView;

public class RecheckViewState extends MvpViewState<PowerbankRecheckNumberView> implements PowerbankRecheckNumberView {
    @Override // ru.sytetor.android.presentation.powerbank.validation.recheck.PowerbankRecheckNumberView
    public void showErrorApi(String message, Integer code) {
        // The command is recorded before the view check, so the strategy sees the call even when
        // no view is attached; under SkipStrategy it is simply not kept.
        ShowApiErrorCommand showApiErrorCommand = new ShowApiErrorCommand(message, code);
        this.viewCommands.beforeApply(showApiErrorCommand);
        // With no view attached the call ends here and afterApply is not reached.
        if (hasNotView()) {
            return;
        }
        // More than one view can be attached, and each gets the same arguments.
        Iterator<PowerbankRecheckNumberView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showErrorApi(message, code);
        }
        this.viewCommands.afterApply(showApiErrorCommand);
    }

    @Override // ru.sytetor.android.presentation.powerbank.validation.recheck.PowerbankRecheckNumberView
    public void handleRegistrationForbiddenError(String message) {
        ShowRegistrationForbiddenCommand showRegistrationForbiddenCommand = new ShowRegistrationForbiddenCommand(message);
        this.viewCommands.beforeApply(showRegistrationForbiddenCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<PowerbankRecheckNumberView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().handleRegistrationForbiddenError(message);
        }
        this.viewCommands.afterApply(showRegistrationForbiddenCommand);
    }

    @Override // ru.sytetor.android.presentation.powerbank.validation.recheck.PowerbankRecheckNumberView
    public void showErrorApi(String message, Integer code, String detail) {
        // Unlike the two-argument overload, this command is kept by its strategy, so a view that
        // attaches after the error still shows it along with the detail.
        ShowApiErrorDetailsCommand showApiErrorDetailsCommand = new ShowApiErrorDetailsCommand(message, code, detail);
        this.viewCommands.beforeApply(showApiErrorDetailsCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<PowerbankRecheckNumberView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showErrorApi(message, code, detail);
        }
        this.viewCommands.afterApply(showApiErrorDetailsCommand);
    }

    /**
     * Command replayed through apply; it holds the message and the boxed code exactly as passed.
     */
    public class ShowApiErrorCommand extends ViewCommand<PowerbankRecheckNumberView> {
        public final String message;
        public final Integer code;

        ShowApiErrorCommand(String message, Integer code) {
            super("showErrorApi", SkipStrategy.class);
            this.message = message;
            this.code = code;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(PowerbankRecheckNumberView powerbankRecheckNumberView) {
            powerbankRecheckNumberView.showErrorApi(this.message, this.code);
        }
    }

    public class ShowRegistrationForbiddenCommand extends ViewCommand<PowerbankRecheckNumberView> {
        public final String message;

        ShowRegistrationForbiddenCommand(String message) {
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.message = message;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(PowerbankRecheckNumberView powerbankRecheckNumberView) {
            powerbankRecheckNumberView.handleRegistrationForbiddenError(this.message);
        }
    }

    /**
     * Shares the "showErrorApi" name with ShowApiErrorCommand but differs in strategy and carries
     * the extra detail string.
     */
    public class ShowApiErrorDetailsCommand extends ViewCommand<PowerbankRecheckNumberView> {
        public final String message;
        public final Integer code;
        public final String detail;

        ShowApiErrorDetailsCommand(String message, Integer code, String detail) {
            super("showErrorApi", AddToEndSingleStrategy.class);
            this.message = message;
            this.code = code;
            this.detail = detail;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(PowerbankRecheckNumberView powerbankRecheckNumberView) {
            powerbankRecheckNumberView.showErrorApi(this.message, this.code, this.detail);
        }
    }
}
