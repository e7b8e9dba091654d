/*
 * A section item that always shows the item_space_16 layout and binds nothing to it.
 */
package unnamed

import android.view.View
import com.xwray.groupie.GroupieViewHolder
import ru.sytetor.android.R

open class ClickableAdapterDelegate(private val clickListener: View.OnClickListener? = null) : SectionItem() {

	override fun getLayout() = R.layout.item_space_16

	override fun bind(viewHolder: GroupieViewHolder, position: Int) = Unit
}
