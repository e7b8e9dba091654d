/*
 * Suspend lambda of two arguments that resets the given owner's session and completes with Unit
 * without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SessionResetCoroutine extends SuspendLambda implements BinaryFunction {

        public SessionResetCoroutine(SessionOwner owner, Continuation $completion) {
                super(2, $completion);
                this.owner = owner;
        }

        @Override
        public final Continuation create(Object value, Continuation completion) {
                return new SessionResetCoroutine(this.owner, completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
                // Each call builds a fresh instance bound to the same owner and the passed
                // continuation, then runs its body at once. The first argument is not used.
                return new SessionResetCoroutine(this.owner, (Continuation) p2).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
                CoroutineIntrinsics.getCoroutineSuspended();
                // Rethrows if the value passed in carries a failure, before the reset runs.
                ResultKt.throwOnFailure($result);
                SessionOwner.resetSession(owner);
                return Unit.INSTANCE;
        }

        public final SessionOwner owner;

}
