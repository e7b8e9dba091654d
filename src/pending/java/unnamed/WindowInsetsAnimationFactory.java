/*
 * A static wrapper that builds a WindowInsetsAnimation from an inset-types mask, an interpolator
 * and a duration in milliseconds. The platform class exists only from API level 30, so callers
 * must run on that level or above.
 */
package unnamed;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class WindowInsetsAnimationFactory extends Object {

    public static WindowInsetsAnimation createAnimation(int typesMask, Interpolator interpolator, long duration){
        WindowInsetsAnimation windowInsetsAnimation = new WindowInsetsAnimation(typesMask, interpolator, duration);
        return windowInsetsAnimation;
    }
}
