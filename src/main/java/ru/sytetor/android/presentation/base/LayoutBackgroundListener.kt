/*
 * Runs once: on the first layout change it detaches itself, then sets the view's background to a
 * layer stack with the shadow drawable drawn under button_background, taken from the fragment's
 * context.
 */
package ru.sytetor.android.presentation.base

import android.graphics.drawable.LayerDrawable
import android.view.View
import ru.sytetor.android.R
import androidx.core.content.ContextCompat
import unnamed.RoundedShadowDrawable

class LayoutBackgroundListener(
    private val drawable: RoundedShadowDrawable,
    private val fragment: BaseMapFragment,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removing the listener first keeps later layout passes from rebuilding the background,
        // including any pass that setting the background may trigger.
        view.removeOnLayoutChangeListener(this)
        view.background = LayerDrawable(
            arrayOf(
                drawable,
                ContextCompat.getDrawable(fragment.requireContext(), R.drawable.button_background),
            ),
        )
    }
}
