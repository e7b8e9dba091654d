/*
 * Moxy view state that sits between a presenter and the OrderInfoView instances attached to it, so
 * calls survive a view being detached. Each of the five view methods wraps its arguments in a
 * command, passes it to viewCommands.beforeApply, forwards the call to every attached view, and
 * then calls afterApply. The command's strategy decides what is kept. AddToEndSingleStrategy
 * commands stay queued and are replayed to a view that attaches later. SkipStrategy commands are
 * never queued, so they reach only the views attached at call time.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import ru.sytetor.android.presentation.profile.history.info.OrderInfoView;

public class HistoryInfoViewState extends MvpViewState<OrderInfoView> implements OrderInfoView {

    @Override
    public void showLoading(boolean loading) {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(loading);
        // beforeApply runs before the hasNotView check, so the loading flag is queued even when no
        // view is attached, and a later attach receives the newest value.
        viewCommands.beforeApply(showLoadingCommand);

        // Returning here also skips afterApply, so strategy post-processing runs only when at
        // least one view actually received the call.
        if (hasNotView()) {
            return;
        }

        for (OrderInfoView view : views) {
            view.showLoading(loading);
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showErrorApi(String message, Integer statusCode) {
        ShowErrorApiCommand showErrorApiCommand = new ShowErrorApiCommand(message, statusCode);
        // This command uses SkipStrategy, so an error raised while no view is attached is dropped
        // rather than shown later.
        viewCommands.beforeApply(showErrorApiCommand);

        if (hasNotView()) {
            return;
        }

        for (OrderInfoView view : views) {
            view.showErrorApi(message, statusCode);
        }

        viewCommands.afterApply(showErrorApiCommand);
    }

    @Override
    public void handleRegistrationForbiddenError(String message) {
        HandleRegistrationForbiddenErrorCommand registrationForbiddenErrorCommand = new HandleRegistrationForbiddenErrorCommand(message);
        viewCommands.beforeApply(registrationForbiddenErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (OrderInfoView view : views) {
            view.handleRegistrationForbiddenError(message);
        }

        viewCommands.afterApply(registrationForbiddenErrorCommand);
    }

    @Override
    public void showOrderInfo(PaymentOrderUi paymentOrderUi) {
        FillDataCommand fillData = new FillDataCommand(paymentOrderUi);
        viewCommands.beforeApply(fillData);

        if (hasNotView()) {
            return;
        }

        for (OrderInfoView view : views) {
            view.showOrderInfo(paymentOrderUi);
        }

        viewCommands.afterApply(fillData);
    }

    @Override
    public void showErrorApiWithDetails(String message, Integer statusCode, String body) {
        ShowErrorApiWithDetailsCommand showErrorApiWithDetailsCommand = new ShowErrorApiWithDetailsCommand(message, statusCode, body);
        viewCommands.beforeApply(showErrorApiWithDetailsCommand);

        if (hasNotView()) {
            return;
        }

        for (OrderInfoView view : views) {
            view.showErrorApiWithDetails(message, statusCode, body);
        }

        viewCommands.afterApply(showErrorApiWithDetailsCommand);
    }

    /**
     * Replays a loading flag to a view. AddToEndSingleStrategy keeps only the newest command of
     * this class in the queue, so setting true and then false leaves only false to replay.
     */
    public class ShowLoadingCommand extends ViewCommand<OrderInfoView> {
        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(OrderInfoView mvpView) {
            mvpView.showLoading(loading);
        }
    }

    public class ShowErrorApiCommand extends ViewCommand<OrderInfoView> {
        public final String message;
        public final Integer code;

        ShowErrorApiCommand(String message, Integer code) {
            super("showErrorApi", SkipStrategy.class);
            this.message = message;
            this.code = code;
        }

        @Override
        public void apply(OrderInfoView mvpView) {
            mvpView.showErrorApi(message, code);
        }
    }

    /**
     * Carries the response body along with the message and code. Unlike ShowErrorApiCommand it
     * uses AddToEndSingleStrategy, so the latest detailed error is replayed to a view that
     * attaches later.
     */
    public class ShowErrorApiWithDetailsCommand extends ViewCommand<OrderInfoView> {
        public final String message;
        public final Integer code;
        public final String details;

        ShowErrorApiWithDetailsCommand(String message, Integer code, String details) {
            super("showErrorApi", AddToEndSingleStrategy.class);
            this.message = message;
            this.code = code;
            this.details = details;
        }

        @Override
        public void apply(OrderInfoView mvpView) {
            mvpView.showErrorApiWithDetails(message, code, details);
        }
    }

    public class HandleRegistrationForbiddenErrorCommand extends ViewCommand<OrderInfoView> {
        public final String message;

        HandleRegistrationForbiddenErrorCommand(String message) {
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrderInfoView mvpView) {
            mvpView.handleRegistrationForbiddenError(message);
        }
    }

    /**
     * Delivers order data through showOrderInfo. Under SkipStrategy the data is not kept for views
     * that attach after the call.
     */
    public class FillDataCommand extends ViewCommand<OrderInfoView> {
        public final PaymentOrderUi data;

        FillDataCommand(PaymentOrderUi data) {
            super("fillData", SkipStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(OrderInfoView mvpView) {
            mvpView.showOrderInfo(data);
        }
    }


}
