/*
 * Abstract pair: test a value, then get the coroutine continuations for that value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class ContinuationSelector<F> {
   public abstract boolean matches(F value);

   public abstract Continuation<Unit>[] getContinuations(F value);
}
