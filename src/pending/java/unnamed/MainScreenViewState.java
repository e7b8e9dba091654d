/*
 * Mirrors every MainScreenView call into Moxy's command queue before delivering it to attached
 * views, so views that attach later can be brought up to date. Each overriding method builds a
 * matching ViewCommand, passes it to beforeApply, loops over the attached views when any exist,
 * and finishes with afterApply; the nested command classes store the arguments and replay them in
 * apply. Banner, old-flow, detailed-error and order-more visibility commands use
 * AddToEndSingleStrategy and are kept for replay. Bonus, support, review, registration-forbidden
 * and two-argument error commands use SkipStrategy and reach only views attached at call time.
 */
package unnamed;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class MainScreenViewState extends MvpViewState<MainScreenView> implements MainScreenView {
    /**
     * beforeApply runs before the attach check, so this banner command is queued even with no view
     * and is shown when one attaches.
     */
    @Override
    public void showYandexBanner() {
        MainScreenViewState.ShowYandexBannerCommand showYandexBannerCommand = new MainScreenViewState.ShowYandexBannerCommand();
        this.viewCommands.beforeApply(showYandexBannerCommand);
        if(!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                MainScreenView view = (MainScreenView)iterator.next();
                view.showYandexBanner();
            }

            this.viewCommands.afterApply(showYandexBannerCommand);
        }
    }

    /**
     * With no view attached, this SkipStrategy bonus call does nothing and is not shown later.
     */
    @Override
    public void showBonus() {
        MainScreenViewState.ShowBonusCommand showBonusCommand = new MainScreenViewState.ShowBonusCommand();
        this.viewCommands.beforeApply(showBonusCommand);
        if(!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                MainScreenView view = (MainScreenView)iterator.next();
                view.showBonus();
            }

            this.viewCommands.afterApply(showBonusCommand);
        }
    }

    /**
     * The two-argument error goes only to views attached now; a view attaching later does not see
     * it.
     */
    @Override
    public void showErrorApi(String title, Integer code) {
        MainScreenViewState.ShowErrorApiCommand showErrorApiCommand = new MainScreenViewState.ShowErrorApiCommand(title, code);
        this.viewCommands.beforeApply(showErrorApiCommand);
        // The attached-view check guards both the delivery loop and afterApply, so neither runs
        // while detached.
        if(!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                MainScreenView view = (MainScreenView)iterator.next();
                view.showErrorApi(title, code);
            }

            this.viewCommands.afterApply(showErrorApiCommand);
        }
    }

    /**
     * The support request is delivered only to currently attached views and is not replayed.
     */
    @Override
    public void showSupport() {
        MainScreenViewState.ShowSupportCommand showSupportCommand = new MainScreenViewState.ShowSupportCommand();
        this.viewCommands.beforeApply(showSupportCommand);
        if(!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                MainScreenView view = (MainScreenView)iterator.next();
                view.showSupport();
            }

            this.viewCommands.afterApply(showSupportCommand);
        }
    }

    /**
     * Kept by AddToEndSingleStrategy, so repeated calls leave a single old-flow command in the
     * queue rather than one per call.
     */
    @Override
    public void showOldFlow() {
        MainScreenViewState.ShowOldFlowCommand showOldFlowCommand = new MainScreenViewState.ShowOldFlowCommand();
        this.viewCommands.beforeApply(showOldFlowCommand);
        if(!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                MainScreenView view = (MainScreenView)iterator.next();
                view.showOldFlow();
            }

            this.viewCommands.afterApply(showOldFlowCommand);
        }
    }

    /**
     * The title is passed unchanged to each view; like the other SkipStrategy calls, it is dropped
     * if no view is attached.
     */
    @Override
    public void handleRegistrationForbiddenError(String title) {
        MainScreenViewState.HandleRegistrationForbiddenErrorCommand handleRegistrationForbiddenErrorCommand = new MainScreenViewState.HandleRegistrationForbiddenErrorCommand(title);
        this.viewCommands.beforeApply(handleRegistrationForbiddenErrorCommand);
        if(!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                MainScreenView view = (MainScreenView)iterator.next();
                view.handleRegistrationForbiddenError(title);
            }

            this.viewCommands.afterApply(handleRegistrationForbiddenErrorCommand);
        }
    }

    /**
     * The review prompt follows the same SkipStrategy path as showSupport and showBonus.
     */
    @Override
    public void showReview() {
        MainScreenViewState.ShowReviewCommand showReviewCommand = new MainScreenViewState.ShowReviewCommand();
        this.viewCommands.beforeApply(showReviewCommand);
        if(!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                MainScreenView view = (MainScreenView)iterator.next();
                view.showReview();
            }

            this.viewCommands.afterApply(showReviewCommand);
        }
    }

    /**
     * Unlike the two-argument error, the detailed error is queued for replay, and a newer detailed
     * error replaces the older one in the queue.
     */
    @Override
    public void showErrorApi(String s, Integer integer, String s1) {
        MainScreenViewState.ShowErrorApiDetailedCommand showErrorApiDetailedCommand = new MainScreenViewState.ShowErrorApiDetailedCommand(s, integer, s1);
        this.viewCommands.beforeApply(showErrorApiDetailedCommand);
        if(!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                MainScreenView view = (MainScreenView)iterator.next();
                view.showErrorApi(s, integer, s1);
            }

            this.viewCommands.afterApply(showErrorApiDetailedCommand);
        }
    }

    /**
     * Only the last visibility value survives in the queue. Example: calling with true and then
     * false while detached makes a later view receive only false.
     */
    @Override
    public void changeOrderMoreVisibility(boolean visibility) {
        MainScreenViewState.ChangeOrderMoreVisibilityCommand changeOrderMoreVisibilityCommand = new MainScreenViewState.ChangeOrderMoreVisibilityCommand(visibility);
        this.viewCommands.beforeApply(changeOrderMoreVisibilityCommand);
        if(!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                MainScreenView view = (MainScreenView)iterator.next();
                view.changeOrderMoreVisibility(visibility);
            }

            this.viewCommands.afterApply(changeOrderMoreVisibilityCommand);
        }
    }

    /**
     * visible is captured at call time and handed back unchanged when the command is replayed.
     */
    public class ChangeOrderMoreVisibilityCommand extends ViewCommand<MainScreenView> {
        public final boolean visible;

        ChangeOrderMoreVisibilityCommand(boolean visible) {
            super("changeOrderMoreVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        public void apply(MainScreenView mvpView) {
            mvpView.changeOrderMoreVisibility(this.visible);
        }
    }

    /**
     * There are no arguments to carry; constructing the command still notifies the queue, whose
     * SkipStrategy does not keep it.
     */
    public class ShowBonusCommand extends ViewCommand<MainScreenView> {
        ShowBonusCommand() {
            super("showBonus", SkipStrategy.class);
        }

        public void apply(MainScreenView mvpView) {
            mvpView.showBonus();
        }
    }

    /**
     * arg0, arg1 and arg2 hold the three showErrorApi arguments in call order, and apply passes
     * them back in the same order.
     */
    public class ShowErrorApiDetailedCommand extends ViewCommand<MainScreenView> {
        public final String arg0;
        public final Integer arg1;
        public final String arg2;

        ShowErrorApiDetailedCommand(String arg0, Integer arg1, String arg2) {
            super("showErrorApi", AddToEndSingleStrategy.class);
            this.arg0 = arg0;
            this.arg1 = arg1;
            this.arg2 = arg2;
        }

        public void apply(MainScreenView mvpView) {
            mvpView.showErrorApi(this.arg0, this.arg1, this.arg2);
        }
    }

    public class ShowReviewCommand extends ViewCommand<MainScreenView> {
        ShowReviewCommand() {
            super("showReview", SkipStrategy.class);
        }

        public void apply(MainScreenView mvpView) {
            mvpView.showReview();
        }
    }

    public class ShowOldFlowCommand extends ViewCommand<MainScreenView> {
        ShowOldFlowCommand() {
            super("showOldFlow", AddToEndSingleStrategy.class);
        }

        public void apply(MainScreenView mvpView) {
            mvpView.showOldFlow();
        }
    }

    /**
     * title is delivered as given to handleRegistrationForbiddenError; the command carries no
     * other state.
     */
    public class HandleRegistrationForbiddenErrorCommand extends ViewCommand<MainScreenView> {
        public final String title;

        HandleRegistrationForbiddenErrorCommand(String title) {
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.title = title;
        }

        public void apply(MainScreenView mvpView) {
            mvpView.handleRegistrationForbiddenError(this.title);
        }
    }

    /**
     * Takes no arguments; AddToEndSingleStrategy still dedupes it by class, so the queue holds at
     * most one banner command.
     */
    public class ShowYandexBannerCommand extends ViewCommand<MainScreenView> {
        ShowYandexBannerCommand() {
            super("showYandexBanner", AddToEndSingleStrategy.class);
        }

        public void apply(MainScreenView mvpView) {
            mvpView.showYandexBanner();
        }
    }

    public class ShowSupportCommand extends ViewCommand<MainScreenView> {
        ShowSupportCommand() {
            super("showSupport", SkipStrategy.class);
        }

        public void apply(MainScreenView mvpView) {
            mvpView.showSupport();
        }
    }

    /**
     * Shares its tag with ShowErrorApiDetailedCommand; they are still distinct classes, and only
     * the detailed one has a strategy that retains it.
     */
    public class ShowErrorApiCommand extends ViewCommand<MainScreenView> {
        public final String message;
        public final Integer code;

        ShowErrorApiCommand(String message, Integer code) {
            super("showErrorApi", SkipStrategy.class);
            this.message = message;
            this.code = code;
        }

        public void apply(MainScreenView mvpView) {
            mvpView.showErrorApi(this.message, this.code);
        }
    }
}
