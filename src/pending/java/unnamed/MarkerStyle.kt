/*
 * Sealed base for map marker styles, each giving an icon drawable and a MarkerSpec.
 */
package unnamed

import android.graphics.drawable.Drawable

sealed class MarkerStyle {
    abstract val icon: Drawable
    abstract val markerSpec: MarkerSpec
}
