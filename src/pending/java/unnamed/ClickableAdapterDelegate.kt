package unnamed

import android.view.View

/**
 * Binds nothing; each item just shows the fixed item_space_16 layout.
 */
open class ClickableAdapterDelegate(private val clickListener: View.OnClickListener? = null) : ListItem2<BindingViewHolder>() {

	override val layoutId = R.layout.item_space_16

	override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) = Unit
}
