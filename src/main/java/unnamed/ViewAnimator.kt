package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

/**
 * Shows and hides a sheet's parts, fading in or out where asked, and gives a sheet its rounded
 * background; closes at once the soft keyboard that a sheet's search field opened (the country
 * lists call it when the user drags the list or ticks a country).
 */
object ViewAnimator {
    val instant = Instant

    object Instant {
        fun hide(fragment: DialogFragment) {
            fragment.dialog?.currentFocus.hideKeyboard()
        }
    }

    private const val FADE_MILLIS = 200L

    fun show(view: View, withAlpha: Boolean) {
        view.animate().cancel()
        if (withAlpha && !view.isVisible) {
            view.alpha = 0f
            view.isVisible = true
            view.animate().alpha(1f).setDuration(FADE_MILLIS)
        } else {
            view.alpha = 1f
            view.isVisible = true
        }
    }

    fun hide(view: View, withAlpha: Boolean) {
        view.animate().cancel()
        if (withAlpha && view.isVisible) {
            view.animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction { view.isVisible = false }
        } else {
            view.isVisible = false
        }
    }

    /** A background of this colour whose top corners are rounded by the radius times each factor. */
    fun applyBackground(view: View, cornerRadius: Float, color: Int, topStartFactor: Float, topEndFactor: Float) {
        val topStart = cornerRadius * topStartFactor
        val topEnd = cornerRadius * topEndFactor
        view.background = GradientDrawable().apply {
            setColor(color)
            cornerRadii = floatArrayOf(topStart, topStart, topEnd, topEnd, 0f, 0f, 0f, 0f)
        }
    }
}
