/*
 * Moxy view state that stands between a presenter and the attached partner subscription
 * notification views. Each view method wraps its arguments in a command, lets the command queue
 * record it according to the command's strategy, and then, if any view is attached, calls the same
 * method on every view before closing the command in the queue. Commands kept in the queue are
 * replayed later through their apply methods to views that attach.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sytetor.android.presentation.subscription.partners.modal.DataNotification;
import ru.sytetor.android.presentation.subscription.partners.modal.PartnersSubscriptionNotificationView;

public class PartnersSubscriptionNotificationViewState extends MvpViewState<PartnersSubscriptionNotificationView>
        implements PartnersSubscriptionNotificationView {

    /**
     * Kept under AddToEndSingleStrategy, so only the latest notification of this kind stays queued
     * and is replayed when a view attaches.
     */
    public class ShowNotificationCommand extends ViewCommand<PartnersSubscriptionNotificationView> {
        public final DataNotification notification;

        ShowNotificationCommand(DataNotification notification) {
            super("showNotification", AddToEndSingleStrategy.class);
            this.notification = notification;
        }

        @Override
        public void apply(PartnersSubscriptionNotificationView mvpView) {
            mvpView.showNotification(notification);
        }
    }

    @Override
    public void showNotification(DataNotification notification) {
        ShowNotificationCommand command = new ShowNotificationCommand(notification);
        // beforeApply comes first so the command is recorded even when no view is attached and the
        // method returns early.
        viewCommands.beforeApply(command);

        // With no views attached the call stops here; a queued command reaches a view only when
        // one attaches.
        if (hasNotView()) return;

        for (PartnersSubscriptionNotificationView view : views) {
            view.showNotification(notification);
        }

        // afterApply lets the strategy update the queue once the attached views have received the
        // call.
        viewCommands.afterApply(command);
    }

    /**
     * Uses SkipStrategy, so the two-argument error is never queued: sent with no view attached it
     * is lost, and a view attached later never sees it.
     */
    public class ShowErrorCommand extends ViewCommand<PartnersSubscriptionNotificationView> {
        public final String message;
        public final Integer code;

        ShowErrorCommand(String message, Integer code) {
            super("showErrorApi", SkipStrategy.class);
            this.message = message;
            this.code = code;
        }

        @Override
        public void apply(PartnersSubscriptionNotificationView mvpView) {
            mvpView.showErrorApi(message, code);
        }
    }

    @Override
    public void showErrorApi(String message, Integer code) {
        ShowErrorCommand command = new ShowErrorCommand(message, code);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PartnersSubscriptionNotificationView view : views) {
            view.showErrorApi(message, code);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Close is not queued either, so a close sent while no view is attached has no effect.
     */
    public class CloseCommand extends ViewCommand<PartnersSubscriptionNotificationView> {
        CloseCommand() {
            super("close", SkipStrategy.class);
        }

        @Override
        public void apply(PartnersSubscriptionNotificationView mvpView) {
            mvpView.close();
        }
    }

    @Override
    public void close() {
        CloseCommand command = new CloseCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PartnersSubscriptionNotificationView view : views) {
            view.close();
        }

        viewCommands.afterApply(command);
    }

    /**
     * A forbidden-registration message is likewise not queued and reaches only views attached at
     * the moment it is sent.
     */
    public class ForbiddenErrorCommand extends ViewCommand<PartnersSubscriptionNotificationView> {
        public final String message;

        ForbiddenErrorCommand(String message) {
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PartnersSubscriptionNotificationView mvpView) {
            mvpView.handleRegistrationForbiddenError(message);
        }
    }

    @Override
    public void handleRegistrationForbiddenError(String message) {
        ForbiddenErrorCommand command = new ForbiddenErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PartnersSubscriptionNotificationView view : views) {
            view.handleRegistrationForbiddenError(message);
        }

        viewCommands.afterApply(command);
    }


    /**
     * The three-argument error carries the same tag as the two-argument one but uses
     * AddToEndSingleStrategy, so, unlike that one, its latest instance is replayed when a view
     * attaches.
     */
    public class ShowErrorApiCommand extends ViewCommand<PartnersSubscriptionNotificationView> {
        public final String message;
        public final Integer code;
        public final String action;

        ShowErrorApiCommand(String message, Integer code, String action) {
            super("showErrorApi", AddToEndSingleStrategy.class);
            this.message = message;
            this.code = code;
            this.action = action;
        }

        @Override
        public void apply(PartnersSubscriptionNotificationView mvpView) {
            mvpView.showErrorApi(message, code, action);
        }
    }

    @Override
    public void showErrorApi(String message, Integer code, String action) {
        ShowErrorApiCommand command = new ShowErrorApiCommand(message, code, action);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PartnersSubscriptionNotificationView view : views) {
            view.showErrorApi(message, code, action);
        }

        viewCommands.afterApply(command);
    }
}
