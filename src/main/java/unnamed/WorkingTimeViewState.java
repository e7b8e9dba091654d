/*
 * Records each call on the opening hours view as a Moxy command and forwards it to the attached
 * views. Every method passes the command to viewCommands.beforeApply and returns early when no
 * view is attached. Otherwise it calls each view directly and then calls afterApply. The strategy
 * in each command's constructor decides what a view that attaches later still receives: the
 * working days wait for it, while the error calls are dropped.
 */
package unnamed;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sytetor.android.presentation.map.timetable.WorkingTimeView;
import ru.sytetor.android.presentation.map.viewpager.shedule.WorkingDayData;

/**
 * Moxy view state for WorkingTimeView (the opening hours sheet), with the strategies its
 * methods declare.
 */
public class WorkingTimeViewState extends MvpViewState<WorkingTimeView> implements WorkingTimeView {

    @Override
    public void showWorkingDays(List<WorkingDayData> workingDayData) {
        ShowWorkingDaysCommand command = new ShowWorkingDaysCommand(workingDayData);
        // beforeApply must stay ahead of the hasNotView check, since it is what lets the strategy
        // keep this command for a view that attaches later.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (WorkingTimeView view : views) {
            view.showWorkingDays(workingDayData);
        }
        // This is reached only when views exist, and afterApply lets the one-execution strategy
        // drop the command now that it has run.
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorApi(String message, Integer code) {
        // The false value records that the two-argument overload was called, so apply replays that
        // one.
        ShowErrorApiCommand command = new ShowErrorApiCommand(message, code, null, false);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (WorkingTimeView view : views) {
            view.showErrorApi(message, code);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorApi(String message, Integer code, String resultCode) {
        // The true value makes apply replay the three-argument overload, passing resultCode even
        // when it is null.
        ShowErrorApiCommand command = new ShowErrorApiCommand(message, code, resultCode, true);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (WorkingTimeView view : views) {
            view.showErrorApi(message, code, resultCode);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void handleRegistrationForbiddenError(String message) {
        HandleRegistrationForbiddenErrorCommand command = new HandleRegistrationForbiddenErrorCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (WorkingTimeView view : views) {
            view.handleRegistrationForbiddenError(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowWorkingDaysCommand extends ViewCommand<WorkingTimeView> {
        public final List<WorkingDayData> workingDayData;

        ShowWorkingDaysCommand(List<WorkingDayData> workingDayData) {
            // OneExecutionStateStrategy keeps the command until a view has run it once.
            super("showWorkingDays", OneExecutionStateStrategy.class);
            this.workingDayData = workingDayData;
        }

        @Override
        public void apply(WorkingTimeView mvpView) {
            mvpView.showWorkingDays(workingDayData);
        }
    }

    public class ShowErrorApiCommand extends ViewCommand<WorkingTimeView> {
        public final String message;
        public final Integer code;
        public final String resultCode;
        /**
         * This flag is needed because a null resultCode cannot tell the two overloads apart.
         */
        private final boolean withResultCode;

        ShowErrorApiCommand(String message, Integer code, String resultCode, boolean withResultCode) {
            // SkipStrategy keeps nothing, so an error raised while no view is attached is never
            // shown.
            super("showErrorApi", SkipStrategy.class);
            this.message = message;
            this.code = code;
            this.resultCode = resultCode;
            this.withResultCode = withResultCode;
        }

        @Override
        public void apply(WorkingTimeView mvpView) {
            if (withResultCode) {
                mvpView.showErrorApi(message, code, resultCode);
            } else {
                mvpView.showErrorApi(message, code);
            }
        }
    }

    public class HandleRegistrationForbiddenErrorCommand extends ViewCommand<WorkingTimeView> {
        public final String message;

        HandleRegistrationForbiddenErrorCommand(String message) {
            // This command is also Skip, so a forbidden registration raised with no view attached
            // is lost.
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(WorkingTimeView mvpView) {
            mvpView.handleRegistrationForbiddenError(message);
        }
    }
}
