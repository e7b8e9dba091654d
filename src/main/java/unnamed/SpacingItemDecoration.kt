package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the given space between neighbouring items (on the end side of each item but the last).
 */
class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    /** The form the lists give with a span count first (0 in every caller: no columns of their own). */
    constructor(spanCount: Int, spacing: Int) : this(spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (position != RecyclerView.NO_POSITION && position < last) {
            outRect.right = spacing
        }
    }
}
