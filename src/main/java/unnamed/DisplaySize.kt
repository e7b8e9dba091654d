package unnamed

import androidx.fragment.app.Fragment
import kotlin.math.roundToInt
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The display size of a fragment's window, in pixels, for sizing sheets.
 */
class ScreenSize(val width: Int, val height: Int) {
    fun percentOfHeight(percent: Double): Int = (height * percent / 100.0).roundToInt()
}

/** `val displaySize by DisplaySize` in a fragment: read from its resources when used. */
object DisplaySize : ReadOnlyProperty<Fragment, ScreenSize> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): ScreenSize {
        val metrics = thisRef.resources.displayMetrics
        return ScreenSize(metrics.widthPixels, metrics.heightPixels)
    }
}

val DisplayDelegates: ReadOnlyProperty<Fragment, ScreenSize> = DisplaySize

/** Sheet offsets as a share of the display height. */
object BottomSheetOffsets {
    fun percentOf(size: ScreenSize, percent: Double): Int = size.percentOfHeight(percent)
}

fun percentOf(size: ScreenSize, percent: Double): Int = size.percentOfHeight(percent)

/** The same sizing, under the name the station card uses. */
typealias DisplayUtils = BottomSheetOffsets
