/*
 * Declares one suspending call that takes a DecayCalculator and a float and resumes with a Float.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface FloatAnimator {
    Object animateValue(DecayCalculator decayCalculator, float value, Continuation<? super Float> continuation);
}
