package unnamed

import android.content.res.Resources
import android.util.TypedValue
import android.view.View

/**
 * dp to pixels with the system density, and fading views in and out.
 */
object DimensUtils {
    fun dpToPx(dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)

    @JvmName("intDpToPx")
    fun Int.dpToPx(): Float = dpToPx(this)

    /** Shows the view, fading it in over 200 ms when animate is set. */
    fun View.fadeIn(animate: Boolean) {
        animate().cancel()
        visibility = View.VISIBLE
        if (animate) {
            alpha = 0f
            animate().alpha(1f).setDuration(FADE_MS).start()
        } else {
            alpha = 1f
        }
    }

    /** Hides the view (INVISIBLE), fading it out over 200 ms when animate is set. */
    fun View.fadeOut(animate: Boolean) {
        animate().cancel()
        if (animate) {
            animate().alpha(0f).setDuration(FADE_MS).withEndAction { visibility = View.INVISIBLE }.start()
        } else {
            visibility = View.INVISIBLE
        }
    }

    private const val FADE_MS = 200L
}
