/*
 * Coroutine context element for frame timing: withFrameTime takes an onFrame callback over a Long
 * frame time and a continuation that receives its result. Every implementation reports the one
 * shared Key2 as its key, so a context holds at most one FrameClock and finds it by that key.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public interface FrameClock extends CoroutineContext.Element {
    Key2 key = Key2.INSTANCE;

    public static final class Key2 implements CoroutineContext.Key<FrameClock> {
        static final Key2 INSTANCE = new Key2();

        private Key2() { }
    }

    public abstract <R> Object withFrameTime(Function1<? super Long, ? extends R> onFrame, Continuation<? super R> continuation);

    /**
     * Static forwards of the standard CoroutineContext element operations to Element.DefaultImpls,
     * with the clock as the receiver.
     */
    public final class Defaults {
        public static <R> R fold(FrameClock clock,
                R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return CoroutineContext.Element.DefaultImpls.fold(clock, initial, operation);
        }

        public static <E extends CoroutineContext.Element>
                E get(FrameClock clock, CoroutineContext.Key<E> key) {
            return CoroutineContext.Element.DefaultImpls.get(clock, key);
        }

        public static CoroutineContext minusKey(FrameClock clock,
                CoroutineContext.Key<?> key) {
            return CoroutineContext.Element.DefaultImpls.minusKey(clock, key);
        }

        public static CoroutineContext plus(FrameClock clock, CoroutineContext context) {
            return CoroutineContext.Element.DefaultImpls.plus(clock, context);
        }
    }

    @Override
    public default CoroutineContext.Key<?> getKey() {
        return key;
    }
}
