/*
 * Builds a StaticLayout from parameters and checks whether a built layout is valid.
 */
package unnamed;

import android.text.StaticLayout;

interface StaticLayoutFactory {
    StaticLayout build(StaticLayoutParams params);

    boolean isLayoutValid(StaticLayout staticLayout, boolean useFallback);
}
