/*
 * Static helper that builds a BlendModeColorFilter, an Android 10 class, from a packed color int
 * and a BlendMode.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class ColorFilterFactory {
    public static BlendModeColorFilter createBlendModeColorFilter(int color, BlendMode mode) {
        BlendModeColorFilter blendModeColorFilter = new BlendModeColorFilter(color, mode);
        return blendModeColorFilter;
    }
}
