package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class FlowUtils {
    public static final <T> MutableStateFlow<T> stateFlowOf(T value) {
        // A null initial value is stored as the NullSurrogate.NULL sentinel.
        if (value == null) {
            value = (T) NullSurrogate.NULL;
        }
        return new StateFlowImpl(value);
    }

    private static final BracketedString NONE = new BracketedString("NONE");
    private static final BracketedString PENDING = new BracketedString("PENDING");

    // the state flow is returned as is when the requested buffering changes nothing
    public static final <T> Flow<T> bufferFlow(StateFlow<? extends T> stateFlow, CoroutineContext coroutineContext, int capacity, BufferOverflow overflow) {
        // Returned as is only with DROP_OLDEST and capacity 0, 1 or -2; any other capacity or
        // overflow goes through SharedFlows.fuse.
        return ((capacity < 0 || capacity >= 2) && capacity != -2) || overflow != BufferOverflow.DROP_OLDEST ? SharedFlows.fuse(stateFlow, coroutineContext, capacity, overflow) : (Flow<T>) stateFlow;
    }

    public static final BracketedString getNone() {
        return NONE;
    }

    public static final BracketedString getPending() {
        return PENDING;
    }
}
