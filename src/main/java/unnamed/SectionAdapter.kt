package unnamed

import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.GroupieViewHolder

/** A list of sections and single rows of type T, whose rows report taps to one listener. */
class SectionAdapter<T : SectionItem> : GroupieAdapter() {
    private val singles = mutableListOf<Group>()
    private var itemClickListener: ItemClickListener? = null
    /** How many rows a page of the list holds. */
    var itemsPerPage = 0

    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    fun addSection(section: Group) = add(section)

    /** Puts a single row at this place among the sections and rows, ahead of what is there; the sections stay whole. */
    fun addItem(position: Int, item: T) = add(position, item)

    override fun onBindViewHolder(holder: GroupieViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position) as SectionItem
        holder.itemView.setOnClickListener { view -> itemClickListener?.onItemClick(item, view) }
    }
}
