/*
 * One-slot signal between a signalling side and one waiting coroutine, with the state held in an
 * atomically updated field. The field is null while unclaimed, the none marker when claimed and
 * idle, and the pending marker when a signal came with no waiter. Otherwise it holds the suspended
 * waiter's continuation. tryOffer claims the slot, awaitSignal suspends until signal resumes it,
 * consumeSignal takes a stored signal, and takeWaiters empties the slot.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

final class SuspendSignal extends ContinuationSelector<Waiter<?>> {
    private volatile Object _state;
    /**
     * All state changes go through this updater to get atomic get, set and compare-and-set on the
     * volatile field.
     */
    private static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SuspendSignal.class, Object.class, "_state");

    public SuspendSignal() {}

    public static final AtomicReferenceFieldUpdater stateUpdater() {
        return STATE_UPDATER;
    }

    @Override // unnamed.ContinuationSelector
    public Continuation<Unit>[] takeWaiters(Waiter<?> lockPass) {
        // Clears the slot to null and returns the shared empty array, so no waiter is handed back.
        STATE_UPDATER.set(this, null);
        return Continuations.EMPTY;
    }

    @Override // unnamed.ContinuationSelector
    public boolean tryOffer(Waiter<?> lockPass) {
        // Only an unclaimed (null) slot can be claimed; a claimed slot refuses.
        if (STATE_UPDATER.get(this) != null) {
            return false;
        }
        STATE_UPDATER.set(this, FlowUtils.getNone());
        return true;
    }

    /**
     * Loops until a compare-and-set succeeds or no change is needed: null or pending returns at
     * once, none becomes pending, and a stored continuation is swapped to none and resumed with
     * Unit.
     */
    public final void signal() {
        while (true) {
            Object bstate = STATE_UPDATER.get(this);
            if (bstate == null) {
                return;
            }
            // Signals do not accumulate: a second signal on pending returns without change.
            if (bstate != FlowUtils.getPending()) {
                if (bstate == FlowUtils.getNone()) {
                    if (STATE_UPDATER.compareAndSet(this, bstate, FlowUtils.getPending())) {
                        return;
                    }
                    continue;
                } else {
                    //got a continuation to resume
                    if (STATE_UPDATER.compareAndSet(this, bstate, FlowUtils.getNone())) {
                        // Only the thread that won the swap to none resumes the waiter, so it is
                        // resumed once.
                        Continuation continuation = (CancellableContinuationImpl) bstate;
                        ResultBox.Companion b = ResultBox.Companion;
                        continuation.resumeWith(ResultBox.success(Unit.INSTANCE));
                        return;
                    } else {
                        continue;
                    }
                }
            } else {
                return;
            }
        }
    }

    public final boolean consumeSignal() {
        // Example: pending becomes none and returns true, while none stays none and returns false;
        // checkNotNull throws if the slot was unclaimed.
        Object bstate = STATE_UPDATER.getAndSet(this, FlowUtils.getNone());
        Intrinsics.checkNotNull(bstate);
        return bstate == FlowUtils.getPending();
    }

    public final Object awaitSignal(Continuation<? super Unit> continuation) {
        CancellableContinuationImpl<Unit> uninterceptedOrReturn = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        uninterceptedOrReturn.initCancellability();
        // The waiter is stored only over none; in any other state, for example pending, it is
        // resumed at once so the caller does not suspend.
        if (!stateUpdater().compareAndSet(this, FlowUtils.getNone(), (Object) uninterceptedOrReturn)) {
            ResultBox.Companion b = ResultBox.Companion;
            uninterceptedOrReturn.resumeWith(ResultBox.success(Unit.INSTANCE));
        }
        // COROUTINE_SUSPENDED means the waiter is stored and is returned to suspend the caller;
        // any other result means it already resumed, and Unit is returned.
        Object result = uninterceptedOrReturn.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
