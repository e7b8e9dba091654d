package unnamed

import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/** A row of a SectionAdapter list. */
abstract class SectionItem : Item<GroupieViewHolder>()
