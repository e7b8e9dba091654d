package unnamed

import androidx.fragment.app.DialogFragment

/**
 * Closes the soft keyboard that a sheet's search field opened, at once: the country lists call
 * it when the user drags the list or ticks a country.
 */
object ViewAnimator {
    val instant = Instant

    object Instant {
        fun hide(fragment: DialogFragment) {
            fragment.dialog?.currentFocus.hideKeyboard()
        }
    }
}
