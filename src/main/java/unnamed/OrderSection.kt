/*
 * A Groupie Group that lays out its header at position 0 and each added row at its list index plus
 * one. For example, two rows give a count of 3, and position 2 returns items[1]. It keeps a single
 * parent observer, and add() sends that observer no change.
 */
package unnamed

import com.xwray.groupie.Group
import com.xwray.groupie.GroupDataObserver
import com.xwray.groupie.Item

/** A section of the rent history: its header, then its rows. */
class OrderSection(private val header: SectionHeader) : Group {
    private val items = mutableListOf<SectionItem>()
    private var parentDataObserver: GroupDataObserver? = null

    fun add(item: SectionItem) {
        items.add(item)
    }

    override fun getItemCount(): Int = items.size + 1

    override fun getItem(position: Int): Item<*> = if (position == 0) header else items[position - 1]

    override fun getPosition(item: Item<*>): Int {
        if (item == header) return 0
        // The match uses equals, so the first of two equal rows wins; a row that is not in the
        // list gives -1.
        val index = items.indexOfFirst { it == item }
        return if (index >= 0) index + 1 else -1
    }

    override fun registerGroupDataObserver(groupDataObserver: GroupDataObserver) {
        parentDataObserver = groupDataObserver
    }

    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {
        if (parentDataObserver == groupDataObserver) parentDataObserver = null
    }
}
