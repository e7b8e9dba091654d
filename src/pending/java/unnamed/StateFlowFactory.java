/*
 * Animation spec that ignores the converter and wraps its single FloatInterpolator in a new
 * FloatVectorSpec on each create call.
 */
package unnamed;

final class StateFlowFactory<T> implements TypedAnimationSpec<T> {
    private final FloatInterpolator source;

    public StateFlowFactory(FloatInterpolator floatInterpolator) {
        this.source = floatInterpolator;
    }

    @Override
    public <V extends ValueInterpolator> VectorSpec<V> create(ValueConverter<T, V> converter) {
        return new FloatVectorSpec<>(this.source);
    }
}
