package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

/** A short message at the top of the screen, on its own background, with an icon before the text. */
object SnackbarUtils {
    fun show(view: View, textRes: Int, errorImageRes: Int, backgroundRes: Int, y: Int) {
        val snackbar = Snackbar.make(view, textRes, Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundResource(backgroundRes)
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            ?.setCompoundDrawablesWithIntrinsicBounds(errorImageRes, 0, 0, 0)
        when (val params = snackbar.view.layoutParams) {
            is CoordinatorLayout.LayoutParams -> params.gravity = Gravity.TOP
            is FrameLayout.LayoutParams -> params.gravity = Gravity.TOP
        }
        (snackbar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = y
        snackbar.show()
    }
}

/** This many dp, in whole pixels. */
fun Int.dp(): Int = DimensUtils.dpToPx(this).toInt()
