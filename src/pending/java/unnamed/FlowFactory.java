/*
 * Three helpers that create Flow objects. The first wraps a suspending builder block, the second
 * emits one given value, and the third wraps a channel-producing block.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

final class FlowFactory {

    public static final <T> Flow<T> flow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        return new FlowBuilder(block);
    }

    public static final <T> Flow<T> flowOf(final T t) {
        return new Flow<T>() {
            public Object collect(FlowCollector<? super T> flowCollector, Continuation<? super Unit> frame) {
                Object result = flowCollector.emit(t, frame);
                // If emit suspends, the suspension marker is passed up so the caller resumes
                // later; otherwise collection finishes with Unit.
                return result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
        };
    }

    public static final <T> Flow<T> channelFlow(Function2<? super ProducerScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        return new ChannelFlowBuilder(block, null, 0, null, 14, null);
    }
}
