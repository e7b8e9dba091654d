/*
 * Value holder for keyframe evaluation. evaluate writes the frame range, endpoint values and three
 * progress figures into a single reused FrameInfo and passes the result of that write to
 * resolveValue. resolveValue here returns the stored value, and subclasses may override it to
 * compute from the frame. Because that one FrameInfo is reused, each evaluate call replaces what
 * the previous call wrote.
 */
package unnamed;

public class TypedValueHolder<T> {
    private final FrameInfo<T> evaluator = new FrameInfo<>();
    private KeyframeAnimation<?, ?> interpolator;
    protected T value;

    public TypedValueHolder() {
        this.value = null;
    }

    public TypedValueHolder(T value) {
        this.value = value;
    }

    public T resolveValue(FrameInfo<T> frameInfo) {
        return this.value;
    }

    public final T evaluate(float startFrame, float endFrame, T startValue, T endValue, float linearProgress,
            float interpolatedProgress, float overallProgress) {
        return resolveValue(this.evaluator.set(startFrame, endFrame, startValue, endValue, linearProgress,
                interpolatedProgress, overallProgress));
    }

    public final void setInterpolator(KeyframeAnimation<?, ?> animation) {
        this.interpolator = animation;
    }
}
