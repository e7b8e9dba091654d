package unnamed

import android.view.View
import android.widget.TextView
import com.xwray.groupie.GroupieViewHolder
import ru.sytetor.android.R

/** The title row of a section (e.g. a date in the rent history). */
class SectionHeader(val title: String, val subtitle: String? = null) : SectionItem() {
    override fun getLayout(): Int = R.layout.item_section_header

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        (viewHolder.itemView.findViewById<View>(R.id.section_title) as TextView).text = title
    }
}
