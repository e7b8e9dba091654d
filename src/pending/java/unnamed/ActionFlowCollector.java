/*
 * Flow collector that casts each emitted value to Event and has it handle a new StoreAction bound
 * to the shared store. It returns Unit, so emit never suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ActionFlowCollector implements FlowCollector {
    public final StateStore store;

    public ActionFlowCollector(StateStore store) {
        this.store = store;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ((Event) value).handle(new StoreAction(this.store));
        return Unit.INSTANCE;
    }
}
