/*
 * Runs a decay animation that starts at the given velocity and feeds each frame's position delta
 * to a DecayCalculator. The fling stops early when a frame's delta is not mostly consumed. The
 * call returns the velocity left over. It runs inside the supplied coroutine context.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs

class FlingPerformer(
    var flingSpec: DecayAnimationSpec<Float>,
    private val coroutineContext: ScrollContext = androidx.compose.foundation.gestures.e.g()
): FloatAnimator {

    /**
     * Counts the frames of the latest animateValue call and is reset to zero at the start of each
     * call.
     */
    var frameCount = 0

    override suspend fun animateValue(decay: DecayCalculator, initialValue: Float): Float {
        frameCount = 0

        return withContext(coroutineContext) {

            // Velocities of magnitude 1 or less skip the animation and come back unchanged; for
            // example, 0.8f returns 0.8f.
            if (!(abs(initialValue) > 1f)) return@withContext initialValue

            var velocityLeft = initialValue
            var lastValue = 0f

            val animationState = createAnimationState(
                initialValue = 0f, initialVelocity = initialValue
            )

            try {
                animationState.animateDecay(flingSpec) {
                    val delta = value - lastValue
                    val velocityOnFrame = decay.calculate(delta)
                    lastValue = value
                    velocityLeft = velocity

                    // Stop once the frame's delta was not mostly consumed
                    if (abs(delta - velocityOnFrame) > 0.5f) {
                        // For example, a delta of 10 with 8 consumed differs by 2, which exceeds
                        // 0.5, so the fling stops.
                        cancelAnimation()
                    }
                    frameCount++
                }
            } catch (exception: CancellationException) {
                // Cancellation is caught rather than rethrown, so the state's current velocity
                // becomes the result.
                velocityLeft = animationState.velocity
            }

            velocityLeft
        }
    }
}
