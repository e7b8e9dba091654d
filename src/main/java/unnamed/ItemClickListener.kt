package unnamed

import android.view.View

/** A tap on a row of a SectionAdapter list. */
fun interface ItemClickListener {
    fun onItemClick(item: SectionItem, view: View)
}
