/*
 * Contract that maps one Rect2 to another and runs a Rect2-producing function as a Kotlin suspend
 * call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public interface ResultGuard {

    Rect2 mapResult(Rect2 secCameraProcessor);

    Object runGuarded(Function0<Rect2> transposeDepth16ton8, Continuation<? super Unit> continuation);
}
