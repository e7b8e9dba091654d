package unnamed

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Lets a view pad itself by the window's insets as they come. */
object WindowInsetsHelper {
    fun setOnApplyWindowInsetsListener(view: View, listener: (View, WindowInsetsInfo) -> WindowInsetsInfo) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> listener(v, WindowInsetsInfo(insets)).insets }
    }
}

/** The window's insets handed to such a listener. */
class WindowInsetsInfo(val insets: WindowInsetsCompat) {
    fun getInsets(type: Int): Insets = insets.getInsets(type)

    object Type {
        fun statusBars(): Int = WindowInsetsCompat.Type.statusBars()
    }
}
