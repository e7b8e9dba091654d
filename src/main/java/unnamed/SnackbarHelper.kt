/*
 * Shows a long-duration snackbar pinned to the top of its parent, replacing the standard message
 * with an inflated custom layout. The snackbar is created with empty text, and its layout is
 * restyled, repositioned and filled before show is called.
 */
package unnamed

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.snackbar.Snackbar

import inc.tiptoppay.sdk.R

object SnackbarHelper {
    fun showTopSnackbar(view: View, topMargin: Int) {
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout

        // Elevation is 16 dp converted to pixels. Clearing the outline provider removes the
        // outline, so no elevation shadow is cast.
        snackbarLayout.elevation = DimensUtils.dpToPx(16).toFloat()
        snackbarLayout.outlineProvider = null
        val params = snackbarLayout.layoutParams

        if (params is CoordinatorLayout.LayoutParams) {
            params.gravity = Gravity.TOP
        } else if (snackbarLayout.layoutParams is FrameLayout.LayoutParams) {
            val params = snackbarLayout.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.TOP
        }

        // The top margin is set only when the params support margins, which both coordinator and
        // frame params do.
        if (snackbarLayout.layoutParams is ViewGroup.MarginLayoutParams) {
            val marginParams = snackbarLayout.layoutParams as ViewGroup.MarginLayoutParams
            marginParams.topMargin = topMargin
        }

        snackbarLayout.setBackgroundResource(R.drawable.bg_snackbar_top)

        val customSnackbar =
            LayoutInflater.from(view.context).inflate(R.layout.snackbar_top, null)

        // Hides the default text view while keeping its place. The custom view is inserted at
        // index 0, ahead of the existing children.
        snackbarLayout.findViewById<View>(R.id.snackbar_text)!!.visibility = View.INVISIBLE
        snackbarLayout.setPadding(0, 0, 0, 0)
        snackbarLayout.addView(customSnackbar, 0)

        snackbar.show()
    }
}
