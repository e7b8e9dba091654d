/*
 * Forwards each DialogData to the wrapped SingleEmitter's onSuccess, which completes the Single
 * from findNearestAddress; RxJava ignores any later success on the same emitter.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import io.reactivex.SingleEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SingleEmitterSuccess extends Lambda implements Function1 {
    final SingleEmitter emitter;

    SingleEmitterSuccess(SingleEmitter source) {
        super(1);
        this.emitter = source;
    }

    public final void accept(LocationPushManager.DialogData it) {
        this.emitter.onSuccess(it);
    }

    @Override
    public Object invoke(Object o) {
        accept((LocationPushManager.DialogData) o);
        return Unit.INSTANCE;
    }
}
