/*
 * Flow collector that, for each emitted event, wraps the stored handler in a TargetedAction and
 * passes it to the event's handle method, then returns without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ActionCollector implements FlowCollector<Event> {
    public final ActionHandler target;

    public ActionCollector(ActionHandler actionHandler) {
        this.target = actionHandler;
    }

    @Override
    public final Object emit(Event event, Continuation<? super Unit> continuation) {
        event.handle(new TargetedAction(this.target));
        return Unit.INSTANCE;
    }
}
