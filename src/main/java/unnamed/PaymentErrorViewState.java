/*
 * Routes FailedPaymentView calls through Moxy's view state. Each method wraps its arguments in a
 * ViewCommand, passes it to viewCommands.beforeApply, replays the call on every attached view,
 * then calls afterApply. The command classes keep the arguments so the queue can apply them again
 * later through apply, and each command's strategy decides whether a view that attaches later
 * still sees it.
 */
package unnamed;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sytetor.android.presentation.payment.error.FailedPaymentView;

public class PaymentErrorViewState extends MvpViewState<FailedPaymentView> implements FailedPaymentView {
    @Override
    public void handleRegistrationForbiddenError(String screenName) {
        handleRegistrationForbiddenErrorCommand command = new handleRegistrationForbiddenErrorCommand(screenName);
        // beforeApply runs first so the strategy can queue or drop the command even when no view
        // is attached.
        this.viewCommands.beforeApply(command);
        // With no view attached the method stops here and afterApply is skipped; a command the
        // strategy queued waits for the next view.
        if (hasNotView()) {
            return;
        }

        Iterator<FailedPaymentView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            iterator.next().handleRegistrationForbiddenError(screenName);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showErrorApi(String metTest, Integer contTest) {
        handleShowErrorApiCommand command = new handleShowErrorApiCommand(metTest, contTest);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;

        Iterator<FailedPaymentView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            iterator.next().showErrorApi(metTest, contTest);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showErrorApi(String metTest, Integer contTest, String screenName) {
        handleShowErrorApiWithMessageCommand command = new handleShowErrorApiWithMessageCommand(metTest, contTest, screenName);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<FailedPaymentView> iterator = this.views.iterator();
        while(iterator.hasNext()) {
            iterator.next().showErrorApi(metTest, contTest, screenName);
        }
        this.viewCommands.afterApply(command);
    }

    public class handleShowErrorApiCommand extends ViewCommand<FailedPaymentView> {
        public final String metTest;
        public final Integer contTest;

        handleShowErrorApiCommand(String metTest, Integer contTest) {
            // SkipStrategy keeps this command out of the queue, so only views attached at call
            // time get this error.
            super("showErrorApi", SkipStrategy.class);
            this.metTest = metTest;
            this.contTest = contTest;
        }

        @Override
        public void apply(FailedPaymentView failedPaymentView) {
            failedPaymentView.showErrorApi(this.metTest, this.contTest);
        }
    }

    public class handleRegistrationForbiddenErrorCommand extends ViewCommand<FailedPaymentView> {
        public final String screenName;

        handleRegistrationForbiddenErrorCommand(String screenName) {
            // Also under SkipStrategy, so a view that attaches later never gets this call.
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.screenName = screenName;
        }

        @Override
        public void apply(FailedPaymentView failedPaymentView) {
            failedPaymentView.handleRegistrationForbiddenError(this.screenName);
        }
    }

    public class handleShowErrorApiWithMessageCommand extends ViewCommand<FailedPaymentView> {
        public final String message;
        public final Integer code;
        public final String text;

        handleShowErrorApiWithMessageCommand(String message, Integer code, String text) {
            // AddToEndSingleStrategy keeps the latest such command queued, so a view attaching
            // later still gets this three-argument error, unlike the two-argument one that shares
            // its tag.
            super("showErrorApi", AddToEndSingleStrategy.class);
            this.message = message;
            this.code = code;
            this.text = text;
        }

        @Override
        public void apply(FailedPaymentView failedPaymentView) {
            failedPaymentView.showErrorApi(this.message, this.code, this.text);
        }
    }
}
