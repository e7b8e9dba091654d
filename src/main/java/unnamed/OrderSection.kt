package unnamed

import com.xwray.groupie.Group
import com.xwray.groupie.Item

/** A section of the rent history: its header, then its rows. */
class OrderSection(private val header: SectionHeader) : Group {
    private val items = mutableListOf<ListItem2>()

    fun add(item: ListItem2) {
        items.add(item)
    }

    override fun getItemCount(): Int = items.size + 1

    override fun getItem(position: Int): Item<*> = if (position == 0) header else items[position - 1]
}
