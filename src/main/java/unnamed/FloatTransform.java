package unnamed;

/**
 * Transformation between a source space and a target space.
 */
public interface FloatTransform {
    /**
     * Transforms a value from the source space to the target space.
     */
    float transformForward(float value);

    /**
     * Transforms a value from the target space back to the source space.
     */
    float transformInverse(float value);
}
