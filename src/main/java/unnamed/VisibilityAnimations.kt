package unnamed

import android.view.View

/** Shows and hides a view in place (it keeps its room while hidden). */
object VisibilityAnimations {
    fun View.show() {
        visibility = View.VISIBLE
    }

    fun View.hide() {
        visibility = View.INVISIBLE
    }
}
