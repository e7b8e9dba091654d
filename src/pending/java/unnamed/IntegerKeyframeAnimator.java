/*
 * Produces integer values for keyframe animation. Both the inherited i hook and getIntValue go
 * through interpolateValue, which lets a registered value callback override the result before
 * falling back to k04.j.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimator extends j63<Integer> {
    public IntegerKeyframeAnimator(List<i63<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    Integer i(i63<Integer> keyframe, float progress) {
        return interpolateValue(keyframe, progress);
    }

    /**
     * Interpolates with the keyframe returned by b() and the progress from d().
     */
    public int getIntValue() {
        return interpolateValue(b(), d());
    }

    int interpolateValue(i63<Integer> keyframe, float keyframeProgress) {
        // Fields b and c must both be set, otherwise an IllegalStateException is thrown.
        if (keyframe.b == null || keyframe.c == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        // A non-null callback result wins; a null result falls through to k04.j.
        tl3<Integer> valueCallback = this.e;
        if (valueCallback != null) {
            Integer value = valueCallback.b(keyframe.g, keyframe.h, keyframe.b, keyframe.c, keyframeProgress, e(), f());
            if (value != null) {
                return value;
            }
        }
        return k04.j(keyframe.h(), keyframe.e(), keyframeProgress);
    }
}
