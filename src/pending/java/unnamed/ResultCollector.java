/*
 * Three-argument suspend lambda that keeps its first argument as data. invoke builds a fresh
 * collector bound to the given continuation, stores that argument in it and returns it directly.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResultCollector extends SuspendLambda implements TriFunction {

    public Failure data;

    public ResultCollector(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object data, Object data2, Object data3) {
        Failure first = (Failure) data;
        Failure second = (Failure) data2;
        Continuation continuation = (Continuation) data3;
        ResultCollector collector = new ResultCollector(continuation);
        collector.data = first;
        Unit unit = Unit.INSTANCE;
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(unit);
        return collector.data;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        return this.data;
    }
}
