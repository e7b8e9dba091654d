package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * Shows and hides a sheet's parts, fading in or out where asked, gives a sheet its rounded
 * background, and gives a pager its pages; `instant` closes the soft keyboard that a sheet's search
 * field opened, at once (the country lists, when the user drags the list or ticks a country).
 */
object ViewAnimator {
    private const val FADE_MILLIS = 200L

    val instant = Instant

    object Instant {
        fun hide(fragment: DialogFragment) {
            fragment.dialog?.currentFocus.hideKeyboard()
        }
    }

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

    /** Shows the view, fading it in. */
    fun View.fadeInBz() = show(this, true)

    /** Gives the pager one page a factory, each page a child fragment of the host. */
    fun attachPages(pager: ViewPager2, host: Fragment, vararg pages: () -> Fragment) {
        pager.adapter = object : FragmentStateAdapter(host) {
            override fun getItemCount(): Int = pages.size

            override fun createFragment(position: Int): Fragment = pages[position]()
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
