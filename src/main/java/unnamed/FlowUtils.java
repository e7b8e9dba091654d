package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FlowUtils {
    public static final <T> MutableStateFlow<T> stateFlowOf(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    private static final BracketedString NONE = new BracketedString("NONE");
    private static final BracketedString PENDING = new BracketedString("PENDING");

    // the state flow is returned as is when the requested buffering changes nothing
    public static final <T> Flow<T> bufferFlow(StateFlow<? extends T> stateFlow, CoroutineContext coroutineContext, int capacity, BufferOverflow overflow) {
        // Returned as is only with DROP_OLDEST and capacity 0, 1 or -2; any other capacity or
        // overflow gets its own buffer on the given context.
        return ((capacity < 0 || capacity >= 2) && capacity != -2) || overflow != BufferOverflow.DROP_OLDEST ? FlowKt.flowOn(FlowKt.buffer(stateFlow, capacity, overflow), coroutineContext) : (Flow<T>) stateFlow;
    }

    public static final BracketedString getNone() {
        return NONE;
    }

    public static final BracketedString getPending() {
        return PENDING;
    }
}
