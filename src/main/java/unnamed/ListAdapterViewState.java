/*
 * Moxy view state that turns each initAdapter call into a command and forwards the items to every
 * attached ListView. The command queue is told before and after the views are updated, and the
 * command's SkipStrategy decides how the queue treats it.
 */
package unnamed;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class ListAdapterViewState extends MvpViewState<ListView> implements ListView {

    @Override
    public void initAdapter(List<FormattedSection> items) {
        InitAdapterCommand initAdapterCommand = new InitAdapterCommand(items);
        // The queue hears of the command before any view is checked, so it sees the call even with
        // no view attached.
        viewCommands.beforeApply(initAdapterCommand);

        // With no attached view the method returns here, so afterApply is never reached for this
        // call.
        if (hasNotView()) {
            return;
        }

        for (ListView view : views) {
            view.initAdapter(items);
        }

        viewCommands.afterApply(initAdapterCommand);
    }

    public class InitAdapterCommand extends ViewCommand<ListView> {
        public final List<FormattedSection> items;

        InitAdapterCommand(List<FormattedSection> items) {
            super("initAdapter", SkipStrategy.class);

            this.items = items;
        }

        @Override
        public void apply(ListView mvpView) {
            // Redelivers the same list reference that was captured when the command was created.
            mvpView.initAdapter(items);
        }
    }
}
