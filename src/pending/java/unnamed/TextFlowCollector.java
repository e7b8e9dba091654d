/*
 * Flow collector that sets each emitted string as the text of the binding's b view and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import payment.spay.wq;

public final class TextFlowCollector implements FlowCollector {
    public final wq binding;

    public TextFlowCollector(wq binding) {
        this.binding = binding;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value that is not a String fails this cast and throws ClassCastException.
        String text = (String) value;
        this.binding.b.setText(text);
        return Unit.INSTANCE;
    }
}
