/*
 * Flow collector that applies each emitted Boolean to the enabled state of the binding's action
 * view.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import payment.spay.EventSource;

public final class EnabledStateCollector implements FlowCollector {
    public final EventSource binding;

    public EnabledStateCollector(EventSource eventSource) {
        this.binding = eventSource;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Unboxing means a null or non-Boolean value fails here; emit returns Unit without ever
        // suspending.
        boolean enabled = (Boolean) value;
        this.binding.actionView.setEnabled(enabled);
        return Unit.INSTANCE;
    }
}
