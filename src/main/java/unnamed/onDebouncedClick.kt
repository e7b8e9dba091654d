package unnamed

import android.os.SystemClock
import android.view.View

/**
 * A click listener that ignores clicks coming less than 500 ms after the last handled one.
 */
fun View.onDebouncedClick(block: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= 500L) {
            lastClick = now
            block()
        }
    }
}
