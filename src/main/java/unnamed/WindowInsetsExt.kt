package unnamed

import android.view.WindowInsets

/**
 * Heights of the system bars in the given insets, in pixels.
 */
fun WindowInsets.topInset(): Int = getInsets(WindowInsets.Type.systemBars()).top

fun WindowInsets.bottomInset(): Int = getInsets(WindowInsets.Type.systemBars()).bottom

val WindowInsets.navBarHeight: Int
    get() = getInsets(WindowInsets.Type.navigationBars()).bottom
