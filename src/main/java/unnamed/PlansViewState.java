/*
 * Moxy view state for the plans details screen. Each view method wraps its arguments in a command,
 * hands it to the command queue with beforeApply, forwards the call to every attached view, then
 * calls afterApply. The command's strategy decides replay: AddToEndSingleStrategy keeps the latest
 * command queued so a view that attaches later receives it, while SkipStrategy stores nothing.
 * Most commands are nested classes, and setButtonLoading and showError build anonymous ones
 * inline. Every method follows the same order, and with no view attached it returns right after
 * beforeApply.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sytetor.android.presentation.powerbank.plans.PlansInfoDetailsView;

public class PlansViewState extends MvpViewState<PlansInfoDetailsView>
        implements PlansInfoDetailsView {

    @Override
    public void showNoPlans() {
        // The command replays showNoPlans, and under SkipStrategy it is not kept for views that
        // attach later.
        ShowBankCardFragmentCommand showBankCardFragmentCommand = new ShowBankCardFragmentCommand();
        // beforeApply must come before the view check so the queue sees the command even when no
        // view is attached.
        viewCommands.beforeApply(showBankCardFragmentCommand);

        // Returning here also skips afterApply.
        if (hasNotView()) return;

        for (PlansInfoDetailsView view : views) {
            view.showNoPlans();
        }

        // afterApply runs only once every attached view has been called.
        viewCommands.afterApply(showBankCardFragmentCommand);
    }

    @Override
    public void renderPlanDetails(PlansUiModel planDetailsPagerAdapterRu) {
        // Under SkipStrategy the plans go only to views attached now and are not replayed to a
        // view that attaches later.
        InitAdapterCommand initAdapterCommand = new InitAdapterCommand(planDetailsPagerAdapterRu);
        viewCommands.beforeApply(initAdapterCommand);

        if (hasNotView()) return;

        for (PlansInfoDetailsView view : views) {
            view.renderPlanDetails(planDetailsPagerAdapterRu);
        }

        viewCommands.afterApply(initAdapterCommand);
    }

    @Override
    public void showLoading(boolean visible) {
        // With AddToEndSingleStrategy, after showLoading(true) and then showLoading(false) only
        // the false command stays queued, so a newly attached view ends with loading hidden.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(visible);
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (PlansInfoDetailsView view : views) {
            view.showLoading(visible);
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showErrorApi(String errorMessage, Integer errorResponseCode) {
        // The two-argument error uses SkipStrategy, so only views attached at this moment show it.
        ShowErrorApiCommand showErrorApiCommand = new ShowErrorApiCommand(errorMessage, errorResponseCode);
        viewCommands.beforeApply(showErrorApiCommand);

        if (hasNotView()) return;

        for (PlansInfoDetailsView view : views) {
            view.showErrorApi(errorMessage, errorResponseCode);
        }

        viewCommands.afterApply(showErrorApiCommand);
    }

    @Override
    public void setLoading(boolean visible) {
        // It records a ShowLoadingTextAlertCommand under SkipStrategy, unlike showLoading, so this
        // state is not replayed when a view reattaches.
        ShowLoadingTextAlertCommand showLoadingTextAlertCommand = new ShowLoadingTextAlertCommand(visible);
        viewCommands.beforeApply(showLoadingTextAlertCommand);

        if (hasNotView()) return;

        for (PlansInfoDetailsView view : views) {
            view.setLoading(visible);
        }

        viewCommands.afterApply(showLoadingTextAlertCommand);
    }

    @Override
    public void handleRegistrationForbiddenError(String errorMessage) {
        // Under SkipStrategy the forbidden-registration message reaches only the views attached at
        // this moment.
        HandleRegistrationForbiddenErrorCommand handleRegistrationForbiddenErrorCommand = new HandleRegistrationForbiddenErrorCommand(errorMessage);
        viewCommands.beforeApply(handleRegistrationForbiddenErrorCommand);

        if (hasNotView()) return;

        for (PlansInfoDetailsView view : views) {
            view.handleRegistrationForbiddenError(errorMessage);
        }

        viewCommands.afterApply(handleRegistrationForbiddenErrorCommand);
    }

    @Override
    public void showErrorApi(String errorMessage, Integer errorResponseCode, String compoundWalletFaqUrl) {
        // The three-argument form uses AddToEndSingleStrategy, so this error is kept for replay
        // while the two-argument form is not, though both carry the tag showErrorApi.
        ShowErrorApiDetailedCommand showErrorApiDetailedCommand = new ShowErrorApiDetailedCommand(errorMessage, errorResponseCode, compoundWalletFaqUrl);
        viewCommands.beforeApply(showErrorApiDetailedCommand);

        if (hasNotView()) return;

        for (PlansInfoDetailsView view : views) {
            view.showErrorApi(errorMessage, errorResponseCode, compoundWalletFaqUrl);
        }

        viewCommands.afterApply(showErrorApiDetailedCommand);
    }

    @Override
    public void setButtonLoading(boolean loading) {
        // The anonymous command captures loading and replays it through apply, and
        // AddToEndSingleStrategy keeps the latest value for views that attach later.
        ViewCommand<PlansInfoDetailsView> command = new ViewCommand<PlansInfoDetailsView>("setButtonLoading", AddToEndSingleStrategy.class) {
            @Override
            public void apply(PlansInfoDetailsView view) {
                view.setButtonLoading(loading);
            }
        };
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (PlansInfoDetailsView view : views) {
            view.setButtonLoading(loading);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String message, Integer code) {
        // The inline command uses SkipStrategy and is not stored, so the error is delivered once,
        // to the views attached now.
        ViewCommand<PlansInfoDetailsView> command = new ViewCommand<PlansInfoDetailsView>("showError", SkipStrategy.class) {
            @Override
            public void apply(PlansInfoDetailsView view) {
                view.showError(message, code);
            }
        };
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (PlansInfoDetailsView view : views) {
            view.showError(message, code);
        }
        viewCommands.afterApply(command);
    }


    /**
     * Holds the model so the queue can replay renderPlanDetails, under the tag initAdapter.
     */
    public class InitAdapterCommand extends ViewCommand<PlansInfoDetailsView> {

        public final PlansUiModel adapter;

        InitAdapterCommand(PlansUiModel adapter) {
            super("initAdapter", SkipStrategy.class);
            this.adapter = adapter;
        }

        @Override
        public void apply(PlansInfoDetailsView view) {
            view.renderPlanDetails(adapter);
        }
    }

    /**
     * Carries no data; apply calls showNoPlans.
     */
    public class ShowBankCardFragmentCommand extends ViewCommand<PlansInfoDetailsView> {

        ShowBankCardFragmentCommand() {
            super("showBankCardFragment", SkipStrategy.class);
        }

        @Override
        public void apply(PlansInfoDetailsView view) {
            view.showNoPlans();
        }
    }

    /**
     * Stores text and code for apply, under the tag showErrorApi with SkipStrategy.
     */
    public class ShowErrorApiCommand extends ViewCommand<PlansInfoDetailsView> {

        public final String text;
        public final Integer code;

        ShowErrorApiCommand(String text, Integer code) {
            super("showErrorApi", SkipStrategy.class);
            this.text = text;
            this.code = code;
        }

        @Override
        public void apply(PlansInfoDetailsView view) {
            view.showErrorApi(text, code);
        }
    }

    /**
     * Shares the showErrorApi tag with ShowErrorApiCommand but calls the three-argument overload.
     */
    public class ShowErrorApiDetailedCommand extends ViewCommand<PlansInfoDetailsView> {

        public final String text;
        public final Integer code;
        public final String compoundWalletFaqUrl;

        ShowErrorApiDetailedCommand(String text, Integer code, String compoundWalletFaqUrl) {
            super("showErrorApi", AddToEndSingleStrategy.class);
            this.text = text;
            this.code = code;
            this.compoundWalletFaqUrl = compoundWalletFaqUrl;
        }

        @Override
        public void apply(PlansInfoDetailsView view) {
            view.showErrorApi(text, code, compoundWalletFaqUrl);
        }
    }

    public class HandleRegistrationForbiddenErrorCommand extends ViewCommand<PlansInfoDetailsView> {

        public final String message;

        HandleRegistrationForbiddenErrorCommand(String message) {
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PlansInfoDetailsView view) {
            view.handleRegistrationForbiddenError(message);
        }
    }

    /**
     * Replays showLoading with the stored flag under AddToEndSingleStrategy.
     */
    public class ShowLoadingCommand extends ViewCommand<PlansInfoDetailsView> {

        public final boolean visible;

        ShowLoadingCommand(boolean visible) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PlansInfoDetailsView view) {
            view.showLoading(visible);
        }
    }

    /**
     * Replays setLoading, not showLoading, under the tag showLoadingTextAlert with SkipStrategy.
     */
    public class ShowLoadingTextAlertCommand extends ViewCommand<PlansInfoDetailsView> {

        public final boolean visible;

        ShowLoadingTextAlertCommand(boolean visible) {
            super("showLoadingTextAlert", SkipStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PlansInfoDetailsView view) {
            view.setLoading(visible);
        }
    }
}
