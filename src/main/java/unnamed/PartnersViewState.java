/*
 * Moxy view state for the partners screen. Each PartnersView call is wrapped in a command, passed
 * to the command queue through beforeApply, and then forwarded to every attached view. When no
 * view is attached, the method returns after beforeApply, so a view that attaches later is
 * replayed only the commands its strategy kept. The list, the loading flag and the detailed error
 * use AddToEndSingleStrategy and are kept. The plain error and the registration-forbidden calls
 * use SkipStrategy and reach only the views present at call time.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sytetor.android.network.response.partners.partnerslist.PartnersResponse;
import ru.sytetor.android.presentation.partners.PartnersView;

public class PartnersViewState extends MvpViewState<PartnersView> implements PartnersView {

    @Override
    public void showPartners(PartnersResponse partners) {
        // The command is built and offered before the view check, so its strategy can record it
        // even when no view is attached.
        FillPartnersListCommand command = new FillPartnersListCommand(partners);
        viewCommands.beforeApply(command);

        // With no view attached, afterApply is skipped too, and the queue stays as beforeApply
        // left it.
        if (hasNotView()) {
            return;
        }

        for (PartnersView view : views) {
            view.showPartners(partners);
        }

        // afterApply runs only after every attached view has been called, so the strategy adjusts
        // the queue once delivery is done.
        viewCommands.afterApply(command);
    }

    @Override
    public void setLoading(boolean loading) {
        ShowLoadingCommand command = new ShowLoadingCommand(loading);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PartnersView view : views) {
            view.setLoading(loading);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorApi(String errorMessage, Integer errorCode) {
        ShowApiErrorCommand command = new ShowApiErrorCommand(errorMessage, errorCode);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PartnersView view : views) {
            view.showErrorApi(errorMessage, errorCode);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void handleRegistrationForbiddenError(String errorMessage) {
        HandleRegistrationForbiddenErrorCommand command = new HandleRegistrationForbiddenErrorCommand(errorMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PartnersView view : views) {
            view.handleRegistrationForbiddenError(errorMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorApi(String errorMessage, Integer errorCode, String details) {
        // This overload shares the tag showErrorApi with the two-argument one, but unlike that one
        // it is kept for replay to views that attach later.
        ShowApiErrorWithDetailsCommand command = new ShowApiErrorWithDetailsCommand(errorMessage, errorCode, details);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PartnersView view : views) {
            view.showErrorApi(errorMessage, errorCode, details);
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy keeps the latest list, so a view attaching later gets it.
     */
    public class FillPartnersListCommand extends ViewCommand<PartnersView> {
        public final PartnersResponse response;

        FillPartnersListCommand(PartnersResponse response) {
            super("fillPartnersList", AddToEndSingleStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(PartnersView mvpView) {
            mvpView.showPartners(this.response);
        }
    }

    public class ShowApiErrorCommand extends ViewCommand<PartnersView> {
        public final String message;
        public final Integer code;


        ShowApiErrorCommand(String message, Integer code) {
            // Under SkipStrategy, an error raised while no view is attached is dropped and never
            // replayed.
            super("showErrorApi", SkipStrategy.class);
            this.message = message;
            this.code = code;
        }

        @Override
        public void apply(PartnersView mvpView) {
            mvpView.showErrorApi(message, code);
        }
    }

    public class ShowApiErrorWithDetailsCommand extends ViewCommand<PartnersView> {
        public final String message;
        public final Integer code;
        public final String details;


        ShowApiErrorWithDetailsCommand(String message, Integer code, String details) {
            super("showErrorApi", AddToEndSingleStrategy.class);
            this.message = message;
            this.code = code;
            this.details = details;
        }

        @Override
        public void apply(PartnersView mvpView) {
            mvpView.showErrorApi(message, code, details);
        }
    }

    public class HandleRegistrationForbiddenErrorCommand extends ViewCommand<PartnersView> {
        public final String message;


        HandleRegistrationForbiddenErrorCommand(String message) {
            // Under SkipStrategy, this event reaches only the views attached when it is raised.
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PartnersView mvpView) {
            mvpView.handleRegistrationForbiddenError(message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<PartnersView> {
        public final boolean loading;


        ShowLoadingCommand(boolean loading) {
            // Only the latest loading state is kept, so a view that attaches later gets the
            // current true or false rather than every change.
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(PartnersView mvpView) {
            mvpView.setLoading(loading);
        }
    }
}
